package com.file.transfer

import ad.log.core.ReceiveFile
import android.content.Intent
import com.file.transfer.database.AppDatabase
import com.file.transfer.transfer.helper.TransferHelper
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.file.transfer.ui.activity.TransferActivity
import com.file.transfer.ui.adapter.ReceiveRecordAdapter
import com.file.transfer.ui.fragment.TransferReceiveRecordFragment
import com.file.transfer.ui.fragment.TransferRecordFragment
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The receive records: newest first by type, rows whose file is gone are pruned, an item opens in a viewer, new files come in live. */
@RunWith(RobolectricTestRunner::class)
class TransferRecordTest {
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() = Host.reset()

    private fun record(type: Int, name: String, time: Long, keepFile: Boolean = true, phone: String? = null): ReceiveFile {
        val file = File(Host.downloads(), (if (type == 1) "images/" else "contacts/") + name)
        if (keepFile) {
            file.parentFile?.mkdirs()
            file.writeBytes(Host.content(time, 64))
        }
        return ReceiveFile(type, name, file.absolutePath, 64, 0, if (type == 3) name else null, phone, time, time)
    }

    @Test
    fun recordsShowReceivedFilesPruneMissingOnesAndOpenAnItem() {
        val dao = AppDatabase.getDatabase(Host.app).ReceiveFileDao()
        io.submit {
            dao.insert(record(1, "old.jpg", 1_000))
            dao.insert(record(1, "new.jpg", 2_000))
            dao.insert(record(1, "gone.jpg", 3_000, keepFile = false))
            dao.insert(record(3, "Bob", 4_000, phone = "13900002222"))
        }.get()

        val home = Host.launch(TransferActivity::class.java)
        Host.click(home.findViewById(R.id.tv_transfer_record))
        val records = Host.screen<TransferRecordFragment>()!!
        fun page(type: Int) = records.childFragmentManager.fragments.filterIsInstance<TransferReceiveRecordFragment>()
            .first { it.arguments?.getInt("media_type") == type }
        fun shown(type: Int) = (page(type).binding.rvList.adapter as ReceiveRecordAdapter).data

        assertTrue(Host.await { shown(1).size == 2 && shown(3).size == 1 })
        assertEquals(listOf("new.jpg", "old.jpg"), shown(1).map { it.name })
        assertEquals("13900002222", shown(3).single().phone)
        assertEquals(listOf("Bob", "new.jpg", "old.jpg"), io.submit<List<String>> { dao.getAll().map { it.name ?: "" } }.get().sorted())

        TransferHelper.recordReceived(record(1, "live.jpg", 5_000), 1, 1)
        assertEquals("live.jpg", shown(1).first().name)

        val list = page(1).binding.rvList
        assertTrue(Host.await { list.findViewHolderForAdapterPosition(1) != null })
        Host.click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val view = Host.otherIntents.last()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/*", view.type)
        assertEquals(Host.app.packageName + ".transfer.fileprovider", view.data!!.authority)

        // turning the device keeps the records screen
        val screen = Host.started.last { it.get() is BaseReplaceFragmentActivity }.recreate().get()
        assertFalse(screen.isFinishing)
        assertTrue((screen as BaseReplaceFragmentActivity).supportFragmentManager.fragments.any { it is TransferRecordFragment })
    }
}
