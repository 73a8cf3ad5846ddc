package ad.log.core;

import com.zp.z_file.content.ZFileConfiguration;

/** The file pages' settings: configuration, thumbnail loader, file-type mapping and the file opener. */
public class ZFileHelper {

    private ZFileConfiguration configuration = new ZFileConfiguration();
    private FileImageListener imageLoadListener;
    private FileTypeListener fileTypeListener = new FileTypeListener();
    private final FileOpenManager openManager = new FileOpenManager();

    public ZFileConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(ZFileConfiguration configuration) {
        this.configuration = configuration;
    }

    public FileImageListener getImageLoadListener() {
        return imageLoadListener;
    }

    public void setImageLoadListener(FileImageListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    public FileTypeListener getFileTypeListener() {
        return fileTypeListener;
    }

    public void setFileTypeListener(FileTypeListener fileTypeListener) {
        this.fileTypeListener = fileTypeListener;
    }

    /** Opens files in other apps. */
    public FileOpenManager manager() {
        return openManager;
    }
}
