package com.file.transfer.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** The receive records: the same tabs over the files received. */
class TransferRecordFragment : TransferSendFragment() {
    override val title = "接收记录"

    override val permissions: List<String> = emptyList()

    override fun page(mediaType: Int): Fragment =
        TransferReceiveRecordFragment().apply { arguments = bundleOf("media_type" to mediaType) }
}
