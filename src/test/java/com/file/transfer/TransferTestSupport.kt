package com.file.transfer

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.file.transfer.database.AppDatabase
import com.file.transfer.scan.camera.CameraStandIn
import com.file.transfer.scan.manager.ScanManager
import com.file.transfer.transfer.helper.TransferHelper
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.Random
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowWifiInfo

/** What the host gives the app in these tests: Wi-Fi on 127.0.0.1, media and contacts, a camera, and the activities it starts. */
object Host {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Clears what the process keeps between tests: the transfer sockets and lists, the database, the fakes. */
    fun reset() {
        // Robolectric makes a new Application for each test: utilcode's activity tracking follows it.
        com.blankj.utilcode.util.Utils.init(app)
        TransferHelper.stopReceive()
        TransferHelper.closeSend()
        TransferHelper.sendSocket = null
        TransferHelper.receiveSocket = null
        TransferHelper.serverSocket = null
        TransferHelper.mediaBeans = emptyList()
        TransferHelper.receiveListeners.clear()
        TransferHelper.sendListeners.clear()
        TransferHelper.markStopped()
        TransferHelper::class.java.getDeclaredField("receiveFileDao").apply { isAccessible = true }.set(TransferHelper, null)
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
            (it.get(null) as AppDatabase?)?.close()
            it.set(null, null)
        }
        ScanManager.stopBackgroundThread()
        CameraStandIn.close()
        CameraStandIn.show(null)
        FakeMediaProvider.images.clear()
        FakeMediaProvider.videos.clear()
        FakeContactsProvider.contacts.clear()
        FakeContactsProvider.inserted.clear()
        started.clear()
        otherIntents.clear()
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    fun wifiOnLoopback() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(wifi).setConnectionInfo(info)
    }

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** Runs one due main-looper task, or lets 10 ms pass; then builds any activity the app started. */
    fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        if (!looper.isIdle) looper.runOneTask() else {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        follow()
    }

    fun await(seconds: Int = 20, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) step()
        return condition()
    }

    val started = ArrayList<ActivityController<out Activity>>()
    val otherIntents = ArrayList<Intent>()

    /** Builds the app's activities that were started, as the host would; other intents are kept. */
    fun follow() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            val name = intent.component?.className
            if (name == null || !name.startsWith("com.file.transfer")) {
                otherIntents.add(intent)
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            started.add(Robolectric.buildActivity(cls, intent).setup())
        }
    }

    fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { follow() }

    /** The fragment of the given type in the newest live transfer screen. */
    inline fun <reified F : Fragment> screen(): F? = started.asReversed().map { it.get() }
        .filter { it is BaseReplaceFragmentActivity && !it.isFinishing }
        .firstNotNullOfOrNull { (it as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull() }

    inline fun <reified F : Fragment> screens(): List<F> = started.map { it.get() }.filterIsInstance<BaseReplaceFragmentActivity>()
        .flatMap { it.supportFragmentManager.fragments.filterIsInstance<F>() }

    fun click(view: View) {
        view.performClick()
        follow()
    }

    fun qrCode(text: String, size: Int = 200): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        for (x in 0 until size) for (y in 0 until size) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    fun bitmapOf(drawable: Drawable?): Bitmap? = when (drawable) {
        is BitmapDrawable -> drawable.bitmap
        is androidx.core.graphics.drawable.RoundedBitmapDrawable -> drawable.bitmap
        else -> null
    }

    /** Holds a picture in front of the camera and lets the scan screen's surface come up. */
    fun showToCamera(picture: Bitmap?, surfaceView: android.view.SurfaceView) {
        CameraStandIn.show(picture)
        val holder = shadowOf(surfaceView).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder as SurfaceHolder) }
    }

    fun downloads(): File = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.packageName
    )

    /** Same bytes on both sides: file i of a seed. */
    fun content(seed: Long, size: Int): ByteArray = ByteArray(size).also { Random(seed).nextBytes(it) }
}

/** MediaStore rows for images and videos, answering the queries the app makes. */
class FakeMediaProvider : ContentProvider() {
    class Row(val id: Long, val name: String, val path: String, val size: Long, val dateAdded: Long, val duration: Long = 0)

    companion object {
        val images = ArrayList<Row>()
        val videos = ArrayList<Row>()

        fun addImage(id: Long, name: String, bytes: ByteArray): File {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            images.add(Row(id, name, file.absolutePath, file.length(), 1000 + id))
            return file
        }
    }

    override fun onCreate() = true

    private fun rows(uri: Uri): List<Row> {
        val list = if (uri.pathSegments.contains("video")) videos else images
        val id = uri.lastPathSegment?.toLongOrNull()
        return if (id != null) list.filter { it.id == id } else list.sortedByDescending { it.dateAdded }
    }

    private fun cursor(projection: Array<out String>?, rows: List<Row>): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        val cursor = MatrixCursor(columns)
        rows.forEach { row ->
            cursor.addRow(columns.map {
                when (it) {
                    MediaStore.MediaColumns._ID -> row.id
                    MediaStore.MediaColumns.DISPLAY_NAME -> row.name
                    MediaStore.MediaColumns.SIZE -> row.size
                    @Suppress("DEPRECATION") MediaStore.MediaColumns.DATA -> row.path
                    MediaStore.Video.VideoColumns.DURATION -> row.duration
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        cursor(projection, rows(uri))

    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        val all = rows(uri)
        val offset = queryArgs?.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0) ?: 0
        val limit = queryArgs?.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT, Int.MAX_VALUE) ?: Int.MAX_VALUE
        return cursor(projection, all.drop(offset).take(limit))
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The address book: contacts with one phone each; inserts (an imported vCard) are kept as rows of values. */
class FakeContactsProvider : ContentProvider() {
    class Contact(val id: Long, val name: String, val phone: String)

    companion object {
        val contacts = ArrayList<Contact>()
        val inserted = ArrayList<Pair<Uri, ContentValues>>()
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(ContactsContract.Contacts._ID)
        val cursor = MatrixCursor(columns)
        val id = args?.firstOrNull()?.toLongOrNull()
        contacts.filter { id == null || it.id == id }.sortedBy { it.name }.forEach { c ->
            cursor.addRow(columns.map {
                when (it) {
                    ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID -> c.id
                    ContactsContract.Contacts.DISPLAY_NAME -> c.name
                    ContactsContract.CommonDataKinds.Phone.NUMBER -> c.phone
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted.add(uri to ContentValues(values))
        return Uri.withAppendedPath(uri, inserted.size.toString())
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
