package com.quatatec.cleanking.utils.prefs;

import javax.inject.Inject;

/** Helper for the preferences a "clear data" keeps; the presenters only hold it. */
public class NoClearSPHelper {

    @Inject
    public NoClearSPHelper() {
    }
}
