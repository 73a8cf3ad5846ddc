/*
 * Loads received-file records page by page for three media types, each with its own page counter
 * and LiveData. Each call advances the counter for its type. The first call for a type first
 * deletes records whose file no longer exists on disk. It then queries up to limit records at
 * offset (page-1)*limit and posts them from the IO dispatcher. Any throwable is printed and
 * reported through the error callback.
 */
package com.file.transfer.viewmodel

import ad.log.core.ReceiveFile
import ad.log.core.ReceiveFileDao
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

class ReceiveRecordViewmodel : BaseViewModel() {
    /**
     * Counts image pages already requested; it is incremented before the query, so the first call
     * reads page 1 at offset 0.
     */
    var imgPage = 0
    var videoPage = 0
    var contactPage = 0
    /**
     * Page size shared by all types; for page 3 the offset is (3-1)*40 = 80.
     */
    val limit = 40

    /**
     * Must be assigned before loading; while it is null, calls still advance the page counters but
     * post nothing.
     */
    var receiveFileDao: ReceiveFileDao? = null

    val imgLiveData = MutableLiveData<List<ReceiveFile>>()
    val videoLiveData = MutableLiveData<List<ReceiveFile>>()
    val contactLiveData = MutableLiveData<List<ReceiveFile>>()

    /**
     * Type 1, 2 or 3 selects the branch; any other value does nothing and leaves every counter
     * unchanged.
     */
    fun getFilesByMediaType(type: Int, errorListener: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (type) {
                    1 -> {
                        imgPage++
                        // On the first page, drop records whose files no longer exist
                        if (imgPage == 1) {
                            receiveFileDao?.getAll()?.forEach {
                                if (!File(it.path ?: "").exists()) receiveFileDao?.delete(it)
                            }
                        }
                        // Each post replaces the LiveData value with only this page, not an
                        // accumulated list, and an empty page is still posted.
                        receiveFileDao?.queryByTypeOrdered(type, limit, offset = (imgPage - 1) * limit)
                            ?.let { list ->
                                imgLiveData.postValue(list)
                            }
                    }

                    2 -> {
                        // Same flow as the image branch, using the video counter and LiveData.
                        videoPage++
                        if (videoPage == 1) {
                            receiveFileDao?.getAll()?.forEach {
                                if (!File(it.path ?: "").exists()) receiveFileDao?.delete(it)
                            }
                        }
                        receiveFileDao?.queryByTypeOrdered(type, limit, offset = (videoPage - 1) * limit)
                            ?.let { list ->
                                videoLiveData.postValue(list)
                            }
                    }

                    3 -> {
                        contactPage++
                        if (contactPage == 1) {
                            receiveFileDao?.getAll()?.forEach {
                                if (!File(it.path ?: "").exists()) receiveFileDao?.delete(it)
                            }
                        }
                        receiveFileDao?.queryByTypeOrdered(type, limit, offset = (contactPage - 1) * limit)?.let {
                            contactLiveData.postValue(it)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Runs on the IO dispatcher's thread, not the main thread, and the page counter
                // stays advanced after a failure.
                errorListener()
            }
        }
    }
}
