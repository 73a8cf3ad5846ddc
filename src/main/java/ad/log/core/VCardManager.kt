package ad.log.core

import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import java.io.File

/** Contacts to and from vCard (3.0) files: the name and the phone numbers. */
object VCardManager {
    fun exportVCard(context: Context, contactId: Long, file: File) {
        val resolver = context.contentResolver
        var name = ""
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts.DISPLAY_NAME),
            ContactsContract.Contacts._ID + " = ?", arrayOf(contactId.toString()), null
        )?.use { if (it.moveToFirst()) name = it.getString(0) ?: "" }
        val phones = ArrayList<String>()
        resolver.query(
            Phone.CONTENT_URI, arrayOf(Phone.NUMBER), Phone.CONTACT_ID + " = ?", arrayOf(contactId.toString()), null
        )?.use { while (it.moveToNext()) it.getString(0)?.let(phones::add) }
        file.parentFile?.mkdirs()
        file.writeText(buildString {
            append("BEGIN:VCARD\r\nVERSION:3.0\r\n")
            append("FN:").append(escape(name)).append("\r\n")
            append("N:;").append(escape(name)).append(";;;\r\n")
            phones.forEach { append("TEL;TYPE=CELL:").append(it).append("\r\n") }
            append("END:VCARD\r\n")
        })
    }

    /** Adds the contacts of a vCard file to the address book; errors are only logged. */
    fun importVCardQuietly(context: Context, file: File) {
        runCatching {
            var name = ""
            val phones = ArrayList<String>()
            val ops = ArrayList<ContentProviderOperation>()
            file.readLines().forEach { line ->
                val value = line.substringAfter(':', "")
                when {
                    line.startsWith("BEGIN:VCARD") -> { name = ""; phones.clear() }
                    line.startsWith("FN:") -> name = unescape(value)
                    line.startsWith("TEL") -> phones.add(value)
                    line.startsWith("END:VCARD") -> addContact(ops, name, phones)
                }
            }
            if (ops.isNotEmpty()) context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        }.onFailure { it.printStackTrace() }
    }

    private fun addContact(ops: ArrayList<ContentProviderOperation>, name: String, phones: List<String>) {
        val back = ops.size
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build()
        )
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, back)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, name).build()
        )
        phones.forEach {
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, back)
                    .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, it)
                    .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build()
            )
        }
    }

    private fun escape(s: String) = s.replace("\\", "\\\\").replace(",", "\\,").replace(";", "\\;")

    private fun unescape(s: String) = s.replace("\\,", ",").replace("\\;", ";").replace("\\\\", "\\")
}
