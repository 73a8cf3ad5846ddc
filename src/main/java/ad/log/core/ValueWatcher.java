package ad.log.core;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners when a watched value (volume, screen state) changes. */
public class ValueWatcher {

    /** Told a key's new value. */
    public interface Listener {
        void onValueChanged(String key, Object value);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifyChanged(String key, Object value) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onValueChanged(key, value);
        }
    }
}
