/*
 * View helpers that read theme attributes and apply theme drawables and tints. A theme drawable
 * becomes either a URL, which is loaded with Coil, or a resource id, which is set directly.
 */
package app.inject

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.res.getIntegerOrThrow
import coil.Coil
import coil.request.ImageRequest
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource

/**
 * A missing or unparsable attribute gives Int.MAX_VALUE as a sentinel. Any other exception is
 * printed and rethrown.
 */
fun TypedArray.getIntegerOrMax(index: Int): Int {
    return try {
        getIntegerOrThrow(index)
    } catch (ex: Exception) {
        when (ex) {
            is NumberFormatException,
            is IllegalArgumentException -> Int.MAX_VALUE
            else -> {
                ex.printStackTrace()
                throw ex
            }
        }
    }
}

/**
 * The result is a URL string, a resource value, or 0 when the drawable is null or a file has no
 * URL.
 */
internal fun getDrawableSource(drawable: StorytellerResource.StorytellerDrawable?): Any {
    return when (drawable) {
        is StorytellerResource.StorytellerDrawable.DrawableFile -> drawable.url ?: 0
        is StorytellerResource.StorytellerDrawable.DrawableResource -> drawable.drawable
        null -> 0
    }
}

internal fun ImageView.setDrawable(
    drawable: StorytellerResource.StorytellerDrawable?
) {
    // Other source types are ignored. A 0 resource clears the image, because setImageResource(0)
    // resolves to no drawable.
    when (val iconSource = getDrawableSource(drawable)) {
        is String -> {
            // Loads asynchronously into this view with no crossfade.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(iconSource)
                    .target(this)
                    .crossfade(0)
                    .build()
            )
        }
        is Int -> {
            setImageResource(iconSource)
        }
    }
}

internal fun ProgressBar.setProgressTint(color: Int) {
    // Both tints are set so the color holds in determinate and in indeterminate mode.
    progressTintList = ColorStateList.valueOf(color)
    indeterminateTintList = ColorStateList.valueOf(color)
}
