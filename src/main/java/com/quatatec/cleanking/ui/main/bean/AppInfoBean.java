package com.quatatec.cleanking.ui.main.bean;

/** An app of the white list, by package name. */
public class AppInfoBean {

    public String name;
}
