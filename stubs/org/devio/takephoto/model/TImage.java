// Stand-in for TakePhoto's TImage (library not served): a picked image's own path and its compressed copy.
package org.devio.takephoto.model;

public class TImage {

    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
