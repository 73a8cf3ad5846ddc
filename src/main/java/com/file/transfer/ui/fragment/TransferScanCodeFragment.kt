/*
 * Scans QR codes from the camera to start a transfer. The camera permission is requested once.
 * ScanManager then opens the camera, starts the preview and starts timed capture once both the
 * camera and the SurfaceView's surface are ready. Each captured frame is cropped to the scan frame
 * and decoded with ZXing on the IO dispatcher. A decoded payload must parse into a QRCodeBean with
 * an IP, a port and a fresh timestamp; then the camera is closed, the sender is contacted and the
 * activity finishes. Boolean fields share lifecycle state, so onStop and onResume close and reopen
 * the camera unless a code was already accepted.
 */
package com.file.transfer.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.file.transfer.bean.QRCodeBean
import com.file.transfer.databinding.FragmentTransferScanCodeBinding
import com.file.transfer.permissions.helper.PermissionHelper
import com.file.transfer.scan.manager.ScanManager
import com.file.transfer.transfer.helper.TransferHelper

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ad.log.core.FrameListener
import ad.log.core.JsonUtils
import ad.log.core.TimeUtils
import ad.log.core.ToastHelper

import nu.vellania.catalyst.base.fragment.BaseVmFragment

class TransferScanCodeFragment : BaseVmFragment<FragmentTransferScanCodeBinding, EmptyViewModel>() {

