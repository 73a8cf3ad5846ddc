package com.file.transfer

import android.widget.ImageView
import com.file.transfer.ui.activity.TransferActivity
import com.file.transfer.ui.fragment.TransferFileFragment
import com.file.transfer.ui.fragment.TransferMediaListFragment
import com.file.transfer.ui.fragment.TransferProcessFragment
import com.file.transfer.ui.fragment.TransferResultFragment
import com.file.transfer.ui.fragment.TransferSendFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sending app, run in its own process by TransferExchangeTest (not a test of its own: surefire does not pick it up).
 * It sends the two images, then the contact, each time writing its QR code as a PNG into transfer.dir and,
 * when its result screen shows, its screen texts.
 */
@RunWith(RobolectricTestRunner::class)
class SenderProcess {
    companion object {
        const val CONTACT_NAME = "Alice Chen"
        const val CONTACT_PHONE = "13800001111"
        val IMAGE_SIZES = intArrayOf(150_000, 2_345)

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(SenderProcess::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    private val dir = File(System.getProperty("transfer.dir", "target/transfer"))

    @Test
    fun send() {
        Host.reset()
        Host.wifiOnLoopback()
        Host.grant("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_CONTACTS")
        IMAGE_SIZES.forEachIndexed { i, size -> FakeMediaProvider.addImage(i + 1L, "photo_${i + 1}.jpg", Host.content(i + 1L, size)) }
        FakeContactsProvider.contacts.add(FakeContactsProvider.Contact(7, CONTACT_NAME, CONTACT_PHONE))

        val home = Host.launch(TransferActivity::class.java)
        Host.click(home.findViewById(R.id.tv_transfer_send))
        val send = Host.screen<TransferSendFragment>()!!

        sendTab(send, 1, 2, "qr1.png", "sender1.txt")
        send.binding.viewPager.currentItem = 2
        sendTab(send, 3, 1, "qr2.png", "sender2.txt")
    }

    private fun sendTab(send: TransferSendFragment, mediaType: Int, count: Int, qrName: String, textName: String) {
        val list = send.childFragmentManager.fragments.filterIsInstance<TransferMediaListFragment>()
            .first { it.arguments?.getInt("media_type") == mediaType }
        assertTrue(Host.await { list.binding.rvList.adapter?.itemCount == count })
        Host.click(list.binding.tvAllSelect)
        val results = Host.screens<TransferResultFragment>().size
        Host.click(list.binding.sclSend)

        val file = Host.screen<TransferFileFragment>()!!
        assertTrue(Host.await { Host.bitmapOf(file.binding.sivQrCode.drawable) != null })
        writePng(file.binding.sivQrCode, File(dir, qrName))

        assertTrue(Host.await(60) { Host.screens<TransferResultFragment>().size > results })
        val texts = Host.screens<TransferProcessFragment>().last().binding.tvProcess.text.toString() + "\n" +
            Host.screens<TransferResultFragment>().last().binding.tvResultTitle.text
        File(dir, "$textName.tmp").writeText(texts)
        File(dir, "$textName.tmp").renameTo(File(dir, textName))
    }

    private fun writePng(view: ImageView, out: File) {
        val bitmap = Host.bitmapOf(view.drawable)!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        val tmp = File(out.path + ".tmp")
        ImageIO.write(image, "png", tmp)
        tmp.renameTo(out)
    }
}
