/*
 * Binds each ZFileBean row for one of four file categories, picked by `type` at bind time, into
 * the supplied layout. `convert` branches on `type`: videos load a thumbnail plus the title, and
 * in list mode also the size and a formatted duration; docs choose an icon from the handler class
 * resolved for the path; pictures show an image and title; audio shows title and size. Only the
 * video and doc branches handle deletion. There, `updateDeleteStatus` sets a shared flag and
 * rebinds every row, each row's selection icon follows `item.isDelete`, and taps report the row's
 * data index to `deleteClick`.
 */
package com.ellefen.wenjianguanjia.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.innobi.cleanpro.R
import com.quatatec.cleanking.bean.clean.FileType
import com.quatatec.cleanking.utils.clean.DateUtils
import com.zp.z_file.content.ZFileBean
import ad.log.core.DocFileHandler
import ad.log.core.PptFileHandler
import ad.log.core.PdfFileHandler
import ad.log.core.FileImageLoader
import ad.log.core.XlsFileHandler
import ad.log.core.FileTypeResolver

class ItemsAdapter(@LayoutRes layout : Int, type: FileType, datas: MutableList<ZFileBean>, isGridStyle: Boolean = false) : BaseQuickAdapter<ZFileBean, BaseViewHolder>(layout, datas) {

    var detailClick: ((Int) -> Unit)? = null
    /**
     * Receives the data-list index of a tapped selection icon; while null, taps on the icon do
     * nothing.
     */
    var deleteClick: ((Int) -> Unit)? = null

    /**
     * Read in `convert` on every bind, so a change shows only on rows bound after it; the layout
     * must contain the view ids that the chosen branch looks up.
     */
    var type: FileType = type

    var datas: MutableList<ZFileBean> = datas

    /**
     * In grid mode, video rows skip setting the size and date text.
     */
    private var isGridStyle: Boolean = isGridStyle

    private var isShowDelete = false

    /**
     * A full rebind is needed because each row reads `isShowDelete` only while it is being bound.
     */
    fun updateDeleteStatus(isShowDelete: Boolean) {
        this.isShowDelete = isShowDelete
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        when(type) {
            FileType.VIDEOS -> {
                val imageView = helper.getView<ImageView>(R.id.item_icon)
                FileImageLoader.getInstance().loadImage(item.filePath,imageView)
                helper.setText(R.id.item_tv_title, item.fileName)

                var deleteImgView = helper.getView<ImageView>(R.id.iv_is_select)
                if (!isGridStyle) {
                    helper.setText(R.id.tv_size, item.size)
                    // Shows the duration, formatted by `DateUtils.timeFormat`, in the date view.
                    helper.setText(R.id.item_tv_date, DateUtils.timeFormat(item.originalduration))
                    // `== true` treats a null `isDelete` as unselected.
                    deleteImgView.setImageResource(if (item.isDelete == true) R.drawable.ic_audio_delete_select else
                        R.drawable.ic_audio_delete_normal)
                } else {
                    deleteImgView.setImageResource(if (item.isDelete == true) R.drawable.ic_audio_delete_select else
                        R.drawable.ic_audio_delete_normal)
                }
                deleteImgView.visibility = if (isShowDelete) View.VISIBLE else View.GONE

                deleteImgView.setOnClickListener {
                    // Subtracting the header count turns the holder's adapter position into a data
                    // index; with one header, position 3 becomes index 2.
                    deleteClick?.invoke(helper.adapterPosition-headerLayoutCount)
                }
            }
            FileType.DOCS -> {
                // A path that resolves to none of the four handler classes gets the text icon.
                val fileHandler = FileTypeResolver.resolve(item.filePath)

                val iconId = when (fileHandler) {
                    is DocFileHandler -> R.drawable.clean_icon_doc
                    is XlsFileHandler -> R.drawable.clean_icon_xls
                    is PptFileHandler -> R.drawable.clean_icon_ppt
                    is PdfFileHandler -> R.drawable.clean_icon_pdf
                    else -> R.drawable.clean_icon_txt
                }

                val name = item.fileName
                val deleteImgView = helper.getView<ImageView>(R.id.iv_is_select)

                helper.setImageResource(R.id.iv_document_icon, iconId)
                helper.setText(R.id.tv_document_name, name)
                deleteImgView.visibility = if (isShowDelete) View.VISIBLE else View.GONE
                if (!isGridStyle) {
                    deleteImgView.setImageResource(if (item.isDelete == true) R.drawable.ic_audio_delete_select else
                        R.drawable.ic_audio_delete_normal)
                } else {
                    deleteImgView.setImageResource(if (item.isDelete == true) R.drawable.ic_audio_delete_select else
                        R.drawable.ic_audio_delete_normal)
                }
                deleteImgView.setOnClickListener {
                    deleteClick?.invoke(helper.adapterPosition-headerLayoutCount)
                }
            }
            // Picture and audio rows never touch the selection view, so `isShowDelete` and
            // `deleteClick` have no effect on them.
            FileType.PICS -> {
                FileImageLoader.getInstance().loadImage(item.filePath, helper.getView(R.id.item_icon))
                helper.setText(R.id.item_tv_title, item.fileName)
            }
            FileType.AUDIO -> {
                helper.setText(R.id.item_tv_title, item.fileName)
                helper.setText(R.id.tv_size, item.size)
            }
        }

    }
}
