/*
 * Draws a resized copy of a source bitmap at the top-left corner of its bounds and reports the
 * copy's size as its intrinsic size. The copy is made only when scale is assigned, and the
 * constructor's scale value does not trigger that. Until then, draw shows nothing and both
 * intrinsic sizes are 0.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class ScaledBitmapDrawable(private val bitmap: Bitmap, scale: Float = 1f) : Drawable() {

    private var scaledBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    var scale = scale
        set(value) {
            field = value

            // Each side is scaled from its own source dimension. For example, a 100x50
            // bitmap at scale 1.5 becomes 150x75.
            val scaledSize: Int = (bitmap.width * field).toInt()
            val scaledHeight: Int = (bitmap.height * field).toInt()

            // The previous copy is recycled before it is replaced. A side that rounds down to 0
            // makes createScaledBitmap throw.
            scaledBitmap?.recycle()
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledSize, scaledHeight, false)
        }

    init {
        // Bounds start out matching the source bitmap's size.
        setBounds(0, 0, bitmap.width, bitmap.height)
    }

    override fun draw(canvas: Canvas) {
        bounds.set(getBounds())

        scaledBitmap?.run {
            canvas.drawBitmap(this, getBounds().left.toFloat(), getBounds().top.toFloat(), paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicHeight(): Int = scaledBitmap?.height ?: 0

    override fun getIntrinsicWidth(): Int = scaledBitmap?.width ?: 0
}
