package ad.log.core;

/**
 * The result of an ad request. Two callers use the name: the app's ad presenter and web bridge (closed, shown)
 * and the SSP loader copy (success with its data, error); each overrides its pair.
 */
public interface AdCallback {
    default void onClose() {
    }

    default void onSuccess() {
    }

    default void onSuccess(Object data) {
    }

    default void onError(int code, String message) {
    }
}
