/*
 * Lists files in a RecyclerView, showing each entry's name, time and size, and opens a tapped
 * image through a media content URI. onCreateViewHolder inflates a row, and onBindViewHolder
 * passes the FileEntity to SuperViewHolder.setData. It also sets a click listener that resolves
 * the file with getImageContentUri before starting an activity for that URI. The adapter only
 * reads datas.
 */
package com.quatatec.cleanking.ui.main.adapter

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.innobi.cleanpro.R
import com.quatatec.cleanking.ui.main.bean.FileEntity

import java.io.File

import ad.log.core.StringDecoder

class ImageTextShowAdapter(val context: Context, private var datas: List<FileEntity>) :
        RecyclerView.Adapter<ImageTextShowAdapter.SuperViewHolder>() {
    private fun getItem(position: Int): FileEntity {
        return datas[position]
    }
    /**
     * Queries the external images collection for a row matching the file's absolute path and
     * builds a content URI from its id. If no row matches, an existing file is inserted and the
     * URI returned by insert is used. A missing file gives null.
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath;
        val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                arrayOf(filePath), null);
        // Only the first matching row is read, and the cursor is closed on both branches.
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), byteArrayOf())));
            cursor.close()
            // For example, an id of 42 yields the images collection URI with "/42" appended.
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            cursor?.close()
            if (imageFile.exists()) {
                // Not yet in the media store: register the file to obtain a content URI
                val values = ContentValues();
                values.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), filePath);
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                null;
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: SuperViewHolder, position: Int) {
        val fileItem: FileEntity = getItem(position)
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item, so a recycled row opens its current file.
        holder.itemView.setOnClickListener {
            val file = File(fileItem.path);
            // Files deleted since the list was built are ignored without feedback.
            if (!file.exists()) {
                return@setOnClickListener
            }
            val imageContentUri = getImageContentUri(context, file)
            // A null URI, from a missing file or a failed insert, means no activity is started.
            if (imageContentUri != null) {
                val intent= Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                intent.setDataAndType(imageContentUri, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                context.startActivity(intent)
            }
        }
        holder.setData(fileItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuperViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_image_text_list, parent, false)
        return SuperViewHolder(view)
    }

    class SuperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameTxt: TextView = itemView.findViewById(R.id.item_super_nameTxt)
        private val dateTxt: TextView = itemView.findViewById(R.id.item_super_dateTxt)
        private val sizeTxt: TextView = itemView.findViewById(R.id.item_super_sizeTxt)

        /**
         * Picks the unit by powers of 1024, and below 1024 the raw count is returned with no
         * suffix. For example, 2048 takes the second branch and formats 2048 / 1024.0 = 2.0 before
         * appending that branch's suffix. Values from 1024³ up use the last branch.
         */
        fun getProgressFormatted(fileSize: Int): String {
            return when {
                fileSize < 1024 -> fileSize.toString()
                fileSize < 1024 * 1024 -> String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fileSize / 1024.0f) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fileSize < 1024 * 1024 * 1024 -> String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fileSize / (1024.0f * 1024)) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else -> String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fileSize / (1024.0f * 1024 * 1024)) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        fun setData(item: FileEntity) {
            nameTxt.text = item.displayName
            dateTxt.text = item.time
            // The Long size is narrowed to Int before formatting.
            sizeTxt.text = getProgressFormatted(item.size.toInt());
        }

    }


}
