package ad.log.core;

public interface StoreKey {
}
