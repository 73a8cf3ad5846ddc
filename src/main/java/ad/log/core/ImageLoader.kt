package ad.log.core

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/** Shows pictures with rounded corners of the given radius in pixels. */
object ImageLoader {
    fun display(bitmap: Bitmap, imageView: ImageView, radius: Int) {
        imageView.setImageDrawable(RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).apply {
            cornerRadius = radius.toFloat()
        })
    }

    fun load(path: String, imageView: ImageView, radius: Int) {
        Glide.with(imageView).load(File(path)).transform(CenterCrop(), RoundedCorners(maxOf(radius, 1))).into(imageView)
    }

    fun load(uri: Uri, imageView: ImageView, radius: Int) {
        Glide.with(imageView).load(uri).transform(CenterCrop(), RoundedCorners(maxOf(radius, 1))).into(imageView)
    }
}
