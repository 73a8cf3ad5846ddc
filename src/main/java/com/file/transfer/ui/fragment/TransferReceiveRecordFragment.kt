/*
 * Shows the received files of one media type, in a grid for type 1 and a linear list otherwise.
 * The type is read from the saved state or the fragment arguments. Pages come from
 * ReceiveRecordViewmodel: getData resets or keeps the page counter for that type and asks the view
 * model for data. The observer registered in createObserver then replaces the adapter data when
 * that counter equals 1 and appends it otherwise. Separately, a TransferHelper receive listener,
 * added in initView and removed in onDestroyView, puts new files of the same type at the top or
 * removes entries. The first load happens on the first onResume only.
 */
package com.file.transfer.ui.fragment

import ad.log.core.DpConverter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import ad.log.core.ReceiveFile
import ad.log.core.RefreshLayout
import ad.log.core.VideoThumbnailLoader
import ad.log.core.hide
import ad.log.core.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.file.transfer.database.AppDatabase
import com.file.transfer.databinding.FragmentTransferReceiveRecordBinding
import com.file.transfer.decoration.GridSpacingItemDecoration
import com.file.transfer.decoration.LinearSpacingItemDecoration
import com.file.transfer.transfer.helper.TransferHelper
import com.file.transfer.ui.adapter.ReceiveRecordAdapter
import com.file.transfer.viewmodel.ReceiveRecordViewmodel
import nu.vellania.catalyst.base.fragment.BaseVmFragment

