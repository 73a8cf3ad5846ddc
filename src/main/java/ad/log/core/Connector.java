package ad.log.core;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/** What {@link ConnectorProviderFactory} provides: a connector bound to its activity. */
public class Connector {

    private final RxAppCompatActivity activity;

    public Connector(RxAppCompatActivity activity) {
        this.activity = activity;
    }
}
