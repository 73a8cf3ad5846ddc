package ad.log.core

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide requests under the name these callers use. */
object ImageRequests {
    fun with(context: Context): RequestManager = Glide.with(context)
}
