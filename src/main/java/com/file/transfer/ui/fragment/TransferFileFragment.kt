/*
 * Builds a QR code from the device's local IP, a free port and the current time, and hands the
 * same bean to TransferHelper.listenForConnect. Generation runs once when the view is set up and
 * again on each button press while Wi-Fi is connected. The image is encoded on the IO dispatcher,
 * then on the main thread listening starts, the image is shown, the expired overlay is hidden and
 * a 60 second countdown begins. The countdown loop shares curTime and the volatile stopCountDown
 * flag with onDestroyView, which ends it early.
 */
package com.file.transfer.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.graphics.createBitmap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.file.transfer.bean.QRCodeBean
import com.file.transfer.databinding.FragmentTransferFileBinding
import com.file.transfer.transfer.helper.TransferHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ad.log.core.ButtonStyler
import ad.log.core.DpConverter
import ad.log.core.ImageLoader
import ad.log.core.JsonUtils
import ad.log.core.NetworkUtils
import ad.log.core.TimeUtils
import ad.log.core.ToastHelper
import ad.log.core.ViewUtils2
import nu.vellania.catalyst.base.fragment.BaseVmFragment

class TransferFileFragment : BaseVmFragment<FragmentTransferFileBinding, EmptyViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            //二维码失效弹层包含的控件
            gpQrCodeInvalid.referencedIds = intArrayOf(stvQrCodeInvalid.id, svMask.id)

            includeTitleBar.run {
                root.setBackgroundColor(Color.WHITE)
                tvTitle.text = "传送文件"
                ivBack.setOnClickListener { back() }
            }
        }

        //设置返回键
        mActivity.onBackPressedDispatcher.addCallback {
            back()
        }

        binding.run {
            stvGenerate.setOnClickListener {
                // The Wi-Fi check guards only the button; the first generation at view setup runs
                // without it.
                if (!NetworkUtils.isWifiConnected(mActivity)) {
                    ToastHelper.show(mActivity, "请先连接WiFi！")
                    return@setOnClickListener
                }
                generateInfoCode()
            }
        }

        //首次进入页面生成二维码
        generateInfoCode()
    }

    private fun back() {
        // Skipping finish when the activity is already finishing or destroyed keeps repeated back
        // taps from calling it again.
        if (!mActivity.isDestroyed && !mActivity.isFinishing) {
            mActivity.finish()
        }
    }

    /**
     * 生成二维码
     *
     */
    private fun generateInfoCode() {
        val ip = NetworkUtils.getLocalIp(mActivity)
        val port = NetworkUtils.getFreePort().toString()
        // The current millis make each regenerated code differ, even when the IP and port
        // are unchanged.
        val qrCodeBean = QRCodeBean(ip, port, TimeUtils.getNowMillis())
        "ip和端口号:${JsonUtils.toJson(qrCodeBean)}"
        lifecycleScope.launch(Dispatchers.IO) {
            //生成二维码
            val qrcode = generateQRCode(JsonUtils.toJson(qrCodeBean))

            // Listening starts only after encoding ends, so the bean used for listening always
            // matches the code on screen.
            withContext(Dispatchers.Main) {
                TransferHelper.listenForConnect(mActivity, qrCodeBean)

                //显示二维码
                ImageLoader.display(qrcode, binding.sivQrCode, DpConverter.dp2px(10))
                //隐藏弹层
                ButtonStyler.hide(binding.gpQrCodeInvalid)

                //启动倒计时
                startCountDown()
            }
        }
    }

    /**
     * 根据字符串生成二维码图片
     */
    private fun generateQRCode(content: String): Bitmap {
        val width = DpConverter.dp2px(180)
        val height = DpConverter.dp2px(180)
        // Width and height are the same, so the code is square, and the matrix is requested at
        // this exact size so every pixel maps to one cell.
        val bitmap = createBitmap(width, height, Bitmap.Config.RGB_565)
        try {
            // Level H gives the highest error correction, and a margin of 1 keeps a thin quiet
            // zone around the code.
            val hints = mapOf<EncodeHintType, Any>(
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, // 设置纠错等级
                EncodeHintType.MARGIN to 1
            )
            // 生成二维码的BitMatrix对象
            val bitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints
            )
            // 将BitMatrix转换为Bitmap
            for (x in 0 until width) {
                // Each pixel is written one by one, so the loop makes width times height setPixel
                // calls.
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            // On failure the bitmap is still returned, but without the encoded pattern written
            // into it.
            e.printStackTrace()
            "生成二维码失败：${e.localizedMessage}"
        }

        return bitmap
    }

    //倒计时60s
    private var curTime = 60

    //是否停止倒计时
    @Volatile
    private var stopCountDown = true

    /**
     * 开始倒计时
     *
     */
    @SuppressLint("SetTextI18n")
    fun startCountDown() {
        // Resetting here makes each regeneration count again from 60.
        curTime = 60

        binding.run {
            stvGenerate.isEnabled = false
            stvGenerate.text = "重新生成（${curTime}s）"
        }

        //启动定时器
        stopCountDown = false
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                if (stopCountDown || curTime < 0) {
                    return@launch
                }

                if (curTime != 0) {
                    delay(1000)
                } else {
                    break
                }

                // Checked again after the one second wait, so a stop during the wait skips the
                // next text update.
                if (stopCountDown) {
                    return@launch
                }

                // Starting at 60, each pass waits one second and decrements, so the label reads
                // 59s down to 0s; after the 60th pass curTime is 0 and the loop breaks.
                curTime--
                mActivity.runOnUiThread {
                    binding.stvGenerate.text = "重新生成（${curTime}s）"
                }
            }

            // Reached only through the break at zero; an early stop returns from the coroutine and
            // never shows the overlay.
            mActivity.runOnUiThread {
                //显示二维码过期弹层
                ViewUtils2.show(binding.gpQrCodeInvalid)
                binding.run {
                    stvGenerate.isEnabled = true
                    stvGenerate.text = "重新生成"
                }
            }
        }
    }

    override fun onDestroyView() {
        //停止倒计时
        stopCountDown = true
        super.onDestroyView()
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun onResume() {
        super.onResume()
        //控制状态栏文字颜色
        BarUtils.setStatusBarLightMode(mActivity, true)
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferFileBinding {
        return FragmentTransferFileBinding.inflate(inflater)
    }
}
