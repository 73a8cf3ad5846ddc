package ad.log.core;

/** Holds the app-wide file helper the file pages configure. */
public final class AppContextHolder {

    private static final ZFileHelper SCANNER = new ZFileHelper();

    private AppContextHolder() {
    }

    public static ZFileHelper getScanner() {
        return SCANNER;
    }
}
