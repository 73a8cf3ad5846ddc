/*
 * Binds selectable media entries into a list row. convert shows the block for the entry's type (1,
 * 2 or 3), hides the other two, fills the shown block and wires its checkbox so that ticking it
 * writes the selected flag back into the MediaBean. The selection is stored on the bean, not in
 * the view, so a row that is bound again takes its tick state from item.selected.
 * createViewBinding inflates the row binding that convert receives through the holder.
 */
package com.file.transfer.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import ad.log.core.ImageLoader
import com.bumptech.glide.Glide
import ad.log.core.UsageStatsHelper
import ad.log.core.dp
import ad.log.core.gone
import ad.log.core.visible
import com.file.transfer.R
import com.file.transfer.bean.MediaBean
import com.file.transfer.databinding.ItemSendMediaListBinding
import we.ketone.titration.adapter.BaseBindingAdapter

class SendMediaListAdapter: BaseBindingAdapter<MediaBean, ItemSendMediaListBinding>() {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseBindViewHolder<ItemSendMediaListBinding>?,
        item: MediaBean?
    ) {
        holder?.binding?.let {binding->
            when(item?.type) {
                1->{
                    binding.cbImgSelectPic.isChecked = item.selected
                    // The listener looks up the entry by the holder's layout position at the
                    // moment of the toggle instead of capturing item, so the flag goes to
                    // whichever entry the row shows then.
                    binding.cbImgSelectPic.setOnCheckedChangeListener { _, isChecked ->
                        getItem(holder.layoutPosition)?.selected = isChecked
                    }
                    binding.clImg.visible()
                    binding.clVideo.gone()
                    binding.clContacts.gone()
                    // The image is loaded only when the entry has a content URI.
                    item.contentUri?.let {
                        ImageLoader.load(it, binding.ivImgPic, 6.dp)
                    }
                }
                2->{
                    binding.cbVideoSelectVideo.isChecked = item.selected
                    binding.cbVideoSelectVideo.setOnCheckedChangeListener { _, isChecked ->
                        getItem(holder.layoutPosition)?.selected = isChecked
                    }
                    binding.clVideo.visible()
                    binding.clImg.gone()
                    binding.clContacts.gone()
                    // Glide shows the default background drawable until videoThumb has loaded.
                    Glide.with(mContext).asDrawable().placeholder(R.drawable.media_load_default_bg)
                        .load(item.videoThumb)
                        .into(binding.ivVideoThumb)
                    binding.tvVideoName.text = item.name
                    // An entry with no size is shown as zero bytes.
                    binding.tvVideoSize.text = UsageStatsHelper.formatBytes(item.size?:0L)
                }
                3->{
                    binding.cbContactsSelectPhone.isChecked = item.selected
                    binding.cbContactsSelectPhone.setOnCheckedChangeListener { _, isChecked ->
                        getItem(holder.layoutPosition)?.selected = isChecked
                    }
                    binding.clContacts.visible()
                    binding.clImg.gone()
                    binding.clVideo.gone()
                    binding.tvContactsName.text = item.contactName
                    binding.tvContactsMobile.text = item.phone
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSendMediaListBinding {
        return ItemSendMediaListBinding.inflate(inflater, parent, false)
    }
}
