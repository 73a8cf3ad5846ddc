package com.quatatec.cleanking.utils.clean

import ad.log.core.FileImageListener
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Loads picture and video thumbnails with Glide. */
class MyFileImageListener : FileImageListener() {
    override fun loadImage(imageView: ImageView, file: File) {
        Glide.with(imageView).load(file).into(imageView)
    }
}
