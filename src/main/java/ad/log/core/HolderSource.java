package ad.log.core;

public interface HolderSource {
    Holder<? extends HolderSource> provideHolder();

    interface Holder<T> {
        T get();
    }
}
