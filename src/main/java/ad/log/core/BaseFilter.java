package ad.log.core;

public interface BaseFilter {
}
