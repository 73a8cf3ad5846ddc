package ad.log.core;

/** What a page host hears from its web view client. */
public interface PageEventListener {
    void showErrorPage(boolean show);

    void onFinishUrl();
}
