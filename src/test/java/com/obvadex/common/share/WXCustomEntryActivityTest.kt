package com.obvadex.common.share

import ad.log.core.AuthCallback
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.bean.UmengErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXCustomEntryActivityTest {

    private val results = mutableListOf<String>()

    private val callback = object : AuthCallback {
        override fun onSuccess(requestCode: Int, code: String) {
            results += "success $requestCode $code"
        }

        override fun onFailed(message: String) {
            results += "failed $message"
        }
    }

    @After
    fun tearDown() {
        WXCustomEntryActivity.authCallback = null
        WXCustomEntryActivity.requestCode = 0
    }

    /** Opens the callback screen with a sign-in response, as WeChat does, and tells whether it closed. */
    private fun respond(errCode: Int, code: String? = null): Boolean {
        WXCustomEntryActivity.authCallback = callback
        val resp = SendAuth.Resp().apply { this.errCode = errCode; this.code = code }
        val bundle = Bundle().also { resp.toBundle(it) }
        return Robolectric.buildActivity(WXCustomEntryActivity::class.java, Intent().putExtras(bundle)).create().get().isFinishing
    }

    @Test
    fun grantedSignInHandsTheCodeToTheCallback() {
        WXCustomEntryActivity.requestCode = 7
        assertTrue(respond(BaseResp.ErrCode.ERR_OK, "wx-code-1"))
        assertEquals(listOf("success 7 wx-code-1"), results)
    }

    @Test
    fun bannedOrCancelledSignInFailsAndDeniedOneIsOnlyClosed() {
        assertTrue(respond(BaseResp.ErrCode.ERR_BAN))
        assertTrue(respond(BaseResp.ErrCode.ERR_USER_CANCEL))
        assertTrue(respond(BaseResp.ErrCode.ERR_AUTH_DENIED))
        // the cancel message is a hidden string
        assertEquals(listOf("failed " + UmengErrorCode.AuthorizeFailed.message, "failed "), results)
    }
}
