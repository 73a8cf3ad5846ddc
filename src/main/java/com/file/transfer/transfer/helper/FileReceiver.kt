/*
 * Runs the receiving end of a transfer: it replies ACCEPT or REJECT on the stream, then for each
 * of fileCount slots reads an index into filesInfo followed by that entry's bytes, and writes them
 * under the public Downloads folder in a per-package, per-type subfolder. A file whose written
 * length matches its announced size goes to the media scanner or vCard import, is reported through
 * recordReceived on the main thread, and is inserted through the receive DAO. A short file is
 * deleted. TransferHelper's stopped flag and sendSocket are shared state, checked between chunks
 * and between files; on stop or error the unfinished file is removed before finishTransfer runs
 * and the streams close.
 */
package com.file.transfer.transfer.helper

import ad.log.core.MediaScanner
import ad.log.core.ReceiveFile
import ad.log.core.VCardManager
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.file.transfer.transfer.helper.TransferHelper.FileInfo
import com.file.transfer.transfer.helper.TransferHelper.closeSend
import com.file.transfer.transfer.helper.TransferHelper.finishTransfer
import com.file.transfer.transfer.helper.TransferHelper.getBufferSize
import com.file.transfer.transfer.helper.TransferHelper.getMemoryBufferSize
import com.file.transfer.transfer.helper.TransferHelper.getReceiveFileDao
import com.file.transfer.transfer.helper.TransferHelper.getReceiveListeners
import com.file.transfer.transfer.helper.TransferHelper.markStopped
import com.file.transfer.transfer.helper.TransferHelper.notifyStart
import com.file.transfer.transfer.helper.TransferHelper.recordFailed
import com.file.transfer.transfer.helper.TransferHelper.recordReceived
import com.file.transfer.transfer.helper.TransferHelper.stopped
import com.file.transfer.transfer.helper.TransferHelper.sendSocket
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.net.SocketException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.closeQuietly

/**
 * The index read from the stream is checked against fileCount, not filesInfo.size, so filesInfo is
 * expected to hold at least fileCount entries.
 */
