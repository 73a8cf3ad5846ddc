/*
 * Single-method callback, notified once a dismiss has been carried out.
 */
package ad.log.core;

public interface DismissListener {
    /**
     * dismiss 方法被执行
     */
    void onDismiss();
}
