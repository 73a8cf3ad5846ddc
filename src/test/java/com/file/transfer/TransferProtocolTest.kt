package com.file.transfer

import ad.log.core.JsonUtils
import android.provider.Settings
import android.widget.TextView
import com.file.transfer.bean.QRCodeBean
import com.file.transfer.database.AppDatabase
import com.file.transfer.transfer.helper.TransferHelper
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.file.transfer.ui.activity.TransferActivity
import com.file.transfer.ui.fragment.TransferFileFragment
import com.file.transfer.ui.fragment.TransferMediaListFragment
import com.file.transfer.ui.fragment.TransferProcessFragment
import com.file.transfer.ui.fragment.TransferResultFragment
import com.file.transfer.ui.fragment.TransferSendFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The wire protocol against a plain socket on the other end. */
@RunWith(RobolectricTestRunner::class)
class TransferProtocolTest {
    @Before
    fun setUp() {
        Host.reset()
        Host.wifiOnLoopback()
        Host.grant("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_CONTACTS")
    }

    /** The sender's QR code names its listening port; a receiver speaking the protocol gets the list and the bytes. */
    @Test
    fun senderServesListAndBytesOnThePortItsQrCodeNames() {
        val sizes = intArrayOf(70_000, 1_234)
        sizes.forEachIndexed { i, size -> FakeMediaProvider.addImage(i + 1L, "p$i.png", Host.content(i.toLong(), size)) }
        val home = Host.launch(TransferActivity::class.java)
        Host.click(home.findViewById(R.id.tv_transfer_send))
        val list = Host.screen<TransferSendFragment>()!!.childFragmentManager.fragments
            .filterIsInstance<TransferMediaListFragment>().first { it.arguments?.getInt("media_type") == 1 }
        assertTrue(Host.await { list.binding.rvList.adapter?.itemCount == 2 })
        assertEquals("所有图片(2)", list.binding.tvMediaNum.text.toString())
        Host.click(list.binding.tvAllSelect)
        assertEquals("2", list.binding.stvSendNum.text.toString())
        Host.click(list.binding.sclSend)
        val qr = Host.screen<TransferFileFragment>()!!
        assertTrue(Host.await { Host.bitmapOf(qr.binding.sivQrCode.drawable) != null })
        val bean = JsonUtils.parse(decode(Host.bitmapOf(qr.binding.sivQrCode.drawable)!!), QRCodeBean::class.java)!!
        assertEquals("127.0.0.1", bean.ipAddress)

        val received = ArrayList<Pair<String, ByteArray>>()
        val client = thread {
            // a receiver that connects and leaves without asking does not stop the sender serving the next
            Socket(bean.ipAddress, bean.port!!.toInt()).close()
            Socket().use { socket ->
                socket.connect(java.net.InetSocketAddress(bean.ipAddress, bean.port!!.toInt()), 10_000)
                socket.soTimeout = 10_000
                val input = DataInputStream(socket.getInputStream())
                val output = DataOutputStream(socket.getOutputStream())
                output.writeUTF("REQUEST_FILE")
                output.flush()
                val entries = (0 until input.readInt()).map {
                    val name = input.readUTF()
                    val size = input.readLong()
                    assertEquals(1, input.readInt())
                    name to size
                }
                output.writeUTF("ACCEPT")
                output.flush()
                repeat(entries.size) {
                    val (name, size) = entries[input.readInt()]
                    received.add(name to ByteArray(size.toInt()).also { input.readFully(it) })
                }
            }
        }
        assertTrue(Host.await(30) { !client.isAlive && Host.screen<TransferResultFragment>() != null })
        assertEquals(listOf("p0.png", "p1.png"), received.map { it.first }.sorted())
        received.sortedBy { it.first }.forEachIndexed { i, (_, bytes) -> assertArrayEquals(Host.content(i.toLong(), sizes[i]), bytes) }
        assertEquals("文件传送中(2/2)", Host.screens<TransferProcessFragment>().last().binding.tvProcess.text.toString())
        assertEquals("传送成功", Host.screen<TransferResultFragment>()!!.binding.tvResultTitle.text.toString())

        // stopping after the send, its connection closed, still closes the listening socket
        assertTrue(Host.await { TransferHelper.receiveSocket?.isClosed == true })
        val server = TransferHelper.serverSocket!!
        Host.click(Host.screens<TransferProcessFragment>().last().binding.tvEndConnect)
        assertTrue(server.isClosed)
    }

