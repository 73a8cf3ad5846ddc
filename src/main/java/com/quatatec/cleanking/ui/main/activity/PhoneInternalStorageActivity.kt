/*
 * Shows the files of one FileType in a three-column grid and opens a tapped file in another app.
 * initView sets the status bar color and gives the object returned by
 * AppContextHolder.getScanner() a configuration plus image and file-type listeners. initData
 * starts the loading spinner, reads the type from the launch Intent and starts an async file query
 * filtered by that type's suffixes. It also creates the adapter. The query callback stops the
 * spinner and fills the adapter. A tap hands the item's path to openFile, which builds a
 * FileProvider Uri and a view Intent for it.
 */
package com.quatatec.cleanking.ui.main.activity

import ad.log.core.AppContextHolder
import ad.log.core.Logger2
import ad.log.core.MimeUtils
import ad.log.core.ViewUtils2
import ad.log.core.lLLiIlliLIIiLLllLIiIILliiIllILIiLiL
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.obvadex.common.vm.EmptyViewModel
import com.innobi.cleanpro.R
import com.innobi.cleanpro.databinding.ActivityPhoneInternalStorageBinding
import com.ellefen.wenjianguanjia.adapter.ItemsAdapter
import com.quatatec.cleanking.bean.clean.FileType
import com.quatatec.cleanking.utils.clean.MyFileImageListener
import com.quatatec.cleanking.utils.clean.MyFileTypeListener
import com.quatatec.cleanking.widget.statusbarcompat.StatusBarCompat
import com.zp.z_file.async.ZFileStipulateAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import nu.vellania.catalyst.base.activity.BaseVmActivity
import java.io.File

/**
 * @description 手机内部存储
 */
class PhoneInternalStorageActivity: BaseVmActivity<ActivityPhoneInternalStorageBinding, EmptyViewModel>() {
    /**
     * Resolved from the SEL_TYPE extra in initData; it picks both the query suffixes and the item
     * layout.
     */
    private var mType: FileType? = null
    /**
     * Created in initData and filled only by the showData callback; the click listener reads items
     * back from it.
     */
    private var mAdapter: ItemsAdapter? = null

    /**
     * Created in initData with an infinite repeat count, so it keeps running until hideLoading
     * cancels it.
     */
    private var rotateAnimation: ObjectAnimator? = null
    /**
     * Does nothing to the animator if initData has not created it yet, because of the safe call.
     */
    private fun hideLoading() {
        ViewUtils2.hide(binding.loadingLayout)
        rotateAnimation?.cancel()
    }

    /**
     * Maps mType to an item layout; for example VIDEOS with isGridStyle true gives
     * item_grid_video_layout. PICS gives item_file_image in both styles, and a type with no branch
     * gives 0.
     */
    private fun getItemLayoutResId(isGridStyle: Boolean = false): Int {
        return when (mType) {
            FileType.DOCS -> {
                if (isGridStyle) R.layout.item_document_grid
                else R.layout.item_document_list
            }
            FileType.VIDEOS -> {
                if (isGridStyle) R.layout.item_grid_video_layout
                else R.layout.item_file_video
            }
            FileType.PICS -> R.layout.item_file_image
            FileType.AUDIO -> {
                if (isGridStyle) R.layout.item_grid_audio_layout
                else R.layout.item_audio_layout
            }
            else -> 0
        }
    }

