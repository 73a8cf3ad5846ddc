/*
 * Draws a dark translucent mask over the whole view except a centered frame, then draws white
 * corner brackets on the frame, a hint line below it and a green line that sweeps down inside it.
 * Frame size, corner sizes and hint values are read once from XML attributes in init, with dp and
 * sp defaults, before the paints are set up from them. A ValueAnimator started in init drives
 * scanLineY and redraws the view on each update. onDraw and getScanFrame both work out the frame
 * from the current width and height, and the scanning property pauses or resumes the animator.
 */
package com.file.transfer.ui.view

import ad.log.core.DpConverter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.file.transfer.R

class ScannerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint()
    private val cornerPaint = Paint()
    private val linePaint = Paint()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPath = Path()

    private var frameWidth: Int = DpConverter.dpToPxInt(220)
    private var frameHeight: Int = DpConverter.dpToPxInt(220)
    private var cornerLength: Int = DpConverter.dpToPxInt(54)
    private var cornerThickness: Float = DpConverter.dpToPxFloat(5)
    private var hintText: String = "将二维码放入扫描框中即可识别"
    private var hintTextSize: Float = DpConverter.spToPxFloat(14)
    private var hintToFrame: Float = DpConverter.dpToPxFloat(25)

    /**
     * Offset in pixels of the scan line below the frame's inner top edge. Only the animator's
     * update listener sets it, within 0 to frameHeight minus twice cornerThickness.
     */
    private var scanLineY: Int = 0
    private var animator: ValueAnimator? = null

    /** 是否在扫描中 */
    var scanning: Boolean = true
        set(value) {
            // true resumes a paused animator, starts a stopped one (for example one cancelled in
            // onDetachedFromWindow) or creates one if none exists. false only pauses a running
            // animator, and onDraw then skips the line.
            field = value
            if (value) {
                animator?.let { anim ->
                    if (anim.isPaused) {
                        anim.resume()
                    } else if (!anim.isRunning) {
                        anim.start()
                    }
                } ?: run {
                    startAnimation()
                }
            } else {
                animator?.let { anim ->
                    if (anim.isRunning) {
                        anim.pause()
                    }
                }
            }
        }

    /**
     * Attributes must be read before initPaints and startAnimation, because the paints take
     * cornerThickness and hintTextSize, and the animation range takes frameHeight and
     * cornerThickness.
     */
    init {
        // 读取 XML 属性
        context.obtainStyledAttributes(attrs, R.styleable.ScannerOverlayView, 0, 0).apply {
            frameWidth =
                getDimensionPixelSize(R.styleable.ScannerOverlayView_sov_frame_width, frameWidth)
            frameHeight =
                getDimensionPixelSize(R.styleable.ScannerOverlayView_sov_frame_height, frameHeight)
            cornerLength = getDimensionPixelSize(
                R.styleable.ScannerOverlayView_sov_corner_line_length, cornerLength
            )
            cornerThickness = getDimension(
                R.styleable.ScannerOverlayView_sov_corner_line_thickness, cornerThickness
            )
            // getString gives null when the attribute is absent, so the default text is kept.
            hintText = getString(R.styleable.ScannerOverlayView_sov_hint_text) ?: hintText
            hintTextSize = getDimension(
                R.styleable.ScannerOverlayView_sov_hint_text_size, hintTextSize
            )
            hintToFrame = getDimension(
                R.styleable.ScannerOverlayView_sov_hint_to_frame_size, hintToFrame
            )
            // The TypedArray must be recycled after use and must not be read after this call.
            recycle()
        }
        initPaints()

        startAnimation()
    }


    private fun initPaints() {
        // 设置蒙版的绘制画笔
        maskPaint.color = Color.parseColor("#B3000000")

        // 设置扫描框四个折角的绘制画笔
        cornerPaint.style = Paint.Style.STROKE
        cornerPaint.color = Color.WHITE
        // A stroke is centered on its line, which is why drawCorners offsets each line by half the
        // thickness.
        cornerPaint.strokeWidth = cornerThickness  // 设置扫描框折角的粗细

        // 设置扫描线的绘制画笔
        linePaint.apply {
            color = Color.GREEN
            style = Paint.Style.STROKE
            strokeWidth = DpConverter.dpToPxFloat(1)
        }

        textPaint.color = Color.WHITE
        textPaint.textSize = hintTextSize
        textPaint.textAlign = Paint.Align.CENTER
    }

    private fun drawMask(canvas: Canvas) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // With a 1080 by 1920 view and a 660 px frame, left is 210, top is 630, right is 870 and
        // bottom is 1290.
        val left = (viewWidth - frameWidth) / 2
        val top = (viewHeight - frameHeight) / 2
        val right = left + frameWidth
        val bottom = top + frameHeight

        maskPath.reset()
        // 画四个区域（上下左右）
        maskPath.addRect(0f, 0f, viewWidth, top, Path.Direction.CW) // 上
        maskPath.addRect(0f, bottom, viewWidth, viewHeight, Path.Direction.CW) // 下
        maskPath.addRect(0f, top, left, bottom, Path.Direction.CW) // 左
        maskPath.addRect(right, top, viewWidth, bottom, Path.Direction.CW) // 右

        canvas.drawPath(maskPath, maskPaint)
    }

    /**
     * Each corner has two lines of cornerLength, inset by half the thickness so the stroke's outer
     * edge sits on the frame edge. With a 15 px thickness, the top bar is drawn at top + 7.5 and
     * covers top to top + 15.
     */
    private fun drawCorners(canvas: Canvas) {
        val left = (width - frameWidth) / 2f
        val top = (height - frameHeight) / 2f
        val right = left + frameWidth
        val bottom = top + frameHeight

        // 左上
        canvas.drawLine(
            left,
            top + cornerThickness / 2,
            left + cornerLength,
            top + cornerThickness / 2,
            cornerPaint
        )
        canvas.drawLine(
            left + cornerThickness / 2,
            top,
            left + cornerThickness / 2,
            top + cornerLength,
            cornerPaint
        )

        // 右上
        canvas.drawLine(
            right - cornerLength,
            top + cornerThickness / 2,
            right,
            top + cornerThickness / 2,
            cornerPaint
        )
        canvas.drawLine(
            right - cornerThickness / 2,
            top,
            right - cornerThickness / 2,
            top + cornerLength,
            cornerPaint
        )

        // 左下
        canvas.drawLine(
            left + cornerThickness / 2,
            bottom - cornerLength,
            left + cornerThickness / 2,
            bottom,
            cornerPaint
        )
        canvas.drawLine(
            left,
            bottom - cornerThickness / 2,
            left + cornerLength,
            bottom - cornerThickness / 2,
            cornerPaint
        )

        // 右下
        canvas.drawLine(
            right - cornerLength,
            bottom - cornerThickness / 2,
            right,
            bottom - cornerThickness / 2,
            cornerPaint
        )
        canvas.drawLine(
            right - cornerThickness / 2,
            bottom - cornerLength,
            right - cornerThickness / 2,
            bottom,
            cornerPaint
        )
    }

    private fun drawHint(canvas: Canvas) {
        val top = (height - frameHeight) / 2f
        val textX = width / 2f
        // textY is the point where the text should be vertically centered: hintToFrame plus one
        // text size below the frame's bottom.
        val textY = top + frameHeight + hintToFrame + textPaint.textSize
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centered on textY.
        val baseline = textY - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2
        canvas.drawText(hintText, textX, baseline, textPaint)
    }

    private fun drawScanLine(canvas: Canvas) {
        val top = (height - frameHeight) / 2f
        val left = (width - frameWidth) / 2f
        val right = (width + frameWidth) / 2f

        // The line is inset by the corner thickness on both sides. Its y is top + cornerThickness
        // + scanLineY, and both endpoints share that value, so at the largest animator value it
        // reaches bottom minus cornerThickness.
        val paddingX = cornerThickness
        val paddingY = scanLineY + top + cornerThickness
        canvas.drawLine(
            left + paddingX,
            paddingY,
            right - paddingX,
            top + scanLineY + cornerThickness,
            linePaint
        )
    }

    private fun startAnimation() {
        // With a 660 px frame and 15 px corners, the range is 0 to 630. toInt truncates any
        // fraction.
        animator = ValueAnimator.ofInt(0, (frameHeight - cornerThickness * 2).toInt())
        animator?.apply {
            duration = 2000
            // Repeats forever, jumping back to 0 at the end of each 2000 ms cycle.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { valueAnimator ->
                scanLineY = valueAnimator.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops updates and invalidates after the view leaves the window. Setting
        // scanning to true later calls start on it again.
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The drawing order puts the mask first, with the corners, hint and scan line painted on
        // top of it.
        drawMask(canvas)
        drawCorners(canvas)
        drawHint(canvas)
        if (scanning) {
            drawScanLine(canvas)
        }

    }

    /** 获取扫描区域（相对 View 坐标） */
    fun getScanFrame(): RectF {
        // This matches the rectangle used for drawing, but it is only meaningful after layout.
        // With a width and height of 0, left and top are negative.
        val left = (width - frameWidth) / 2f
        val top = (height - frameHeight) / 2f
        return RectF(left, top, left + frameWidth, top + frameHeight)
    }
}
