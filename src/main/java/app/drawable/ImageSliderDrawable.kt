/*
 * Draws a vertically centered rounded bar that, once started, grows from the left edge and fades
 * in over 500 ms, then stays at full width and full opacity. The drawable is its own Runnable:
 * start schedules run about every 16 ms through the attached callback, and each run invalidates so
 * draw recomputes width and alpha from elapsed time. setProgress replaces the plain side color
 * with a gradient that peaks at centerColor. A LottieDrawable is loaded in init and started
 * separately through attachLottieCallback.
 */
package app.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.animation.DecelerateInterpolator
import c2.h
import c2.p
import com.airbnb.lottie.LottieDrawable
import kotlin.math.max
import kotlin.math.min

class ImageSliderDrawable(private val context: Context, private val centerColor: Int, private val sideColor: Int) : CallbackDrawable(), Animatable, Runnable {
    private val paint: Paint
    private val interpolator: DecelerateInterpolator
    val lottieDrawable: LottieDrawable
    private val durationMs: Int
    private var startTime: Long
    private var indicatorIndex: Int
    private var progress: Float?
    private var visible: Boolean
    private var running: Boolean

    private var barHeight: Float
    /**
     * Builds five color stops: the side color outside a band reaching 0.3 on each side of
     * relativePosition, with centerColor at its middle and band edges clamped to 0..1. For
     * example, 0.1 gives stops 0, 0, 0.1, 0.4, 1.
     */
    private fun updateGradient(rect: Rect, relativePosition: Float) {
        val effectWidth = 0.3f
        paint.shader = LinearGradient(
            0f,
            0f,
            rect.right.toFloat(),
            rect.top.toFloat(),
            intArrayOf(sideColor, sideColor, centerColor, sideColor, sideColor),
            floatArrayOf(0f, max(relativePosition - effectWidth, 0f), relativePosition, min(relativePosition + effectWidth, 1f), 1f),
            Shader.TileMode.CLAMP
        )
    }

    fun setProgress(progress: Float?) {
        this.progress = progress
        progress?.run {
            updateGradient(bounds, this)
        }
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn until startAnimation sets visible.
        if (!visible) return

        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        val rect = RectF()

        if (isRunning()) {
            // This is the fraction of the 500 ms elapsed. At 250 ms it is 0.5, which the
            // decelerate curve maps to 0.75, giving alpha 191 and a bar 75% of the width.
            val acceleration = (SystemClock.uptimeMillis() - startTime) / durationMs.toFloat()
            val animationProgress = interpolator.getInterpolation(acceleration)
            // Assigning alpha goes through setAlpha below, so it changes the paint used for the
            // bar.
            alpha = (animationProgress * 255.0f).toInt()
            rect.set(
                0f,
                bounds.height() / 2.0f - barHeight / 2.0f,
                bounds.width().toFloat() * animationProgress,
                bounds.height() / 2.0f + barHeight / 2.0f
            )
        } else {
            alpha = 255
            rect.set(
                0f,
                bounds.height() / 2.0f - barHeight / 2.0f,
                bounds.width().toFloat(),
                bounds.height() / 2.0f + barHeight / 2.0f
            )
        }
        // A corner radius of half the bar height turns the ends into semicircles.
        canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, paint)

        canvas.restore()
    }

    override fun isRunning() = running

    fun startAnimation(callback: Drawable.Callback) {
        // scheduleSelf and invalidateSelf only reach this callback, so it must be set before
        // start.
        this.callback = callback
        visible = true
        start()
    }

    fun attachLottieCallback(callback: Drawable.Callback) {
        lottieDrawable.callback = callback
        lottieDrawable.start()
    }

    override fun run() {
        invalidateSelf()

        // next frame roughly 16 ms later
        val nextFrameTime = SystemClock.uptimeMillis() + 16L

        // Rescheduling stops once the next frame would reach the end. One more invalidation
        // follows so that draw renders the full-width opaque bar.
        if (nextFrameTime < (startTime + durationMs)) {
            scheduleSelf(this, nextFrameTime)
        } else {
            running = false
            invalidateSelf()
        }
    }

    override fun start() {
        // Calling start while running restarts the animation from zero.
        if (isRunning()) {
            stop()
        }

        running = true
        startTime = SystemClock.uptimeMillis()

        invalidateSelf()
        scheduleSelf(this, startTime + 16L)
    }

    override fun stop() {
        unscheduleSelf(this)
        running = false
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    fun setIndicatorIndex(index: Int) {
        indicatorIndex = index
    }

    fun setBarHeight(height: Float) {
        barHeight = height
    }

    companion object {
        private fun onCompositionLoaded(drawable: ImageSliderDrawable, composition: h) {
            drawable.lottieDrawable.J0(composition)
            drawable.lottieDrawable.e1(0)
        }
    }

    init {
        val animDurationMs = 500
        durationMs = animDurationMs
        lottieDrawable = LottieDrawable()
        interpolator = DecelerateInterpolator()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        startTime = 0L
        indicatorIndex = 0
        progress = null
        visible = false
        running = false
        barHeight = 0f

        p.j(context, "image_slider_result.json").d { onCompositionLoaded(this, it) }

        paint.color = sideColor
    }
}
