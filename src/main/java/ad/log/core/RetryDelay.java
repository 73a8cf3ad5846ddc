/*
 * A mutable pair of a retry count and a long delay, with public fields used directly.
 */
package ad.log.core;

public class RetryDelay {

    public int retries;
    public long delay;

    public RetryDelay(int retries, long delay) {
        this.retries = retries;
        this.delay = delay;
    }
}
