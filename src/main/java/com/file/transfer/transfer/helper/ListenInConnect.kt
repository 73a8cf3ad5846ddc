/*
 * Serves a queue of media items to one connecting receiver at a time over a TCP socket, using the
 * shared state in TransferHelper. listen opens the server socket and calls handleConnection in a
 * loop. Each connection follows one exchange: the client asks for files, gets the item count and
 * per-item metadata, and answers ACCEPT or REJECT. On ACCEPT every file is streamed in order, and
 * send listeners are updated on the main thread. The companion object opens the progress screen
 * and reports the starting progress of zero.
 */
package com.file.transfer.transfer.helper

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.file.transfer.ui.fragment.TransferFileFragment
import com.file.transfer.ui.fragment.TransferProcessFragment
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.ServerSocket
import java.net.SocketException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ad.log.core.ContentPathResolver
import ad.log.core.VCardManager

/**
 * 发送端 ,监听连接
 */
class ListenInConnect (private val port:Int,private val context: Context) {

    /**
     * 监听连接
     */
    suspend fun listen() {
        try {
            // The server socket is stored in TransferHelper so that other code sharing that holder
            // can reach it. A bind failure here goes straight to the outer catch, and listen
            // returns.
            TransferHelper.serverSocket = ServerSocket(port)
            while (true) {
                // Besides pacing connections one second apart, this is a suspension point where
                // coroutine cancellation is seen, since accept blocks without checking it.
                delay(1000)
                try {
                    handleConnection()
                } catch (e: CancellationException) {
                    // Cancellation must propagate, or the loop could never be stopped from its
                    // coroutine.
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    runCatching { TransferHelper.receiveSocket?.close() }
                    // The check is true when the server socket is closed and also when it is null.
                    // Either way the error leaves the loop, while other per-connection errors only
                    // drop that client.
                    if (TransferHelper.serverSocket?.isClosed != false) throw e
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            val msg = "监听连接失败:" + throwable.localizedMessage + " " + throwable.cause + " " + throwable.message
        }
    }


    /**
     * 处理连接
     */
    private suspend fun handleConnection() {
        TransferHelper.receiveSocket = TransferHelper.serverSocket?.accept()
        // Every later read on this socket waits at most 10 s, including the wait for the
        // ACCEPT/REJECT reply. A timeout is thrown out of this method and handled as a
        // per-connection error in listen.
        TransferHelper.receiveSocket?.soTimeout = 10000

        val socket = TransferHelper.receiveSocket ?: return
        val msg = "监听连接成功信息:已连接的ip=" + socket.inetAddress

        val inputStream = DataInputStream(socket.getInputStream())
        val outputStream = DataOutputStream(socket.getOutputStream())

        var hasError = false

        val request = inputStream.readUTF()

        if (request == "REQUEST_FILE") {
            // Any request other than REQUEST_FILE gets no reply, and the method returns without
            // closing the socket here.
            outputStream.writeInt(TransferHelper.mediaBeans.size)
            outputStream.flush()

            val files = ArrayList<File>()
            for (i in TransferHelper.mediaBeans.indices) {

                val mediaBean = TransferHelper.mediaBeans[i]

                var path : String ?= null
                when (mediaBean.type) {
                    1 -> {
                        val uri: Uri = mediaBean.contentUri!!
                        path = ContentPathResolver.resolveContentPath(context, uri)
                    }

                    2 -> {
                        val uri: Uri = mediaBean.contentUri!!
                        path = ContentPathResolver.resolveFilePath(context, uri)
                    }

                    3 -> {
                        val contactExportDir = File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                            ).toString()
                                    + File.separator + context.applicationContext.packageName
                                    + File.separator + "contacts"
                        )
                        contactExportDir.mkdirs()

                        val id = mediaBean.id ?: 0L
                        // The export file is named from the item id, so id 7 gives CONTACT_7.vcf
                        // in the app's contacts folder under Downloads.
                        val contactName = "CONTACT_${mediaBean.id}.vcf"
                        val contactFile = File(contactExportDir, contactName)

                        VCardManager.exportVCard(context, id, contactFile)
                        path = contactFile.path
                    }

                    else -> {
                        // An empty path makes File("") with an empty name and length 0, and that
                        // is what gets announced.
                        path = ""
                    }
                }

                // Once the socket is closed, no more entries are announced, and files holds only
                // what was already sent.
                if (TransferHelper.receiveSocket?.isClosed == true) break

                val file : File = File(path)
                files.add(file)
                // 发送文件名和大小
                outputStream.writeUTF(file.name)
                // The receiver has to rely on this announced length to split the raw byte stream,
                // because the data phase sends only an index before each file's bytes.
                outputStream.writeLong(file.length())
                val type = mediaBean.type ?: 0
                outputStream.writeInt(type)
                // Extra fields depend on the type: type 2 adds a duration, and type 3 adds phone,
                // file name, id and contact name, in that order.
                if(type == 2){
                    outputStream.writeLong(mediaBean.duration ?: 0)
                }
                else if(type == 3){
                    outputStream.writeUTF(mediaBean.phone ?: "")
                    outputStream.writeUTF(file.name)
                    outputStream.writeLong(mediaBean.id ?: 0)
                    outputStream.writeUTF(mediaBean.contactName)
                }
                outputStream.flush()
            }

            // 等待接收确认
            val response = inputStream.readUTF()
            if (response == "ACCEPT") {

                Handler(Looper.getMainLooper()).post {
                    // Opening the progress screen is posted to the main looper, so it runs while
                    // the bytes start flowing on this coroutine.
                    openTransferProgress(context,files)
                }

                try {
                    for (i in files.indices) {
                        val file = files[i]
                        if (TransferHelper.receiveSocket?.isClosed == true) break
                        // Each file's bytes are preceded by its index in files, matching the order
                        // of the announced metadata.
                        outputStream.writeInt(i)
                        outputStream.flush()
                        val bufferSize = TransferHelper.getMemoryBufferSize(context)
                        FileInputStream(file).use { fis ->
                            val buffer = ByteArray(bufferSize)
                            var bytesRead : Int = -1
                            while ((fis.read(buffer).also { bytesRead = it }) != -1) {
                                // A closed socket ends this file's copy early, but the flush and
                                // the listener update below still run.
                                if (TransferHelper.receiveSocket?.isClosed == true) break
                                outputStream.write(buffer, 0, bytesRead)
                            }
                            outputStream.flush()
                        }

                        // 通知进度监听者
                        withContext(Dispatchers.Main) {

                            // A copy is iterated because removeSendListener changes the list
                            // inside the loop. With 3 files, listeners get (1,3), (2,3) and (3,3),
                            // and on the last file each also gets sendCompleted and is removed.
                            for (listener in TransferHelper.sendListeners.toList()) {
                                listener.onSendProgress(i + 1, files.size)
                                if (i == files.size - 1) {
                                    listener.sendCompleted()
                                    TransferHelper.removeSendListener(listener)
                                }
                            }
                            if (i == files.size - 1) TransferHelper.notifySendCompletedListener()

                        }

                        if (file.path.endsWith(".vcf")) {
                            // Only exported contact files end in .vcf here, so the temporary vCard
                            // is removed once it has been sent.
                            file.delete()
                        }
                    }
                } catch (e: SocketException) {
                    hasError = true
                    e.printStackTrace()
                } catch (e: Exception) {
                    hasError = true
                    e.printStackTrace()
                }

                withContext(Dispatchers.Main) {
                    // Runs whether or not the copy failed, with hasError true if any exception
                    // stopped the data phase.
                    reportFailure(hasError,context)
                }

                outputStream.close()
                inputStream.close()
                TransferHelper.receiveSocket?.close()

            } else if (response == "REJECT") {
                // 拒绝接收
                outputStream.close()
                inputStream.close()
                TransferHelper.receiveSocket?.close()
            }
        }

    }

    companion object{
        fun openTransferProgress(context: Context, files: ArrayList<File>){
            val msg = "发送跳转过程传输：" + (context == null)

            // Starts the host activity with a TransferProcessFragment whose transfer_type argument
            // is 1. This requires the context to be an Activity.
            BaseReplaceFragmentActivity.start(
                TransferProcessFragment().apply {
                    arguments = bundleOf("transfer_type" to 1)
                },
                context as Activity
            )

            val topActivity = ActivityUtils.getTopActivity()
            val activity = topActivity as? BaseReplaceFragmentActivity
            // If the current top activity hosts a TransferFileFragment, that activity is finished.
            activity?.supportFragmentManager?.fragments?.find {
                TextUtils.equals(TransferFileFragment::class.java.name?: "", it.javaClass.name ?: "")
            }?.let {
                topActivity.finish()
            }

            // After 800 ms every send listener gets progress 0 of files.size, for example (0,3)
            // for three files.
            Handler(Looper.getMainLooper()).postDelayed({
                notifyListeners(files)
            }, 800)
        }

        fun notifyListeners(files: ArrayList<File>){
            for (listener in TransferHelper.sendListeners) {
                listener.onSendProgress(0, files.size)
            }
        }
    }

}
