/*
 * Holds the app-wide socket, coroutine and listener state for a socket file transfer, where one
 * side listens on a port and the other connects to an address and port taken from a QRCodeBean.
 * Each start method first tears down the previous connection on its own side, stopReceive for the
 * listening side and closeSend for the connecting side. It then launches a new coroutine on
 * Dispatchers.IO and stores its Job so the next teardown can cancel it. Because these fields live
 * in a singleton, all callers share one connection per side, and two helpers size transfer buffers
 * from free memory and file size.
 */
package com.file.transfer.transfer.helper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import ad.log.core.ReceiveFile
import ad.log.core.ReceiveFileDao
import com.file.transfer.bean.MediaBean
import com.file.transfer.bean.QRCodeBean
import com.file.transfer.database.AppDatabase
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 全局传输分块管理器
object TransferHelper {
    /**
     * These fields are never reset to null after closing, so teardown relies on their isClosed
     * checks to skip sockets that are already shut.
     */
    internal var receiveSocket: Socket? = null
    internal var sendSocket: Socket? = null
    internal var serverSocket: ServerSocket? = null
    internal var stopped = AtomicBoolean(true)
    internal var listenJob: Job? = null
    private var receiveJob: Job? = null
    private var sendJob: Job? = null
    /**
     * Created lazily from the application context on the first connect, so the singleton does not
     * keep an Activity alive.
     */
    private var receiveFileDao: ReceiveFileDao? = null
    internal var mediaBeans : List<MediaBean> = emptyList()

    /**
     * Plain ArrayLists with no locking; add and remove are expected from the same thread that
     * notifies.
     */
    internal val receiveListeners: MutableList<ReceiveListener> = ArrayList()
    internal val sendListeners: MutableList<SendListener> = ArrayList()

    fun addSendListener(mOnSendListener: SendListener) {
        sendListeners.add(mOnSendListener)
    }

    fun removeSendListener(mOnSendListener: SendListener) {
        sendListeners.remove(mOnSendListener)
    }
    fun addReceiveListener(mOnReceiveListener: ReceiveListener) {
        receiveListeners.add(mOnReceiveListener)
    }

    fun removeReceiveListener(mOnReceiveListener: ReceiveListener) {
        receiveListeners.remove(mOnReceiveListener)
    }

