/*
 * Glide bitmap transformation that copies the image, resizes it to fit a 300 by 300 box, and blurs
 * a same-size copy with RenderScript at a fixed radius of 25. The blurred layer is then composed
 * over the sharp image. The disk cache key includes the percent, so each percent gets separate
 * cache entries.
 */
package app.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class BlurTransformation(context: Context, percent: Float) : BitmapTransformation() {

    private val MAX_RADIUS = 25f
    private val MAX_SCALE  = 300f
    private val radiusPercent = percent
    private val renderScript = RenderScript.create(context)

    /*
    Returns the scaled down bitmap. The bitmap is scaled down in equal proportion
     */
    private fun scaleDown(input: Bitmap): Bitmap {
        // The smaller of the two ratios fits both sides within MAX_SCALE. A 1200x600 image gives
        // min(0.25, 0.5) = 0.25 and becomes 300x150; images smaller than 300 are scaled up.
        val ratio: Float = (MAX_SCALE / input.getWidth()).coerceAtMost(
            MAX_SCALE / input.getHeight()
        )
        val width: Int = Math.round(ratio * input.getWidth())
        val height: Int = Math.round(ratio * input.getHeight())
        return Bitmap.createScaledBitmap(input, width, height, true)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        val  bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val input = scaleDown(bitmap)
        // A same-size copy that serves as the blur's destination buffer.
        val output = Bitmap.createScaledBitmap(input, input.getWidth(), input.getHeight(), false)
        val inputAlloc: Allocation = Allocation.createFromBitmap(
            renderScript,
            input,
            Allocation.MipmapControl.MIPMAP_NONE,
            Allocation.USAGE_GRAPHICS_TEXTURE
        )
        val outputAlloc: Allocation = Allocation.createFromBitmap(renderScript, output)
        val script: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, inputAlloc.getElement())
        script.setRadius(MAX_RADIUS)
        script.setInput(inputAlloc)
        script.forEach(outputAlloc)
        // The results must be copied back out of the allocation before it is destroyed below.
        outputAlloc.copyTo(output)
        script.destroy()
        inputAlloc.destroy()
        outputAlloc.destroy()

        //  Draw the blurred copy over the image, shifted down by radiusPercent of its height
        val imageWithBlur = Bitmap.createScaledBitmap(
            input,
            input.getWidth(),
            input.getHeight(), false
        )

        val canvas = Canvas(imageWithBlur)
        canvas?.drawBitmap(input, Matrix(), null)
        // With a percent of 20 and a height of 150, the blurred layer starts 30 pixels down, so
        // the top band stays sharp.
        canvas?.drawBitmap(output, .0f , radiusPercent / 100 * (input.getHeight()).toFloat(), null)
        return imageWithBlur
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur transformation".toByteArray())
        messageDigest.update(radiusPercent.toString().toByteArray())
    }

}
