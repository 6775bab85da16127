/*
 * Base drawable that can serve as the callback of child drawables: a child's invalidation is
 * passed on through invalidateSelf, while scheduling requests are dropped and drawing, alpha and
 * color filter are no-ops.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

open class CallbackDrawable : Drawable(), Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, `when`: Long) {}
    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {}
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
