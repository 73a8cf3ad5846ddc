package com.file.transfer.viewmodel

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.MediaStore
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.file.transfer.bean.MediaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/** Pages of the device's images and videos (MediaStore, newest first) and its contacts (by name), 40 a page. */
class TransferMediaViewmodel : BaseViewModel() {
    var imgPage = 0
    var videoPage = 0
    var contactPage = 1
    var mediaType = -1
    val limit = 40

    val allSelected = MutableLiveData(false)

    val imgLiveData = MutableLiveData<List<MediaBean>>()
    val videoLiveData = MutableLiveData<List<MediaBean>>()
    /** All contacts loaded so far: each page is added to the ones before. */
    val contactLiveData = MutableLiveData<List<MediaBean>>()
    private val contacts = ArrayList<MediaBean>()

    val totalImgCount = MutableLiveData(0)
    val totalVideoCount = MutableLiveData(0)
    val totalContactCount = MutableLiveData(0)

    /** The page counter advances before the query, so page 1 is the first page. */
    fun queryImages(activity: Activity, onError: () -> Unit) {
        imgPage++
        val offset = (imgPage - 1) * limit
        load(onError) {
            imgLiveData.postValue(queryMedia(activity.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, offset))
        }
    }

    fun queryVideos(activity: Activity, onError: () -> Unit) {
        videoPage++
        val offset = (videoPage - 1) * limit
        load(onError) {
            videoLiveData.postValue(queryMedia(activity.contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, offset))
        }
    }

    fun queryContacts(activity: Activity, onError: () -> Unit) {
        val offset = (contactPage - 1) * limit
        load(onError) {
            val resolver = activity.contentResolver
            totalContactCount.postValue(count(resolver, Phone.CONTENT_URI))
            val page = ArrayList<MediaBean>()
            resolver.query(
                Phone.CONTENT_URI, arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER),
                null, null, "${Phone.DISPLAY_NAME} ASC LIMIT $limit OFFSET $offset"
            )?.use {
                while (it.moveToNext()) {
                    val name = it.getString(1) ?: ""
                    page.add(MediaBean(type = 3, id = it.getLong(0), name = name, phone = it.getString(2) ?: "", contactName = name))
                }
            }
            synchronized(contacts) {
                contacts.addAll(page)
                contactPage++
                contactLiveData.postValue(ArrayList(contacts))
            }
        }
    }

    fun getImageCount(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { totalImgCount.postValue(count(activity.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) }
        }
    }

    fun getVideoCount(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { totalVideoCount.postValue(count(activity.contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) }
        }
    }

    private fun load(onError: () -> Unit, block: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { onError() }
            }
        }
    }

    private fun count(resolver: ContentResolver, uri: Uri): Int =
        resolver.query(uri, arrayOf(MediaStore.MediaColumns._ID), null, null, null)?.use { it.count } ?: 0

    private fun queryMedia(resolver: ContentResolver, uri: Uri, type: Int, offset: Int): List<MediaBean> {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        val projection = if (type == 2) columns + MediaStore.Video.VideoColumns.DURATION else columns
        val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resolver.query(uri, projection, Bundle().apply {
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.MediaColumns.DATE_ADDED))
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }, null)
        } else {
            resolver.query(uri, projection, null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC LIMIT $limit OFFSET $offset")
        }
        val list = ArrayList<MediaBean>()
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                val contentUri = ContentUris.withAppendedId(uri, id)
                list.add(
                    MediaBean(
                        type = type, id = id, name = it.getString(1), contentUri = contentUri, size = it.getLong(2),
                        duration = if (type == 2) it.getLong(3) else 0L,
                        videoThumb = if (type == 2) thumbnail(resolver, contentUri) else null
                    )
                )
            }
        }
        return list
    }

    private fun thumbnail(resolver: ContentResolver, uri: Uri) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            runCatching { resolver.loadThumbnail(uri, Size(320, 320), null) }.getOrNull()
        } else {
            null
        }
}
