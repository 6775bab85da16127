/*
 * Renders a text view whose glyphs are cut out of its background, so whatever lies behind the view
 * shows through the letters. Each onDraw draws the text into an alpha-only mask, paints the stored
 * background into an offscreen bitmap, erases the mask from it with DST_OUT and copies the result
 * to the screen. onSizeChanged creates the two bitmaps and sizes the background. The overridden
 * background setters store the drawable here instead of giving it to the view.
 */
package com.daltafen.ui.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GSWTransparentTextView(context: Context,
                             attrs: AttributeSet): AppCompatTextView(context, attrs) {
    private var contentBitmap: Bitmap? = null
    private var contentCanvas: Canvas? = null
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var backgroundDrawable: Drawable? = null
    private var maskPaint: Paint? = null


    init {
        initPaint()
    }

    private fun initPaint() {
        // DST_OUT keeps destination pixels only where the mask is transparent, so opaque text
        // pixels become holes. Text is forced to black so its mask alpha is full, and the view's
        // own background is made transparent through super, which bypasses the override.
        maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
        super.setTextColor(Color.BLACK)
        super.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @Deprecated(message = "")
    override fun setBackgroundDrawable(background: Drawable?) {
        // Bounds are set only once the view has a size; until then onSizeChanged supplies them.
        if (backgroundDrawable == background) return // no need to process

        backgroundDrawable = background
        val w = width
        val h = height
        backgroundDrawable?.let { bg -> if (w != 0 && h != 0) bg.setBounds(0, 0, w, h) }
        requestLayout()
        invalidate()
    }

    override fun setBackgroundColor(color: Int) {
        setBackgroundDrawable(ColorDrawable(color))
    }

    private fun createBuffers(w: Int, h: Int) {
        contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        contentCanvas = Canvas(contentBitmap!!)
        // ALPHA_8 stores only alpha, which is all DST_OUT reads from the mask.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)
        maskCanvas = Canvas(maskBitmap!!)
    }

    private fun releaseBuffers() {
        contentBitmap = null
        contentCanvas = null
        maskBitmap = null
        maskCanvas = null
    }

    private fun drawComposite() {
        contentCanvas!!.clearCanvas()
        backgroundDrawable!!.draw(contentCanvas!!)
        contentCanvas!!.drawBitmap(maskBitmap!!, 0f, 0f, maskPaint)
    }

    /**
     * Lint flags direct onDraw calls; here the text view's normal drawing is sent into the mask
     * canvas instead of the screen.
     */
    @SuppressLint("WrongCall")
    private fun drawTextLayer() {
        maskCanvas!!.clearCanvas()
        // draw the text into the mask
        super.onDraw(maskCanvas!!)
    }

    private fun Canvas.clearCanvas() {
        // CLEAR ignores the colour and makes every pixel transparent, so the previous frame does
        // not leak into the next.
        drawColor(Color.BLACK, PorterDuff.Mode.CLEAR)
    }

    private fun isInvalidSize(): Boolean {
        return backgroundDrawable == null || width == 0 || height == 0
    }

    override fun onDraw(canvas: Canvas) {
        // With no background or a zero dimension nothing is drawn at all, not even the text.
        if (isInvalidSize()) return

        drawTextLayer() //masked text
        drawComposite() //background, masked text
        canvas.drawBitmap(contentBitmap!!, 0f, 0f, null) //rendering in view
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // Fresh bitmaps matching the new size are made on each positive resize; a zero
            // dimension drops them.
            createBuffers(w, h)
            backgroundDrawable?.setBounds(0, 0, w, h)
        } else {
            releaseBuffers()
        }
    }

}
