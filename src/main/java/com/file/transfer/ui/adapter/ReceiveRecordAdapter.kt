/*
 * Binds each received-file record into a list row. convert picks one of three layout blocks by the
 * record's type, shows that block, hides the other two and fills it from the record, while
 * createViewBinding inflates the row binding that convert later gets through holder.binding.
 */
package com.file.transfer.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import ad.log.core.ImageLoader
import ad.log.core.ReceiveFile
import ad.log.core.UsageStatsHelper
import ad.log.core.dp
import ad.log.core.gone
import ad.log.core.visible
import com.file.transfer.databinding.ItemReceiveRecordBinding
import we.ketone.titration.adapter.BaseBindingAdapter

class ReceiveRecordAdapter: BaseBindingAdapter<ReceiveFile, ItemReceiveRecordBinding>() {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseBindViewHolder<ItemReceiveRecordBinding>?,
        item: ReceiveFile?
    ) {
        // Each branch sets the visibility of all three blocks, because rows are reused and a block
        // left visible from an earlier record would otherwise still show. A null item, or a type
        // other than 1, 2 or 3, leaves the row as it was.
        holder?.binding?.let {binding->
            when(item?.type) {
                1->{
                    binding.clImg.visible()
                    binding.clVideo.gone()
                    binding.clContacts.gone()
                    ImageLoader.load(item.path?:"", binding.ivImgPic, 6.dp)
                }
                2->{
                    binding.clVideo.visible()
                    binding.clImg.gone()
                    binding.clContacts.gone()
                    binding.tvVideoName.text = item.name
                    // A record with no size is formatted as zero bytes.
                    binding.tvVideoSize.text = UsageStatsHelper.formatBytes(item.size?:0L)
                    ImageLoader.load(item.path?:"", binding.ivVideoThumb, 6.dp)
                }
                3->{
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
    ): ItemReceiveRecordBinding {
        return ItemReceiveRecordBinding.inflate(inflater, parent, false)
    }

}