    private fun showData(filterArray: Array<String>) {
        // The callback runs once the query finishes. The spinner stops in every case. A null or
        // empty result shows a toast and leaves the adapter's current data unchanged. Otherwise
        // the list is cast to ArrayList and replaces the adapter data.
        val zFileStipulate = ZFileStipulateAsync(this) { list ->
            hideLoading()
            if (null == list || list.isEmpty()) {
                Toast.makeText(
                    this,
                    lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()),
                    Toast.LENGTH_SHORT
                ).show()
                return@ZFileStipulateAsync
            }
            mAdapter?.setNewData(list as ArrayList<ZFileBean>)
        }
        // Receives the suffix filter; the lambda above is what receives the resulting list.
        zFileStipulate.iLillLiLILlIlILLiIliIIllliiIiIlLLLlIiiI(filterArray)
    }

    private fun changeList(oldList: MutableList<ZFileBean>): ArrayList<ZFileBean> {
        val data = ArrayList<ZFileBean>()
        var j = 1
        oldList.forEach {
            if (j < 100) {
                data.add(it)
            }
            j++
        }
        return data
    }

    override fun initData() {
        // region mLoadingLayout
        ViewUtils2.show(binding.loadingLayout)
        // Animates a property of loadingIconImg, named by the decoded string, from 0 to 360. Each
        // cycle is linear, lasts 1000 ms and repeats until hideLoading cancels it.
        rotateAnimation = ObjectAnimator.ofFloat(
            binding.loadingIconImg,
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()),
            0f,
            360f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        // endregion

        val typeName = intent.getStringExtra(SEL_TYPE) ?: FileType.PICS.name
        // A missing extra falls back to the PICS name. If getTypeByName returns null, the !! on
        // the next line throws.
        mType = FileType.getTypeByName(typeName)
        showData(mType!!.suffixes)
        // Grid style is requested to match the three-column GridLayoutManager set just below.
        val layoutRes = getItemLayoutResId(true)
        mAdapter = ItemsAdapter(layoutRes, mType!!, mutableListOf())
        // 设置布局管理器
        binding.rvFiles.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvFiles.adapter = mAdapter

        binding.backImg.setOnClickListener {
            finish()
        }
        // The position check skips taps beyond the current data. A null filePath becomes an empty
        // string, which openFile ignores. Any exception from opening, such as FileProvider
        // rejecting a path outside its configured roots, is only logged.
        mAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
            if (position > baseQuickAdapter.data.size - 1) return@setOnItemClickListener
            val bean = mAdapter?.getItem(position) ?: return@setOnItemClickListener
            try {
                openFile(bean.filePath ?: "")
            } catch (e: Exception) {
                Logger2.log(
                    lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()) + e.message
                )
            }
        }
    }

    // 按文件类型取对应的 MIME 类型
    private fun getMimeType(file: File): String {
        // Lowercases the type from MimeUtils and maps it through a fixed table. Some case pairs
        // share one result, and anything unmatched gets the else value.
        return when (MimeUtils.getMimeType(file).lowercase()) {
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()),
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()) ->
                lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()) ->
                lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()),
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()) ->
                lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()) ->
                lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()),
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()) ->
                lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()) ->
                lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
            else -> lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * A path that does not exist on disk is skipped silently. The Uri authority is the package
     * name plus a suffix, and FileProvider throws if no provider matches that authority. Read
     * permission is granted on the Intent so the receiving app can open the content Uri. If no
     * activity resolves, the toast shows the raw MimeUtils type, not the mapped one from
     * getMimeType.
     */
    private fun openFile(filePath: String) {
        if (filePath.isEmpty()) return
        // 打开文件的方法
        // 通过filePath创建File对象
        val file = File(filePath)

        // 检查文件是否存在
        if (file.exists()) {
            // 创建一个Intent对象，用于启动Activity来打开文件
            val intent = Intent(
                lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
            )

            // 获取文件的MIME类型
            val mimeType = getMimeType(file)

            // 将文件表示为一个Uri对象，通过 FileProvider 获取
            val fileUri: Uri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName +
                    lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()),
                file
            )

            // 将文件的uri和mimetype设置到intent中
            intent.setDataAndType(fileUri, mimeType)

            // 授予文件读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // 确定是否有应用可以处理该Intent
            if (intent.resolveActivity(packageManager) != null) {
                // 启动Activity来打开文件
                startActivity(intent)
            } else {
                // 弹出Toast提示，告知用户没有应用可以打开该文件
                Toast.makeText(
                    this,
                    lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()) +
                        MimeUtils.getMimeType(file) +
                        lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * The two branches differ only in the boolean third argument passed to StatusBarCompat.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.view_title_bg), true)
        } else {
            StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.view_title_bg), false)
        }

        // region FileScanner
        val build = ZFileConfiguration.Build()
        // The builder receives the values 1, 4096 and 3 and two decoded strings, the last prefixed
        // by the app package name. It is then finished into the configuration object.
        build.IIlIiLilLlILLlILIlllILLILIliLillilI(1)
        build.lllilLlILllllILLilLLilILlLLIILiLLlL(4096)
        build.IilLlllIllLIIIIiILLIlILlllilliLlLLIlLI(3)
        build.lIlllliIILIIlLILiLiIlLlIIiLilliliLllL(
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
        )
        build.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(
            AppUtils.getAppPackageName() +
                lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
        )
        val configuration = build.lllLliiIIIiLIiliiliilIiiLiiillLlLlLiI()
        // The scanner gets both listeners and the new configuration in this method, before any
        // file is tapped.
        val scanner = AppContextHolder.getScanner()
        scanner.setImageLoadListener(MyFileImageListener())
        scanner.setConfiguration(configuration)
        scanner.setFileTypeListener(MyFileTypeListener())
        // endregion
    }

    /**
     * Inflates the view binding that the base activity uses as binding throughout this class.
     */
    override fun getBinding(inflater: LayoutInflater): ActivityPhoneInternalStorageBinding {
        return ActivityPhoneInternalStorageBinding.inflate(inflater)
    }


    /**
     * Left empty because the EmptyViewModel offers nothing to observe here.
     */
    override fun createObserver() {

    }

    /**
     * Left empty; the spinner is driven directly by initData and hideLoading instead.
     */
    override fun showLoading(message: String) {

    }

    /**
     * Left empty for the same reason; hideLoading does the dismissal.
     */
    override fun dismissLoading() {

    }

    companion object {
        /**
         * Extra key shared by start and initData; the value must be a name FileType.getTypeByName
         * accepts.
         */
        @JvmField
        val SEL_TYPE: String =
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun start(context: Context, selType: String) {
            // Launches with selType as a FileType name; initData reads it back under SEL_TYPE.
            val intent = Intent(context, PhoneInternalStorageActivity::class.java)
            intent.putExtra(SEL_TYPE, selType)
            context.startActivity(intent)
        }
    }
}