    fun sendConnect(context: Context, sender: QRCodeBean?) {
        if (receiveFileDao == null) {
            receiveFileDao =
                AppDatabase.getDatabase(context.applicationContext).ReceiveFileDao()
        }
        val senderIp = sender?.ipAddress ?: ""
        val senderPort = sender?.port?.toInt() ?: 0
        // Closing first means a second call replaces the earlier socket and cancels its job
        // instead of leaking it.
        closeSend()
        sendJob = CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                sendSocket = Socket(senderIp, senderPort)
            }.onFailure { it.printStackTrace() }
        }
    }

    fun listenInConnect(context: Context, sender: QRCodeBean?) {
        val port = sender?.port?.toInt() ?: 0

        stopReceive()
        receiveJob = CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val server = ServerSocket(port)
                serverSocket = server
                // accept blocks this IO thread until a peer connects, and cancelling the job does
                // not interrupt it; closing serverSocket in stopReceive makes accept throw, which
                // runCatching catches.
                receiveSocket = server.accept() // 阻塞
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Each shutdown is guarded by isClosed and the shutdown flags because shutting down a closed
     * socket throws, and the throw would skip the remaining steps inside runCatching.
     */
    fun stopReceive() {
        runCatching {
            if (receiveSocket?.isClosed == false && receiveSocket?.isInputShutdown == false) {
                receiveSocket?.shutdownInput()
            }
            if (receiveSocket?.isClosed == false && receiveSocket?.isOutputShutdown == false) {
                receiveSocket?.shutdownOutput()
            }
            if (receiveJob?.isCancelled == false || receiveJob?.isCompleted == false) {
                receiveJob?.cancel()
            }
            if (receiveSocket?.isClosed == false) {
                receiveSocket?.close()
            }
            // The server socket is closed last so a blocked accept in a receive job is released.
            if (serverSocket?.isClosed == false) {
                serverSocket?.close()
            }
        }.onFailure { it.printStackTrace() }
    }

    fun closeSend() {
        runCatching {
            if (sendSocket?.isClosed == false && sendSocket?.isInputShutdown == false) {
                sendSocket?.shutdownInput()
            }
            if (sendSocket?.isClosed == false && sendSocket?.isOutputShutdown == false) {
                sendSocket?.shutdownOutput()
            }
            if (sendJob?.isCancelled == false || sendJob?.isCompleted == false) {
                sendJob?.cancel()
            }
            // The send teardown also cancels listenJob, so starting a new send connection stops
            // that job too.
            if (listenJob?.isCancelled == false || listenJob?.isCompleted == false) {
                listenJob?.cancel()
            }
            if (sendSocket?.isClosed == false) {
                sendSocket?.close()
            }
        }.onFailure { it.printStackTrace() }
    }
    fun setMediaBeans(transferMediaBean: List<MediaBean>) {
        this.mediaBeans = transferMediaBean
    }

    fun markStopped() {
        stopped.set(true)
    }

    // 根据可用内存的 30% 计算缓冲区大小，限制在 8KB 到 64MB 之间
    fun getMemoryBufferSize(context: Context): Int {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // The result is 30% of availMem, clamped to between 8192 and 67108864, so it always fits
        // in an Int. For example, 100 MiB free gives 31457280, and 1 GiB free is capped at
        // 67108864.
        return maxOf(8192L, minOf((info.availMem * 0.3f).toLong(), 67108864L)).toInt()
    }

    // 按文件大小选择分块大小
    fun getBufferSize(bufferSize: Int, fileSize: Long): Int {
        // A 5 MiB file gets 65536. A 50 MiB file with bufferSize 31457280 gets 1048576, and with
        // bufferSize 4096 it gets 4096. A negative size falls into the first branch.
        return when {
            fileSize < 1048576L -> 8192
            fileSize < 10485760L -> 65536
            else -> minOf(bufferSize, 1048576)
        }
    }

    /** Sender: serves the selected media on the port the QR code carries. */
    fun listenForConnect(activity: Activity, sender: QRCodeBean) {
        val port = sender.port?.toInt() ?: 0
        // This shares receiveJob with listenInConnect, so starting either one stops the other's
        // pending accept.
        stopReceive()
        receiveJob = CoroutineScope(Dispatchers.IO).launch {
            ListenInConnect(port, activity).listen()
        }
    }

    /** Receiver: connects to the sender the scanned QR code names and asks for its file list. */
    fun connectToSender(activity: Activity, sender: QRCodeBean) {
        if (receiveFileDao == null) {
            receiveFileDao = AppDatabase.getDatabase(activity.applicationContext).ReceiveFileDao()
        }
        closeSend()
        sendJob = CoroutineScope(Dispatchers.IO).launch {
            sendConnectAttempt(sender.ipAddress, sender.port?.toInt() ?: 0, activity)
        }
    }

    fun getReceiveListeners(): List<ReceiveListener> = receiveListeners

    fun getReceiveFileDao(): ReceiveFileDao? = receiveFileDao

    fun notifyStart(context: Context) = startTransferProcess(context)

    /**
     * The plain arguments are wrapped in Ref holders because those are the parameter types the
     * notify functions take.
     */
    fun recordReceived(file: ReceiveFile?, count: Int, total: Int) =
        notifyReceiveCount(Ref.ObjectRef<ReceiveFile?>().apply { element = file }, Ref.IntRef().apply { element = count }, total)

    fun recordFailed(file: ReceiveFile?, count: Int, total: Int) =
        notifyReceiveCountSecond(Ref.ObjectRef<ReceiveFile?>().apply { element = file }, Ref.IntRef().apply { element = count }, total)

    fun finishTransfer(count: AtomicInteger, filesInfo: List<FileInfo>, error: Boolean, context: Context) =
        finishSendConnect(count, filesInfo, Ref.BooleanRef().apply { element = error }, context)

    fun notifySendCompletedListener() {
        // It iterates over a copy so that a listener can remove itself inside sendCompleted
        // without a ConcurrentModificationException.
        for (listener in sendListeners.toList()) {
            listener.sendCompleted()
        }
    }

    /**
     * Every property is nullable and has a default, so a FileInfo can be built with no arguments
     * and filled in field by field.
     */
    data class FileInfo(
        var type: Int?=-1,
        var name : String?="",
        var size : Long?=0,
        var duration : Long?=0,
        var contactName : String?="",
        var phone : String?="",
        var contactId : Long?=0
    )

    interface ReceiveListener {
        //total 总进度
        fun onReceive(file: ReceiveFile?, finish: Boolean, progress: Int, total: Int)
    }
    interface SendListener {
        //total 总进度
        fun onSendProgress(progress: Int, total: Int)
        /**
         * The default body is empty, so implementers only have to override onSendProgress.
         */
        fun sendCompleted() {}
    }
}