    /**
     * Set once a valid, unexpired code is accepted; onResume checks it so the camera is not
     * reopened while the activity is finishing.
     */
    private var isIdentifierLegalQrCode = false
    /**
     * Set by onStop and cleared by onResume, so the camera is reopened only after a stop closed
     * it.
     */
    private var tryOpenCameraOnResume = false
    /**
     * Ensures the permission dialog flow runs only the first time; later runs only check whether
     * the permission is already granted.
     */
    private var requestedPermission = false
    /**
     * Records that the camera opened before the surface was valid, so surfaceCreated must start
     * the capture instead.
     */
    private var needGetBitmapsAfterSurface = false
    private fun haveCameraPermission() = ContextCompat.checkSelfPermission(mActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
    private var openedCamera = false

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferScanCodeBinding = FragmentTransferScanCodeBinding.inflate(inflater)

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitleBar.apply {
            tvTitle.text = "二维码扫描"
            tvTitle.setTextColor(Color.WHITE)
            ivBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
            ivBack.setOnClickListener {
                if (!mActivity.isDestroyed) {
                    if (!mActivity.isFinishing) {
                        mActivity.finish()
                    }
                }
            }
        }
        // Runs the permission check as a posted task on the main thread rather than directly
        // inside initView.
        binding.root.post {
            if (!requestedPermission) {
                requestedPermission = true
                // 请求摄像头权限
                PermissionHelper.checkPermission(mActivity, this
                    , listOf("android.permission.CAMERA")
                    , "摄像头权限"
                    , "用于扫描二维码等等"
                    , "为了正常使用扫描二维码，需要使用摄像头权限"
                    , "摄像头权限已被拒绝，无法使用扫描二维码！"
                ) { ScanManager.initCamera(mActivity) }
            } else {
                // A repeat request can't show the dialog again, so without the grant the user is
                // only pointed to the app settings.
                if (PermissionHelper.hasAllPermissions(mActivity, listOf("android.permission.CAMERA"))) {
                    ScanManager.initCamera(mActivity)
                } else {
                    ToastHelper.show(mActivity, "请前往应用详情页授权摄像头权限")
                }
            }
        }
        // Covers the case where the camera opened first; capture starts here once the surface
        // exists and the deferred flag is set.
        binding.svCamera.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (needGetBitmapsAfterSurface) {
                    needGetBitmapsAfterSurface = false
                    ScanManager.startCaptureTiming(binding.svCamera)
                }
            }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
        ScanManager.startBackgroundThread(object : FrameListener {
            // Posts to the root view so the scan drawing and the preview start on the main thread.
            override fun onViewReady() {
                binding.root.post {
                    // 开始绘制
                    binding.solvScan.scanning = true
                    // 开始预览
                    ScanManager.startPreview(binding.svCamera)
                }
            }
            // Starts timed capture at once if the surface is valid; otherwise it defers to
            // surfaceCreated through needGetBitmapsAfterSurface.
            override fun onCameraOpened() {
                binding.solvScan.scanning = true
                ScanManager.setAspectRatio(binding.svCamera)
                openedCamera = true
                if (binding.svCamera.holder.surface == null || !binding.svCamera.holder.surface.isValid) {
                    needGetBitmapsAfterSurface = true
                } else {
                    ScanManager.startCaptureTiming(binding.svCamera)
                }
            }

            // Null frames are ignored. Each non-null frame is decoded in its own coroutine, so
            // decodes can overlap.
            override fun onBitmapCaptured(bitmap: Bitmap?) {
                GlobalScope.launch(Dispatchers.IO) {
                    bitmap?.let {
                        val pitmap = it
                        val scanFrame = binding.solvScan.getScanFrame()
                        val left = scanFrame.left.toInt()
                        val top = scanFrame.top.toInt()
                        // The scan frame's coordinates are used directly as bitmap pixels. For
                        // example, a frame at left 100, top 300, 500×500 crops pixels (100,300) to
                        // (600,800), so the frame must lie inside the captured bitmap.
                        scanQrCode(Bitmap.createBitmap(pitmap, left, top
                            , scanFrame.width().toInt(), scanFrame.height().toInt()))
                    }
                }
            }
            override fun onCameraClosed() { }
        })
    }
    private fun vibrateDevice() {
        val vibrator = mActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // On API 26 and above, plays a single 200 ms vibration at the default amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(longArrayOf(200), -1, AudioAttributes.Builder().setUsage(16).build())
        }
    }
    /**
     * Copies the ARGB pixels into an int array (a 500×500 crop gives 250,000 ints), builds a
     * luminance source and a HybridBinarizer, and lets MultiFormatReader try every format it
     * supports.
     */
    fun scanQrCode(bitmap: Bitmap) {
        @SuppressLint("RestrictedApi")
        val intArray = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        @SuppressLint("RestrictedApi")
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val qrCodeReader = MultiFormatReader()
        try {
            val result = qrCodeReader.decode(binaryBitmap)
            result?.text?.let { it ->
                // 在这里处理识别后的二维码内容

                mActivity.runOnUiThread {
                    // A parse failure leaves bean null, so the code falls into the "非法二维码" branch
                    // below.
                    var bean:QRCodeBean? = null
                    try {
                        bean = JsonUtils.parse(it, QRCodeBean::class.java)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                    // Empty decoded text is ignored silently.
                    if (!TextUtils.isEmpty(it)) {
                        if (!TextUtils.isEmpty(bean?.ipAddress) && !TextUtils.isEmpty(bean?.port)) {
                            // Vibration happens before the expiry check, so an expired code also
                            // vibrates.
                            vibrateDevice()

                            // 二维码时效60s
                            if ((bean?.createTime ?: 0L) + 60 * 1000L < TimeUtils.currentTimeMillis()) {
                                // Reached when createTime plus 60,000 ms is before now; a code
                                // created at 1,000,000 ms is rejected from 1,060,001 ms on. A
                                // missing createTime counts as 0 and is always rejected. The
                                // camera stays open, so scanning continues.
                                ToastHelper.show(mActivity, "该二维码已失效")
                                return@runOnUiThread
                            }

                            // Marks the code accepted and stops drawing and the camera before
                            // connecting, so onResume won't reopen the camera.
                            isIdentifierLegalQrCode = true
                            binding.solvScan.scanning = false
                            ScanManager.closeCamera()

                            // bean is non-null here because the IP and port checks above passed
                            // through bean?.
                            TransferHelper.connectToSender(mActivity, bean!!)

                            mActivity.finish()
                        } else {
                            ToastHelper.show(mActivity, "非法二维码")
                        }
                    }
                }
            }
        } catch (e: NotFoundException) {
            // 未找到二维码
        }
    }
    /**
     * Forwards the result to PermissionHelper, which opens the camera through its callback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults) {
            ScanManager.initCamera(mActivity)
        }
    }

    /**
     * Stops the scan drawing and ScanManager's background thread before the base class tears down.
     */
    override fun onDestroy() {
        binding.solvScan.scanning = false
        ScanManager.stopBackgroundThread()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Keeps status bar icons light against the white-on-dark title bar.
        BarUtils.setStatusBarLightMode(mActivity, false)
        // Reopens the camera only if permission is held, a stop closed it, and no code has been
        // accepted.
        if (haveCameraPermission() && tryOpenCameraOnResume) {
            if (!isIdentifierLegalQrCode) {
                tryOpenCameraOnResume = false
                ScanManager.initCamera(mActivity)
            }
        }
    }

    /**
     * Closes the camera whenever the fragment stops and flags it to be reopened on the next
     * resume.
     */
    override fun onStop() {
        tryOpenCameraOnResume = true
        binding.solvScan.scanning = false
        ScanManager.closeCamera()
        super.onStop()
    }

    /**
     * The base class hooks are intentionally empty, since the fragment has no view model data or
     * loading UI.
     */
    override fun showLoading(message: String) {
    }
    override fun dismissLoading() {
    }
    override fun createObserver() {
    }
    override fun lazyLoadData() {
    }
}
