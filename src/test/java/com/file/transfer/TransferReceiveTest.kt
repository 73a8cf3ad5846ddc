package com.file.transfer

import android.widget.TextView
import com.file.transfer.bean.MediaBean
import com.file.transfer.bean.QRCodeBean
import com.file.transfer.transfer.helper.TransferHelper
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.file.transfer.ui.activity.TransferActivity
import com.file.transfer.ui.fragment.TransferFileFragment
import com.file.transfer.ui.fragment.TransferProcessFragment
import com.file.transfer.ui.fragment.TransferScanCodeFragment
import ad.log.core.JsonUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The receiving side's refusals: a declined offer closes both sides; expired and foreign QR codes are not used. */
@RunWith(RobolectricTestRunner::class)
class TransferReceiveTest {
    @Before
    fun setUp() {
        Host.reset()
        Host.wifiOnLoopback()
        Host.grant("android.permission.CAMERA")
    }

    private fun openScan(home: TransferActivity): TransferScanCodeFragment {
        Host.click(home.findViewById(R.id.tv_transfer_scan))
        return Host.screen<TransferScanCodeFragment>()!!
    }

    @Test
    fun declinedOfferClosesBothSidesAndWritesNothing() {
        val home = Host.launch(TransferActivity::class.java)
        val picture = FakeMediaProvider.addImage(1, "one.jpg", Host.content(1, 4_000))
        TransferHelper.setMediaBeans(listOf(MediaBean(type = 1, id = 1, name = picture.name, contentUri = android.net.Uri.parse("content://media/external/images/media/1"))))
        BaseReplaceFragmentActivity.start(TransferFileFragment(), home)
        Host.follow()
        val qr = Host.screen<TransferFileFragment>()!!
        assertTrue(Host.await { Host.bitmapOf(qr.binding.sivQrCode.drawable) != null })

        val scan = openScan(home)
        Host.showToCamera(Host.bitmapOf(qr.binding.sivQrCode.drawable), scan.binding.svCamera)
        assertTrue(Host.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        Host.click(dialog.findViewById<TextView>(R.id.stv_disagree))

        assertTrue(Host.await { TransferHelper.sendSocket?.isClosed == true && TransferHelper.receiveSocket?.isClosed == true })
        assertFalse(dialog.isShowing)
        assertTrue(Host.screens<TransferProcessFragment>().isEmpty())
        assertFalse(File(Host.downloads(), "images/one.jpg").exists())
    }

    @Test
    fun expiredAndForeignQrCodesAreRefused() {
        val home = Host.launch(TransferActivity::class.java)
        val scan = openScan(home)
        val expired = QRCodeBean("127.0.0.1", "40000", System.currentTimeMillis() - 61_000)
        Host.showToCamera(Host.qrCode(JsonUtils.toJson(expired)), scan.binding.svCamera)
        assertTrue(Host.await { toast() == "该二维码已失效" })
        assertFalse(scan.requireActivity().isFinishing)
        assertNull(TransferHelper.sendSocket)

        Host.showToCamera(Host.qrCode("hello"), scan.binding.svCamera)
        assertTrue(Host.await { toast() == "非法二维码" })
        assertFalse(scan.requireActivity().isFinishing)
        assertNull(TransferHelper.sendSocket)
    }

    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()
}
