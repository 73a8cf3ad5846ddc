package ad.log.core;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Provider;

public final class ConnectorProviderFactory implements Provider {

    private final Provider<RxAppCompatActivity> activityProvider;

    public ConnectorProviderFactory(Provider<RxAppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Connector get() {
        return create(activityProvider.get());
    }

    public static Connector create(RxAppCompatActivity activity) {
        return new Connector(activity);
    }
}
