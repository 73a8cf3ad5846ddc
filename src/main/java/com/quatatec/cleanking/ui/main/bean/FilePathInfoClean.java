/*
 * Holds one file-cleaning entry as a mutable, serializable record: an identifier, the owning app's
 * name and package, a garbage type and name, the file's path and its root path. Setters store
 * values without checks and getters return them as stored, so any field may be null until it is
 * set. toString joins packageName, garbagetype, garbageName, filePath and rootPath, in that order,
 * each after a decoded separator string; id and appName are left out of that text.
 */
package com.quatatec.cleanking.ui.main.bean;

import java.io.Serializable;

import ad.log.core.StringDecoder;

public class FilePathInfoClean implements Serializable {
    private long id;
    private String appName;
    private String garbagetype;
    private String packageName;
    private String filePath;
    private String garbageName;
    private String rootPath;


    public String getAppName() {
        return appName;
    }
    public String getFilePath() {
        return filePath;
    }

    public String getGarbageName() {
        return garbageName;
    }

    public String getGarbagetype() {
        return garbagetype;
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public void setGarbagetype(String garbagetype) {
        this.garbagetype = garbagetype;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    @Override
    public String toString() {
        // Unset fields appear as the text null, because string concatenation converts a null
        // reference instead of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                packageName +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + garbagetype +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + garbageName +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rootPath;
    }
}
