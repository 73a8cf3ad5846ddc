package com.file.transfer.scan.manager

import ad.log.core.FrameListener
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.core.content.ContextCompat
import com.file.transfer.scan.camera.CameraStandIn
import com.file.transfer.ui.view.AutoFitSurfaceView

/**
 * The QR scanner's camera: opens the device, previews on the surface and hands a captured frame to
 * the listener every half second on the background thread. State callbacks come on the main thread.
 */
object ScanManager {
    private const val CAPTURE_INTERVAL_MS = 500L

    private val mainHandler = Handler(Looper.getMainLooper())
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    private var listener: FrameListener? = null

    @Volatile
    private var capturing = false

    fun startBackgroundThread(frameListener: FrameListener) {
        stopBackgroundThread()
        listener = frameListener
        backgroundThread = HandlerThread("CameraBackground").also {
            it.start()
            backgroundHandler = Handler(it.looper)
        }
    }

    fun stopBackgroundThread() {
        capturing = false
        backgroundThread?.quitSafely()
        backgroundThread = null
        backgroundHandler = null
        listener = null
    }

    /** Opens the camera if the CAMERA permission is granted. */
    fun initCamera(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) return
        val handler = backgroundHandler ?: return
        handler.post {
            if (CameraStandIn.open()) {
                mainHandler.post {
                    listener?.onCameraOpened()
                    listener?.onViewReady()
                }
            }
        }
    }

    /** The preview size is the view's own size: the camera offers every size. */
    fun setAspectRatio(view: AutoFitSurfaceView) {
        if (view.width > 0 && view.height > 0) view.setAspectRatio(view.width, view.height)
    }

    fun startPreview(view: AutoFitSurfaceView) {
        val frame = CameraStandIn.capture(view.width, view.height) ?: return
        val canvas = view.holder.lockCanvas() ?: return
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(frame, 0f, 0f, null)
        view.holder.unlockCanvasAndPost(canvas)
    }

    fun startCaptureTiming(view: AutoFitSurfaceView) {
        val handler = backgroundHandler ?: return
        capturing = true
        handler.post(object : Runnable {
            override fun run() {
                if (!capturing) return
                CameraStandIn.capture(view.width, view.height)?.let { listener?.onBitmapCaptured(it) }
                backgroundHandler?.postDelayed(this, CAPTURE_INTERVAL_MS)
            }
        })
    }

    fun closeCamera() {
        capturing = false
        if (CameraStandIn.isOpen()) {
            CameraStandIn.close()
            mainHandler.post { listener?.onCameraClosed() }
        }
    }
}
