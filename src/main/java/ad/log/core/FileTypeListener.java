package ad.log.core;

import java.util.Locale;

/** Maps a file to the handler of its type by extension; null for types it does not know. */
public class FileTypeListener {

    public FileTypeHandler getFileType(String filePath) {
        String name = filePath == null ? "" : filePath.toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "doc":
            case "docx":
                return new DocFileHandler();
            case "xls":
            case "xlsx":
                return new XlsFileHandler();
            case "ppt":
            case "pptx":
                return new PptFileHandler();
            case "pdf":
                return new PdfFileHandler();
            case "zip":
            case "rar":
            case "7z":
                return new ZipFileHandler();
            default:
                return null;
        }
    }
}