    @Test
    fun refusedConnectionShowsFailureDialogThatLeadsToNetworkSettings() {
        val home = Host.launch(TransferActivity::class.java)
        val closedPort = ServerSocket(0).use { it.localPort }
        TransferHelper.connectToSender(home, QRCodeBean("127.0.0.1", closedPort.toString(), System.currentTimeMillis()))
        assertTrue(Host.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("连接失败,请检查网络", dialog.findViewById<TextView>(R.id.tv_result_title).text.toString())
        val settings = dialog.findViewById<TextView>(R.id.stv_disagree)
        assertEquals("查看网络设置", settings.text.toString())
        Host.click(settings)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Host.otherIntents.last().action)
    }

    /** A sender that offers the files (name to size) and, once accepted, runs [send] and hangs up. */
    private fun sender(files: List<Pair<String, Long>>, send: DataOutputStream.() -> Unit): ServerSocket {
        val server = ServerSocket(0)
        thread {
            server.accept().use { socket ->
                val input = DataInputStream(socket.getInputStream())
                val output = DataOutputStream(socket.getOutputStream())
                assertEquals("REQUEST_FILE", input.readUTF())
                output.writeInt(files.size)
                files.forEach { (name, size) ->
                    output.writeUTF(name)
                    output.writeLong(size)
                    output.writeInt(1)
                }
                output.flush()
                if (input.readUTF() == "ACCEPT") {
                    output.send()
                    output.flush()
                }
            }
            server.close()
        }
        return server
    }

    private fun acceptFrom(home: TransferActivity, server: ServerSocket) {
        TransferHelper.connectToSender(home, QRCodeBean("127.0.0.1", server.localPort.toString(), System.currentTimeMillis()))
        assertTrue(Host.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("连接成功，是否接收数据？", dialog.findViewById<TextView>(R.id.tv_result_title).text.toString())
        Host.click(dialog.findViewById(R.id.stv_agree))
        assertTrue(Host.await { Host.screen<TransferProcessFragment>() != null })
        assertTrue(Host.await { TransferHelper.sendSocket?.isClosed == true })
        repeat(50) { Host.step() }
    }

    private fun records(home: TransferActivity): List<String> {
        val dao = AppDatabase.getDatabase(home).ReceiveFileDao()
        return Executors.newSingleThreadExecutor().submit<List<String>> { dao.getAll().map { it.name ?: "" } }.get()
    }

    /** A sender that announces more bytes than it sends: the partial file is removed, nothing is recorded, no result screen. */
    @Test
    fun sizeMismatchLeavesNoFileAndNoRecord() {
        val home = Host.launch(TransferActivity::class.java)
        acceptFrom(home, sender(listOf("short.jpg" to 1_000L)) {
            writeInt(0)
            write(ByteArray(600))
        })
        assertFalse(File(Host.downloads(), "images/short.jpg").exists())
        assertEquals(emptyList<String>(), records(home))
        assertTrue(Host.screens<TransferResultFragment>().isEmpty())
    }

    /** A sender that hangs up before its second file: the first, received whole, stays with its record. */
    @Test
    fun droppedConnectionKeepsTheFilesReceivedBeforeIt() {
        val home = Host.launch(TransferActivity::class.java)
        acceptFrom(home, sender(listOf("first.jpg" to 600L, "second.jpg" to 900L)) {
            writeInt(0)
            write(Host.content(1, 600))
        })
        assertArrayEquals(Host.content(1, 600), File(Host.downloads(), "images/first.jpg").readBytes())
        assertEquals(listOf("first.jpg"), records(home))
    }

    private fun decode(bitmap: android.graphics.Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
