package ad.log.core;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** One value kept in SharedPreferences that arrive later; read once on first use. */
public abstract class PreferenceValue<T> {
    private final Future<SharedPreferences> preferences;
    public final String key;
    public T value;
    private boolean loaded;

    public PreferenceValue(Future<SharedPreferences> preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public abstract void read(SharedPreferences pref);

    public abstract void write(SharedPreferences.Editor editor, T value);

    public synchronized T get() {
        if (!loaded) {
            read(prefs());
            loaded = true;
        }
        return value;
    }

    public synchronized void set(T newValue) {
        value = newValue;
        loaded = true;
        write(prefs().edit(), newValue);
    }

    private SharedPreferences prefs() {
        try {
            return preferences.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
