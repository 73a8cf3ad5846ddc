package ad.log.core;

import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

/** Holds the preferences helper that {@link HelperInjector} sets. */
public class PrefsHolder {

    public NoClearSPHelper prefsHelper;
}
