package com.file.transfer.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.file.transfer.R
import com.file.transfer.ui.fragment.TransferRecordFragment
import com.file.transfer.ui.fragment.TransferScanCodeFragment
import com.file.transfer.ui.fragment.TransferSendFragment

/** Entry of the file transfer: send, scan to receive, receive records. */
class TransferActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)
        open(R.id.tv_transfer_send) { TransferSendFragment() }
        open(R.id.tv_transfer_scan) { TransferScanCodeFragment() }
        open(R.id.tv_transfer_record) { TransferRecordFragment() }
    }

    private fun open(id: Int, fragment: () -> Fragment) {
        findViewById<View>(id).setOnClickListener { BaseReplaceFragmentActivity.start(fragment(), this) }
    }
}
