/*
 * Opens a TCP socket to the given address, sends a file-list request and parses the reply into
 * FileInfo records, then hands the open streams and list to sendConnectSuccess on the main thread.
 * The socket is kept in TransferHelper.sendSocket, so it stays reachable after this returns. A
 * timeout shows a toast, other I/O errors show the failure dialog, and any other exception is only
 * logged.
 */
package com.file.transfer.transfer.helper

import android.content.Context
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 发起连接
suspend fun sendConnectAttempt(ip: String?, port: Int, context: Context) {
    try {
        TransferHelper.sendSocket = Socket()
        // Waits at most 10000 ms for the connection; a longer wait throws SocketTimeoutException.
        TransferHelper.sendSocket?.connect(
            InetSocketAddress(
                ip,
                port
            ), 10000
        )
        val streamReader = DataInputStream(
            TransferHelper.sendSocket?.getInputStream()
        )
        val streamWriter = DataOutputStream(
            TransferHelper.sendSocket?.getOutputStream()
        )

        // 发送获取接受文件列表的命令
        streamWriter.writeUTF("REQUEST_FILE")
        // Flush so the command reaches the peer before readInt blocks waiting for the reply.
        streamWriter.flush()

        // 读取文件数量
        val fileCount = streamReader.readInt()
        // A count of zero or less skips the loop, and an empty list is passed on.
        val filesInfo = ArrayList<TransferHelper.FileInfo>()

        // 读取文件信息到 filesInfo
        for (i in 0 until fileCount) {
            // Reads must follow the sender's write order exactly (path, long, type int, then
            // type-specific extras), or every later field is misread.
            var path = streamReader.readUTF() // 文件路径
            val mimeSize = streamReader.readLong()
            val mediaId = streamReader.readInt()
            // These defaults stay in the record for types with no extra fields.
            var libId: String = ""
            var libFileName: String = ""
            var radioTime: Long = 0
            var _contact: Long = 0
            when (mediaId) {
                // 类型 2：额外附带一个 long 值
                2 -> {
                    radioTime = streamReader.readLong()
                }
                // 类型 3：额外附带字符串、路径、long 值和字符串
                3 -> {
                    libFileName = streamReader.readUTF()
                    // For type 3, this second path replaces the one read at the start of the
                    // record.
                    path = streamReader.readUTF() // 文件路径
                    _contact = streamReader.readLong()
                    libId = streamReader.readUTF()
                }
                else -> {}
            }
            val _audioPath = path
            val _fileName = libFileName
            val fileInfo = TransferHelper.FileInfo(
                mediaId,
                _audioPath,
                mimeSize,
                radioTime,
                libId,
                _fileName,
                _contact
            )
            filesInfo.add(fileInfo)
        }
        delay(500)
        // 切换到主线程更新 UI
        withContext(Dispatchers.Main) {
            sendConnectSuccess(
                streamWriter,
                streamReader,
                context,
                fileCount,
                filesInfo
            )
        }
    } catch (e: SocketTimeoutException) {
        // 切换到主线程处理 UI 操作
        withContext(Dispatchers.Main) {
            // SocketTimeoutException is a subclass of IOException, so this handler must stay ahead
            // of the IOException one to be reached.
            showConnectTimeoutToast(context)
        }
        e.printStackTrace() // 打印堆栈跟踪
    } catch (e: IOException) {
        // 切换到主线程处理 UI 操作
        withContext(Dispatchers.Main) {
            showConnectFailedDialog()
        }
        e.printStackTrace() // 打印堆栈跟踪
    } catch (e: Exception) {
        e.printStackTrace() // 打印堆栈跟踪
    }
}
