package ad.log.core;

public interface StoreValue {
}
