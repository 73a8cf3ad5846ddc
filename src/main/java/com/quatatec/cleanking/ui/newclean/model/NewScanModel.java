package com.quatatec.cleanking.ui.newclean.model;

import javax.inject.Inject;

/** Model of the new clean main page. */
public class NewScanModel {

    @Inject
    public NewScanModel() {
    }
}
