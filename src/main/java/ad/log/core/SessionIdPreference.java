/*
 * An Integer preference stored under the key "sessionId". It is reached through the
 * SharedPreferences Future passed to PreferenceValue.
 */
package ad.log.core;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class SessionIdPreference extends PreferenceValue<Integer> {

    public SessionIdPreference(final Future<SharedPreferences> preferences) {
        super(preferences, "sessionId");
    }

    @Override
    public void read(final SharedPreferences pref) {
        // An absent key yields 0.
        this.value = pref.getInt(key, 0);
    }

    @Override
    public void write(final SharedPreferences.Editor editor, final Integer value) {
        // Unboxing a null value throws a NullPointerException here.
        editor.putInt(key, value);
        // apply persists asynchronously and reports no failure, unlike commit.
        editor.apply();
    }

}
