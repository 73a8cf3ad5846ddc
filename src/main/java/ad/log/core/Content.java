package ad.log.core;

public interface Content {
    String getName();
}
