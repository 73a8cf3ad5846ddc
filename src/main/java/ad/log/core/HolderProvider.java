package ad.log.core;

public interface HolderProvider  extends HolderSource {

    @Override
    HolderSource.Holder<? extends HolderProvider> provideHolder();
}
