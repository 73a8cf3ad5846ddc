package ad.log.core;

/**
 * Debug switches; off in the shipped app.
 */
public class DebugConfig {
    public static boolean enabled;
}
