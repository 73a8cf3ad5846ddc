package com.file.transfer

import android.content.pm.PackageManager
import android.widget.TextView
import com.file.transfer.scan.camera.CameraStandIn
import com.file.transfer.ui.activity.TransferActivity
import com.file.transfer.ui.fragment.TransferScanCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The camera permission on the scan screen: explained, refused once (a toast), refused for good (the settings tip), then granted. */
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    @Before
    fun setUp() = Host.reset()

    private fun openScanAndAnswer(home: TransferActivity, result: Int): TransferScanCodeFragment {
        Host.click(home.findViewById(R.id.tv_transfer_scan))
        val scan = Host.screen<TransferScanCodeFragment>()!!
        val activity = scan.requireActivity()
        assertTrue(Host.await { shadowOf(activity).lastRequestedPermission != null })
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.CAMERA"), request.requestedPermissions.toList())
        if (result == PackageManager.PERMISSION_GRANTED) Host.grant("android.permission.CAMERA")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        Host.follow()
        return scan
    }

    @Test
    fun cameraPermissionIsExplainedThenRefusedThenGranted() {
        val home = Host.launch(TransferActivity::class.java)

        openScanAndAnswer(home, PackageManager.PERMISSION_DENIED)
        val popup = shadowOf(Host.app).latestPopupWindow
        assertNotNull(popup)
        assertEquals("摄像头权限", popup.contentView.findViewById<TextView>(R.id.tv_permission_name).text.toString())
        assertFalse(popup.isShowing)
        assertEquals("为了正常使用扫描二维码，需要使用摄像头权限", ShadowToast.getTextOfLatestToast())
        assertFalse(CameraStandIn.isOpen())

        val second = openScanAndAnswer(home, PackageManager.PERMISSION_DENIED)
        Host.await(2) { false }
        val tip = second.childFragmentManager.findFragmentByTag("OpenPermissionTipDialog")
        assertNotNull(tip)
        assertTrue(Host.await { (tip as androidx.fragment.app.DialogFragment).dialog?.isShowing == true })
        assertFalse(CameraStandIn.isOpen())

        openScanAndAnswer(home, PackageManager.PERMISSION_GRANTED)
        assertTrue(Host.await { CameraStandIn.isOpen() })
    }
}
