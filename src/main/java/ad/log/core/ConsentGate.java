/*
 * Runs a consent check on each log call and writes nothing itself. A sensitive message logged
 * before consent is given makes ConsentManager show its consent prompt.
 */
package ad.log.core;

public class ConsentGate extends AbstractLogger {



    @Override
    public void logInternal(String tag, String message, boolean isSensitive, byte maxLogLevel) {
        // 1. 日志级别控制
        if (maxLogLevel < getMode()) {
            // Returns early only when the mode is -1 and maxLogLevel is below it.
            if (getMode() == -1) {
                return;
            }
        }

        // 2. 敏感日志在未同意时请求同意
        if (isSensitive && !ConsentManager.isConsentGiven()) {
            ConsentManager.showConsent();
        }

    }
}
