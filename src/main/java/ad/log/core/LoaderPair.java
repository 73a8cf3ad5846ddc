package ad.log.core;

/**
 * Simple class that pairs a loader with a resolver.
 */
public class LoaderPair {
    public final Resolver resolver;
    public final Loader loader;

    public LoaderPair(Loader loader,
                      Resolver resolver) {
        this.loader = loader;
        this.resolver = resolver;
    }
}
