package ad.log.core;

import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

public final class HelperInjector implements MembersInjector<PrefsHolder> {

    /**
     * Injects the given {@code NoClearSPHelper} into the
     * {@link PrefsHolder#prefsHelper} field.
     */
    public static void injectHelper(PrefsHolder instance, NoClearSPHelper proxyInstance) {
        // Plain assignment; replaces any helper already set and does not check null.
        instance.prefsHelper = proxyInstance;
    }

    @Override
    public void injectMembers(PrefsHolder instance) {
        injectHelper(instance, new NoClearSPHelper());
    }
}
