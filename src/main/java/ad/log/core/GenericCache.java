package ad.log.core;

public class GenericCache<T> extends BaseCache<T, GenericCache<T>> {
}
