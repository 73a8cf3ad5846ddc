package ad.log.core;

/** Whether optional layout libraries are on the class path. */
public final class ClassAvailability {
    public static final boolean isAutoSizeAvailable = isPresent("com.zhy.autolayout.AutoFrameLayout");

    private static boolean isPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
