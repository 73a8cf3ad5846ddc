package ad.log.core;

/** The result of a sign-in through another app. */
public interface AuthCallback {
    void onSuccess(int requestCode, String code);

    void onFailed(String message);
}
