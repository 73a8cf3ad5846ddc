package com.quatatec.cleanking.bean;

/** A row of the app package name list: one package name. */
public class AppPackageNameListDB {

    private Long id;
    private String packageName;

    public AppPackageNameListDB(Long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
