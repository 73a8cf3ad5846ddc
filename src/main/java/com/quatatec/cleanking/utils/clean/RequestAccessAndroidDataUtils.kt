/*
 * Drives a storage-access flow for an activity and reports the outcome through one stored
 * callback. requestPermission saves the callback and checks two runtime permissions. On Android 11
 * and later it also checks for a persisted tree grant matching ANDROID_DATA_PATH. Missing
 * permissions are requested and the flow resumes in onRequestPermissionsResult. A missing tree
 * grant opens a document-tree picker, which resumes in onActivityResult and persists the chosen
 * grant. The host activity must forward both of its result callbacks here for the callback to
 * fire. goManagerFileAccess separately opens an all-files-access settings screen.
 */
package com.quatatec.cleanking.utils.clean

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils

import ad.log.core.StringDecoder

/**
 * android 11 之后访问 android/data
 */
object RequestAccessAndroidDataUtils {

    /**
     * Holds the callback from the latest requestPermission call and is never cleared, so every
     * later matching result invokes it again.
     */
    private var isPermissions: ((Boolean) -> Unit)? = null

    private const val REQUEST_CODE_STORAGE_MANAGER = 250
    private const val REQUEST_CODE_DOCUMENT_TREE = 251
    /**
     * onActivityResult does not match this code, so this screen's result falls into its else
     * branch and reports false.
     */
    private const val REQUEST_CODE_MANAGER_FILE_ACCESS_TREE = 20230302
    /**
     * Tree URI string that persisted grants are compared against and that seeds the picker's
     * starting location.
     */
    private val ANDROID_DATA_PATH = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * These are the permission names passed to ActivityCompat.requestPermissions when either
     * checked permission is missing.
     */
    private val permissionList: Array<String> = arrayOf()

    // android 11 之前无需单独授权 android/data
    private fun isGrantAndroidData(activity: Activity): Boolean {
        // Below API 30 there is no separate grant for this tree, so the method reports true
        // without reading persisted permissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JSON.toJSONString(
            activity.contentResolver.persistedUriPermissions
        )
        // A grant counts only if its URI string equals ANDROID_DATA_PATH exactly, so a grant on a
        // parent or child folder gives false.
        for (persistedUriPermission in activity.contentResolver.persistedUriPermissions) {
            if (persistedUriPermission.uri.toString() == ANDROID_DATA_PATH) return true
        }
        return false
    }

    // 跳转到 SAF界面 访问文件树
    private fun requestAccessAndroidData(activity: Activity) {
        // A finishing activity cannot start the picker, so the request is dropped and the stored
        // callback is left pending.
        if (activity.isFinishing) return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The wrapper's uri is handed to the picker as its initial-location extra on API 26 and
        // above.
        val documentFile = DocumentFile.fromTreeUri(
            activity,
            Uri.parse(ANDROID_DATA_PATH)
        )
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // Asks for a persistable read/write grant covering the tree prefix; onActivityResult
        // relies on it being persistable when it calls takePersistableUriPermission.
        intent.addFlags(
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            intent.putExtra(
                key,
                documentFile!!.uri
            )
        }
        // The picker's answer arrives in onActivityResult under REQUEST_CODE_DOCUMENT_TREE.
        activity.startActivityForResult(intent, REQUEST_CODE_DOCUMENT_TREE)
    }

    /**
     * 使用权限 访问文件管理器
     */
    fun goManagerFileAccess(activity: Activity) {
        // Nothing happens below Android 11 or when all-files access is already held, and this path
        // never touches the stored callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent =
                    Intent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )

                // The data URI is built by appending this app's package name to a decoded prefix.
                intent.data =
                    Uri.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppUtils.getAppPackageName())
                // If no activity handles the app-specific intent, a second intent without data is
                // started under the same request code; a failure there is not caught.
                try {
                    activity.startActivityForResult(
                        intent,
                        REQUEST_CODE_MANAGER_FILE_ACCESS_TREE
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()

                    activity.startActivityForResult(
                        Intent(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ),
                        REQUEST_CODE_MANAGER_FILE_ACCESS_TREE
                    )
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * SAF 界面回复
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful document-tree result with non-null data persists a grant;
        // cancellation, null data or any other request code reports false.
        if (requestCode == REQUEST_CODE_DOCUMENT_TREE &&
            data != null && resultCode == Activity.RESULT_OK
        ) {
            val alPersistablePermission = activity.contentResolver
            val uri = data.data
            val flag =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // Persisting the grant keeps it across restarts and makes it appear in
            // persistedUriPermissions, which isGrantAndroidData reads.
            alPersistablePermission.takePersistableUriPermission(uri!!, flag)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The callback receives a fresh check, so picking a different folder persists that
            // grant but still reports false.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isGrantAndroidData(activity)

            // 授权回调
            isPermissions?.invoke(isGrantAndroidData(activity))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 授权回调
            isPermissions?.invoke(false)
        }
    }

    /**
     * 应用回调回复
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // check permission
        if (requestCode == REQUEST_CODE_STORAGE_MANAGER ) {
            // check permission
            if (ContextCompat.checkSelfPermission(
                    activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ) == PackageManager.PERMISSION_GRANTED
            ) {

                // This branch runs only for REQUEST_CODE_STORAGE_MANAGER with both permissions
                // re-checked as granted. The passed permission and grant arrays are ignored, and
                // other request codes invoke nothing.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // On Android 11 and later a missing tree grant opens the picker instead of
                // reporting, which defers the result to onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // android 11
                    if (isGrantAndroidData(activity)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // 授权回调
                        isPermissions?.invoke(true)
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 跳转到 SAF 界面访问文件树
                        requestAccessAndroidData(activity)
                    }
                } else {
                    // 授权回调
                    isPermissions?.invoke(true)
                }
            } else {

                // If either permission is denied, a short toast is shown and false is reported.
                ToastUtils.showShort(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // 授权回调
                isPermissions?.invoke(false)
            }
        }
    }

    /**
     * 检查授权访问 storage
     */
    fun requestPermission(activity: Activity, callback: (Boolean) -> Unit) {
        // Any earlier callback is overwritten before checking, so only the newest caller hears
        // later outcomes.
        this.isPermissions = callback
        if (ContextCompat.checkSelfPermission(
                activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // check if Android 11
            // 检查是否为安卓11
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // check if access android data
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isGrantAndroidData(activity)
                // An existing tree grant reports true at once; otherwise the picker launches and
                // the answer comes later through onActivityResult.
                if (isGrantAndroidData(activity)) {
                    // 授权回调
                    isPermissions?.invoke(true)
                } else {
                    // 跳转到 SAF 界面访问文件树
                    requestAccessAndroidData(activity)
                }
            } else {
                // 授权回调
                isPermissions?.invoke(true)
            }
        } else {
            // The callback waits until onRequestPermissionsResult receives
            // REQUEST_CODE_STORAGE_MANAGER.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 申请读写权限
            ActivityCompat.requestPermissions(
                activity, permissionList,
                REQUEST_CODE_STORAGE_MANAGER
            )
        }
    }
}