class TransferReceiveRecordFragment :
    BaseVmFragment<FragmentTransferReceiveRecordBinding, ReceiveRecordViewmodel>() {
    /**
     * Media type of this page, -1 until initView reads it; compared with ReceiveFile.type and with
     * the when branches 1, 2 and 3.
     */
    private var mediaType: Int? = -1

    private val mReceiveRecordAdapter by lazy { ReceiveRecordAdapter() }
    /**
     * Guards onResume so the initial page is requested on the first resume only, not each time the
     * fragment returns to the foreground.
     */
    private var firstLoad = true

    private val mTransferListener = object : TransferHelper.ReceiveListener {
        override fun onReceive(file: ReceiveFile?, add: Boolean, index: Int, total: Int) {
            // Events for other media types are ignored, and the isDetached and activity checks
            // stop view updates once the fragment or its host is gone.
            if ((mediaType == file?.type) && !isDetached && !mActivity.isDestroyed) {
                binding.tvNoData.hide()
                binding.rvList.show()
                if (add) {//新接收的文件插到列表顶部
                    file?.let {
                        mReceiveRecordAdapter.addData(0, it)
                    }
                    // The file was inserted above the current first item, so scrolling to 0 brings
                    // it into view.
                    binding.rvList.scrollToPosition(0)
                } else {
                    //从列表中移除
                    val indexOf = mReceiveRecordAdapter.data.indexOf(file)
                    // indexOf relies on ReceiveFile equality, so the removed entry must compare
                    // equal to the one held by the adapter; a file not in the list gives -1 and
                    // nothing changes.
                    if (indexOf != -1) {
                        file?.let {
                            mReceiveRecordAdapter.remove(indexOf)
                        }
                    }
                }
            }
        }
    }


    /**
     * Left empty; the first page is requested from onResume instead.
     */
    override fun lazyLoadData() {

    }

    /**
     * With isRefresh true, the page counter of the current type is reset to 0 before the request.
     * Otherwise the counter is kept, and the progress bar is shown only while it is still 0, which
     * marks a first load rather than a load-more. A type other than 1, 2 or 3 skips the counter
     * handling but still calls the view model.
     */
    private fun getData(isRefresh: Boolean? = false) {

        when (mediaType) {
            1 -> {
                if (isRefresh == true) {
                    mViewModel.imgPage = 0
                } else {
                    if (mViewModel.imgPage == 0)
                        binding.pbLoad.show()
                }
            }
            2 -> {

                if (isRefresh == true) {
                    mViewModel.videoPage = 0
                } else {
                    if (mViewModel.videoPage == 0) {
                        binding.pbLoad.show()
                    }
                }
            }
            3 -> {
                if (isRefresh == true) {
                    mViewModel.contactPage = 0
                } else {
                    if (mViewModel.contactPage == 0)
                        binding.pbLoad.show()
                }
            }
        }
        // A null mediaType is passed as -1. The callback only hides the progress bar; the list
        // itself is updated by the LiveData observers in createObserver.
        mViewModel.getFilesByMediaType(mediaType ?: -1) {
            binding.pbLoad.hide()


        }

    }

    /**
     * No-op, as is dismissLoading; loading is shown with pbLoad and the refresh layout instead.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTransferReceiveRecordBinding =
        FragmentTransferReceiveRecordBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        // Saved state is read before arguments, so a recreated fragment keeps its type; each
        // source falls back to -1 when the key is absent.
        mediaType =
            savedInstanceState?.getInt("media_type", -1) ?: arguments?.getInt("media_type", -1)

        "媒体类型=$mediaType"
        // getData goes through the view model, which depends on this DAO being assigned first.
        mViewModel.receiveFileDao = AppDatabase.getDatabase(mActivity).ReceiveFileDao()
        binding.run {
            initRV()
            // Pull-to-refresh resets the page counter through getData(true); load-more keeps it
            // and requests the next page.
            srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getData(true)
                }

            })
        }

        //已接收
        TransferHelper.addReceiveListener(mTransferListener)
    }

    private fun initRV() {
        // Type 1 items open their path as an image and type 2 items as a video; type 3 does
        // nothing on click. A missing item or path passes an empty string.
        mReceiveRecordAdapter.setOnItemClickListener { adapter, view, position ->
            when (mReceiveRecordAdapter.getItem(position)?.type) {
                1 -> {
                    VideoThumbnailLoader.openImage(
                        mActivity,
                        mReceiveRecordAdapter.getItem(position)?.path ?: ""
                    )
                }
                2 -> {
                    VideoThumbnailLoader.openVideo(
                        mActivity,
                        mReceiveRecordAdapter.getItem(position)?.path ?: ""
                    )
                }
                3 -> {}
            }
        }
        when (mediaType) {
            1 -> {
                // Type 1 uses a 4-column grid; the decoration below is given the same span count
                // of 4 so its spacing matches the columns.
                val gridLayoutManager = GridLayoutManager(mActivity, 4)
                binding.run {
                    // Without an item animator, top inserts and page appends are redrawn without
                    // animation.
                    rvList.itemAnimator = null
                    rvList.addItemDecoration(
                        GridSpacingItemDecoration(
                            4, DpConverter.dp2px(3), DpConverter.dp2px(6),
                            false
                        )
                    )
                    rvList.layoutManager = gridLayoutManager
                    rvList.adapter = mReceiveRecordAdapter
                }

            }

            else -> {
                val layoutManager = LinearLayoutManager(mActivity)

                binding.run {
                    rvList.itemAnimator = null
                    // Type 2 passes 6dp as the first spacing argument; every other linear type
                    // passes 0.
                    rvList.addItemDecoration(
                        LinearSpacingItemDecoration(
                            if (mediaType == 2) {
                                DpConverter.dp2px(6)
                            } else {
                                0
                            },
                            0, false
                        )
                    )
                    rvList.layoutManager = layoutManager
                    rvList.adapter = mReceiveRecordAdapter
                }
            }
        }
    }

    /**
     * Subscribes only to the LiveData of this page's type, so mediaType must already be set when
     * this runs. All three branches apply the same rules, based on the page counter the view model
     * holds when a list arrives.
     */
    override fun createObserver() {
        when (mediaType) {
            1 -> {
                mViewModel.imgLiveData.observe(this) { list ->
                    if (mActivity.isDestroyed) return@observe
                    "获取图片数据:${list.size}"
                    binding.run {
                        pbLoad.hide()
                        srl.finishRefresh()
                        srl.finishLoadMore()
                        // An empty list at counter 1 shows the no-data hint and leaves the
                        // load-more settings untouched. Otherwise load-more is enabled, and an
                        // empty list marks that there is no more data. Example: counter 3 with an
                        // empty list sets no-more-data and appends nothing.
                        if (mViewModel.imgPage == 1 && list.size <= 0) {
                            tvNoData.show()
                        } else {
                            srl.setEnableLoadMore(true)
                            tvNoData.hide()
                            srl.setNoMoreData(list.size <= 0)
                        }
                        // At counter 1 the list replaces the adapter data, which also clears the
                        // list when the first page is empty; any other counter appends.
                        if (mViewModel.imgPage == 1) {
                            srl.setEnableRefresh(true)
                            mReceiveRecordAdapter.setNewData(list)
                        } else {
                            mReceiveRecordAdapter.addData(list)
                        }

                    }
                }
            }
            2 -> {
                mViewModel.videoLiveData.observe(this) { list ->
                    if (mActivity.isDestroyed) return@observe
                    binding.run {
                        pbLoad.hide()
                        srl.finishRefresh()
                        srl.finishLoadMore()
                        if (mViewModel.videoPage == 1 && list.size <= 0) {
                            tvNoData.show()
                        } else {
                            srl?.setEnableLoadMore(true)
                            tvNoData.hide()
                            srl?.setNoMoreData(list.size <= 0)
                        }
                        if (mViewModel.videoPage == 1) {
                            srl.setEnableRefresh(true)
                            mReceiveRecordAdapter.setNewData(list)
                        } else {
                            mReceiveRecordAdapter.addData(list)
                        }

                    }
                }
            }
            3 -> {
                mViewModel.contactLiveData.observe(this) { list ->
                    if (mActivity.isDestroyed) return@observe
                    binding.run {
                        pbLoad.hide()
                        srl.finishRefresh()
                        srl.finishLoadMore()
                        if (mViewModel.contactPage == 1 && list.size <= 0) {
                            tvNoData.show()
                        } else {
                            srl?.setEnableLoadMore(true)
                            tvNoData.hide()
                            srl?.setNoMoreData(list.size <= 0)
                        }
                        if (mViewModel.contactPage == 1) {
                            srl.setEnableRefresh(true)
                            mReceiveRecordAdapter.setNewData(list)
                        } else {
                            mReceiveRecordAdapter.addData(list)
                        }

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removed before the view is destroyed, so the listener registered with TransferHelper
        // stops updating the binding views.
        TransferHelper.removeReceiveListener(mTransferListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(mActivity, false)
        if (firstLoad) {
            firstLoad = false
            // Not a refresh, so the counter is left as it is, and the progress bar shows if the
            // counter is 0.
            getData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null type is stored as -1, the same default initView uses when it reads the value
        // back.
        outState.putInt("media_type", mediaType ?: -1)
        super.onSaveInstanceState(outState)
    }
}
