package ad.log.core;

public interface Loader {
}
