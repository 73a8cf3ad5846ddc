package ad.log.core;

public interface Resolver {
}
