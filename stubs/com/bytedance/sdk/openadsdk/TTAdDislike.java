// Stand-in for the GroMore/Pangle SDK's TTAdDislike: the "not interested" choice of a native ad.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    private DislikeInteractionCallback callback;

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    /** The stand-in has no reasons to offer: showing it is at once a plain "not interested". */
    public void showDislikeDialog() {
        if (callback != null) {
            callback.onShow();
            callback.onSelected(0, "", false);
        }
    }
}
