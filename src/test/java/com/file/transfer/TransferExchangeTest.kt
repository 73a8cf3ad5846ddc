package com.file.transfer

import ad.log.core.ReceiveFile
import android.graphics.Bitmap
import android.provider.ContactsContract
import android.widget.TextView
import com.file.transfer.database.AppDatabase
import com.file.transfer.ui.activity.TransferActivity
import com.file.transfer.ui.fragment.TransferProcessFragment
import com.file.transfer.ui.fragment.TransferReceiveRecordFragment
import com.file.transfer.ui.fragment.TransferRecordFragment
import com.file.transfer.ui.fragment.TransferResultFragment
import com.file.transfer.ui.fragment.TransferScanCodeFragment
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Two app processes on loopback: SenderProcess sends two images and a contact, this process receives them. */
@RunWith(RobolectricTestRunner::class)
class TransferExchangeTest {
    private val dir = File("target/transfer-exchange").absoluteFile
    private var sender: Process? = null

    @Before
    fun setUp() {
        dir.deleteRecursively()
        dir.mkdirs()
        Host.reset()
        Host.wifiOnLoopback()
        Host.grant("android.permission.CAMERA", "android.permission.WRITE_CONTACTS")
        val classpath = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")
        sender = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path, "-Drobolectric.usePreinstrumentedJars=false",
            "-Dtransfer.dir=" + dir.path, "-cp", classpath, SenderProcess::class.java.name
        ).redirectErrorStream(true).redirectOutput(File(dir, "sender.log")).start()
    }

    @After
    fun tearDown() {
        sender?.destroy()
    }

    @Test
    fun twoImagesAndAContactGoFromOneAppToTheOther() {
        val home = Host.launch(TransferActivity::class.java)

        receive(home, "qr1.png")
        val images = File(Host.downloads(), "images")
        SenderProcess.IMAGE_SIZES.forEachIndexed { i, size ->
            assertArrayEquals(Host.content(i + 1L, size), File(images, "photo_${i + 1}.jpg").readBytes())
        }
        assertEquals("文件接收中(2/2)", Host.screens<TransferProcessFragment>().last().binding.tvProcess.text.toString())
        assertEquals("文件传送中(2/2)\n传送成功", waitText("sender1.txt"))

        receive(home, "qr2.png")
        val name = FakeContactsProvider.inserted.map { it.second }
            .first { it.getAsString(ContactsContract.Data.MIMETYPE) == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE }
        assertEquals(SenderProcess.CONTACT_NAME, name.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME))
        assertTrue(FakeContactsProvider.inserted.any { it.second.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER) == SenderProcess.CONTACT_PHONE })
        assertEquals("文件传送中(1/1)\n传送成功", waitText("sender2.txt"))
        assertTrue(sender!!.waitFor(30, TimeUnit.SECONDS))
        assertEquals(0, sender!!.exitValue())

        Host.click(home.findViewById(R.id.tv_transfer_record))
        val records = Host.screen<TransferRecordFragment>()!!
        fun shown(type: Int): List<ReceiveFile> {
            val page = records.childFragmentManager.fragments.filterIsInstance<TransferReceiveRecordFragment>()
                .first { it.arguments?.getInt("media_type") == type }
            val adapter = page.binding.rvList.adapter as com.file.transfer.ui.adapter.ReceiveRecordAdapter
            return adapter.data
        }
        assertTrue(Host.await { shown(1).size == 2 && shown(3).size == 1 })
        assertEquals(setOf("photo_1.jpg", "photo_2.jpg"), shown(1).map { it.name }.toSet())
        assertEquals(SenderProcess.CONTACT_PHONE, shown(3).single().phone)
    }

    /** Scans the sender's QR code, accepts, and waits for the result screen. */
    private fun receive(home: TransferActivity, qrName: String) {
        val results = Host.screens<TransferResultFragment>().size
        Host.click(home.findViewById(R.id.tv_transfer_scan))
        val scan = Host.screen<TransferScanCodeFragment>()!!
        Host.showToCamera(readQr(File(dir, qrName)), scan.binding.svCamera)
        assertTrue(Host.await(30) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("连接成功，是否接收数据？", dialog.findViewById<TextView>(R.id.tv_result_title).text.toString())
        Host.click(dialog.findViewById(R.id.stv_agree))
        assertTrue(Host.await(30) { Host.screens<TransferResultFragment>().size > results })
        assertEquals("接收成功", Host.screens<TransferResultFragment>().last().binding.tvResultTitle.text.toString())
    }

    private fun readQr(file: File): Bitmap {
        assertTrue("sender wrote no QR code, see " + File(dir, "sender.log"), Host.await(120) { file.exists() })
        val image = ImageIO.read(file)
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
    }

    private fun waitText(name: String): String {
        val file = File(dir, name)
        assertTrue(Host.await(60) { file.exists() })
        return file.readText()
    }
}
