package ad.log.core;

/** Watches a value (volume, screen state) and tells its listeners when it changes. */
public class ValueWatcher {

    /** Told a key's new value. */
    public interface Listener {
        void onValueChanged(String key, Object value);
    }
}