class FileReceiver(
    private val dis: DataInputStream,
    private val dos: DataOutputStream,
    private val context: Context,
    private val fileCount: Int,
    private val filesInfo: List<FileInfo>,
    private val isTransfer: Boolean
) {
        /**
         * The reply is the first thing written on the stream, before any file data is read.
         */
        suspend fun run() {
            dos.writeUTF(if (isTransfer) "ACCEPT" else "REJECT")
            dos.flush()
            // On rejection nothing is read: stopped is marked, both streams close and closeSend
            // runs.
            if (!isTransfer) {
                markStopped()
                dos.close()
                dis.close()
                closeSend()
                return
            }
            // Cleared here so a stopped value left set earlier does not end this transfer at once.
            stopped.set(false)
            withContext(Dispatchers.Main) {
                notifyStart(context)
            }
            // Prepending "" turns the File into a string, giving the form <Downloads>/<package
            // name>.
            val baseDir = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                File.separator + context.applicationContext.packageName
            val successCount = AtomicInteger(0)
            var connectionError = false
            // Set when a file is opened and cleared once it is recorded, so a non-null value after
            // the loop means that file never completed.
            var lastFile: File? = null
            var mediaFile: ReceiveFile? = null
            var current = 0
          val  handler =  Handler(Looper.getMainLooper())
            // Posted only once; the lambda captures current by reference, so it reports whatever
            // count exists 800 ms later.
            handler.postDelayed({ notifyProgress(current,fileCount)},800)
            try {
                for (file in 0 until fileCount) {
                    val socket = sendSocket
                    // A null socket does not stop the loop; only a closed one does.
                    if (socket != null && socket.isClosed) break
                    // The sender announces which entry of filesInfo the following bytes belong to
                    val index = dis.readInt()
                    // An out-of-range index skips this slot, which still counts toward the
                    // fileCount iterations.
                    if (index < 0 || index >= fileCount) continue
                    val item = filesInfo[index]
                    // Types other than 1, 2 and 3 are stored directly in the base folder.
                    val typeDir = when (item.type) {
                        1 -> File.separator + "images"
                        2 -> File.separator + "videos"
                        3 -> File.separator + "contacts"
                        else -> ""
                    }
                    val dir = File("$baseDir$typeDir")
                    dir.mkdirs()
                    val output: File? = run {
                        val name = item.name ?: ""
                        // An empty or null name leaves output null, which the size checks below
                        // treat as length 0.
                        if (TextUtils.isEmpty(name)) return@run null
                        val file = File(dir, name)
                        // The canonical-path check keeps names such as "../x" from resolving
                        // outside dir; such names also give null.
                        if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return@run null
                        lastFile = file
                        FileOutputStream(file).use { writer ->
                            var bufferSize = getMemoryBufferSize(context)
                            val size = item.size ?: 0L
                            var received = 0L
                            // This condition is false when sendSocket is null, not only when it is
                            // closed.
                            while (sendSocket?.isClosed == false && received < size) {
                                // A true stopped ends the copy early; the short file then fails
                                // the size check and is deleted.
                                if (stopped.get()) break
                                val remaining = size - received
                                bufferSize = getBufferSize(bufferSize, remaining)
                                val buffer = ByteArray(bufferSize)
                                // Reads min(remaining, bufferSize); if the buffer stayed at 4096,
                                // a 10000-byte file would arrive as 4096, 4096 and 1808 bytes.
                                val toRead = remaining.coerceAtMost(bufferSize.toLong()).toInt()
                                // readFully blocks until toRead bytes arrive or throws
                                // EOFException, which is caught below.
                                dis.readFully(buffer, 0, toRead)
                                writer.write(buffer, 0, toRead)
                                received += toRead
                            }
                        }
                        file
                    }
                    val outputSize = output?.length() ?: 0L
                    // A missing size counts as 0.
                    val expectedSize = item.size ?: 0L
                    val sizeMatch = outputSize == expectedSize
                    // Types outside 1 to 3 skip this step and are judged only by the size check
                    // that follows.
                    when (item.type) {
                        1 -> if (sizeMatch) {
                            output?.let { MediaScanner.scanFile(context, it.absolutePath) }
                        } else {
                            output?.delete()
                        }
                        2 -> if (sizeMatch) {
                            output?.let { MediaScanner.notifyMediaScanner(context, it.absolutePath) }
                        } else {
                            output?.delete()
                        }
                        3 -> if (sizeMatch) {
                            output?.let {
                                VCardManager.importVCardQuietly(context, it)
                            }
                        } else {
                            output?.delete()
                        }
                    }

                    // The length is read again because the branches above may have deleted the
                    // file, which then reports length 0.
                    val finalSize = output?.length() ?: 0L
                    if (finalSize == expectedSize) {
                        successCount.incrementAndGet()
                        // A missing type becomes -1, and both timestamps use the current time.
                        mediaFile = ReceiveFile(
                            item.type ?: -1,
                            output?.name,
                            output?.absolutePath,
                            output?.length(),
                            item.duration,
                            item.contactName,
                            item.phone,
                            System.currentTimeMillis(),
                            System.currentTimeMillis()
                        )
                        // current counts only successful files and is sent as progress against
                        // fileCount.
                        current++
                        withContext(Dispatchers.Main) {
                            recordReceived(mediaFile, current,fileCount)
                        }
                        val dbDao = getReceiveFileDao()
                        dbDao?.insert(mediaFile)
                        lastFile = null
                        // The vCard stays: the receive records drop every row whose file is gone.
                    } else {
                        output?.delete()
                    }
                    // Stop is also checked between files, not only between chunks.
                    if (stopped.get()) break
                }
            } catch (e: SocketException) {
                e.printStackTrace()
                connectionError = true
            } catch (e: EOFException) {
                e.printStackTrace()
                connectionError = true
            } catch (e: Exception) {
                e.printStackTrace()
                connectionError = true
            }

            // mediaFile here holds the last successful record, or null if none succeeded.
            if ((stopped.get() || connectionError) && lastFile != null) {
                lastFile?.delete()
                current--
                withContext(Dispatchers.Main) {
                    recordFailed(mediaFile, current,fileCount)
                }
            }
            withContext(Dispatchers.Main) {
                finishTransfer(successCount, filesInfo, connectionError, context)
            }
            // A set stopped goes through closeSend; otherwise only the socket is closed.
            if (stopped.get()) {
                closeSend()
            } else {
                sendSocket?.close()
            }
            // closeQuietly ignores close errors, so it is harmless if closeSend already closed
            // these streams.
            dos.closeQuietly()
            dis.closeQuietly()
        }

        companion object {


            /**
             * Sends each receive listener a null file with the flag true, for example value 3 and
             * max 10.
             */
            fun notifyProgress(value: Int,max:Int) {
                for (listener in getReceiveListeners()) {
                    listener.onReceive(null, true, value,max)
                }
            }


        }
}
