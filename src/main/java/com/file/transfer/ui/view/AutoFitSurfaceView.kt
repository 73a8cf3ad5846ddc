package com.file.transfer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.roundToInt

/** A SurfaceView that keeps the camera preview's aspect ratio, filling its space (centre crop). */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs) {

    private var aspectRatio = 0f

    fun setAspectRatio(width: Int, height: Int) {
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = width.toFloat() / height.toFloat()
        holder.setFixedSize(width, height)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f || width == 0 || height == 0) {
            setMeasuredDimension(width, height)
        } else if (width < height * aspectRatio) {
            setMeasuredDimension((height * aspectRatio).roundToInt(), height)
        } else {
            setMeasuredDimension(width, (width / aspectRatio).roundToInt())
        }
    }
}
