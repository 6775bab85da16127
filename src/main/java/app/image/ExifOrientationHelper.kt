/*
 * Reads flip and rotation from EXIF data, then redraws a bitmap to undo them. readExifInfo returns
 * ExifInfo.EMPTY when ExifUtils says to ignore orientation. applyOrientation turns the info into a
 * matrix and draws the bitmap through it with one shared filtering paint.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

import androidx.exifinterface.media.ExifInterface

import app.graphics.resolveConfig

import coil.decode.ExifOrientationPolicy

import okio.BufferedSource

object ExifOrientationHelper {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun readExifInfo(mimeType: String?, source: BufferedSource, policy: ExifOrientationPolicy?): ExifInfo {
        if (ExifUtils.shouldRespectOrientation(policy, mimeType)) {
            // Peeking leaves the source's bytes unread, so decoding can still start from the
            // beginning.
            val exifInterface = ExifInterface(EofAwareInputStream(source.peek().inputStream()))
            return ExifInfo(
                flipped = exifInterface.isFlipped,
                rotationDegrees = exifInterface.rotationDegrees,
            )
        }
        return ExifInfo.EMPTY
    }

    fun applyOrientation(bitmap: Bitmap, exifInfo: ExifInfo): Bitmap {
        if (!exifInfo.flipped && !ExifUtils.hasExifOrientation(exifInfo)) {
            return bitmap
        }

        // Scale and rotation both pivot on the bitmap centre.
        val matrix = Matrix()
        val w = bitmap.width / 2f
        val h = bitmap.height / 2f

        if (exifInfo.flipped) {
            matrix.postScale(-1f, 1f, w, h)
        }
        if (ExifUtils.hasExifOrientation(exifInfo)) {
            matrix.postRotate(exifInfo.rotationDegrees.toFloat(), w, h)
        }

        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.mapRect(rect)
        // Rotating about the centre can push the bounds away from the origin. For example, a
        // 200x100 bitmap turned 90 degrees maps to left 50, top -50, so translating by (-50, 50)
        // moves it back to 0..100 by 0..200.
        if (rect.left != 0f || rect.top != 0f) {
            matrix.postTranslate(-rect.left, -rect.top)
        }

        val rotatedBitmap = if (ExifUtils.isRotated(exifInfo)) {
            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.resolveConfig())
        } else {
            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.resolveConfig())
        }

        Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, paint)
        // The input is recycled, so callers must not use it after this call.
        bitmap.recycle()
        return rotatedBitmap
    }
}
