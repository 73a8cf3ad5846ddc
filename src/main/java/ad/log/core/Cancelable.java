package ad.log.core;

public interface Cancelable {
    void cancel();
}
