package ad.log.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileUtils2 {

    public static byte[] readBytes(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int read;
            byte[] cache = new byte[1024];
            while ((read = fis.read(cache)) != -1) {
                out.write(cache, 0, read);
            }
            fis.close();
            out.close();
            return out.toByteArray();
        } catch (FileNotFoundException e) {
            if (LogConfig.isDebug()) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            if (LogConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * make dir if not exist
     */
    public static File ensureDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return file;
    }

    /**
     * make file if not exist
     */
    public static File ensureFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                file = null;
            }
        }
        return file;
    }
}
