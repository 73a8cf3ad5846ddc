/*
 * Receives responses from the WeChat SDK after an auth or share request, reports the result
 * through the static authCallback, and closes the activity. The caller must set authCallback, and
 * requestCode (echoed back on success), before the request starts, because onResp reads both as
 * shared static state. A successful auth passes on the returned code, a ban or a user cancel
 * reports failure, and the other codes only finish the activity or leave it open.
 */
package com.obvadex.common.share;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import ad.log.core.AuthCallback;
import ad.log.core.ByteStringDecoder;

public class WXCustomEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    /**
     * Static and shared by every instance, so a later assignment replaces it for any response
     * still pending.
     */
    public static AuthCallback authCallback;
    public static String logPrefix = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed back unchanged in onSuccess so the caller can match the response to its request; it
     * stays 0 until set.
     */
    public static int requestCode = 0;

    @Override
    public void onResp(BaseResp res) {
        String errCode = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + res.errCode;
        String type = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + res.getType();
        switch (res.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                type = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + res.getType();
                //授权成功 (type 1 = SendAuth)
                if (res.getType() == 1) {
                    // The cast holds only because a type 1 response is a SendAuth.Resp; its code
                    // is the one-time auth code handed to the callback.
                    String code = ((SendAuth.Resp) res).code;
                    String logCode = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                    String requestCode = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + WXCustomEntryActivity.requestCode;
                    authCallback.onSuccess(WXCustomEntryActivity.requestCode, code);
                    finish();
                }
                // ERR_OK with any type other than 1 ends here without finish(), so the activity
                // stays open.
                break;
            case BaseResp.ErrCode.ERR_BAN:
                authCallback.onFailed(UmengErrorCode.AuthorizeFailed.getMessage());
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // A denied auth closes the activity without calling authCallback, so the caller
                // receives no result for it.
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消操作
                authCallback.onFailed(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                //不支持
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                // type 2 = send message to WeChat
                if (res.getType() == 2) {
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    finish();
                }
                break;

            default:
                finish();
                break;
        }

    }
}
