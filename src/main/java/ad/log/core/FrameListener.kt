package ad.log.core

import android.graphics.Bitmap

/** Camera events of the QR scanner. */
interface FrameListener {
    fun onViewReady()
    fun onCameraOpened()
    fun onBitmapCaptured(bitmap: Bitmap?)
    fun onCameraClosed()
}
