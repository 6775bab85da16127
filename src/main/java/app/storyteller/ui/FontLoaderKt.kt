/*
 * Turns a configured font, either per-weight asset files or a font resource id, into a platform
 * Typeface at a requested weight, and wraps it as a Compose FontFamily. getFontFamily calls
 * resolveTypeface, which uses loadWeightedFont for asset fonts or ResourcesCompat plus withWeight
 * for resources. Either branch falls back to the default typeface at that weight. A separate
 * helper maps a gravity int to a TextAlign.
 */
package app.storyteller.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.os.Build
import android.util.Log
import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight

/**
 * A null receiver returns null so the caller keeps its own font, while a configured font that
 * fails to load returns the weighted default and never null.
 */
fun StorytellerResource.StorytellerFont?.resolveTypeface(
    context: Context,
    weight: StorytellerFont.StorytellerFontWeight,
): Typeface? {
    val defaultTypeface = Typeface.create(Typeface.DEFAULT, weight.weight)
    return when (this) {
        is StorytellerFont.FontFile ->
            loadWeightedFont(context, path, fonts, weight) ?: defaultTypeface
        is StorytellerFont.FontResource ->
            resource.takeIf { it != 0 }
                ?.let { ResourcesCompat.getFont(context, it) }
                ?.withWeight(weight.weight) ?: defaultTypeface
        // No font configured
        null -> null
    }
}

/**
 * On API 29+ this returns null when the weight has no file or loading throws. Below 29 a missing
 * entry gives Typeface.DEFAULT, so only a load error lets the caller's weighted default apply.
 */
fun loadWeightedFont(
    context: Context,
    path: String,
    fonts: Map<StorytellerFontWeight, String?>,
    weight: StorytellerFontWeight,
): Typeface? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        fonts[weight]?.let { font ->
            try {
                // The asset path is the folder and file name joined by a slash, e.g. fonts and
                // Bold.ttf give fonts/Bold.ttf, and the Font carries the requested weight.
                val fontBuilder = Font.Builder(context.assets, "$path/$font")
                    .setWeight(weight.weight)
                    .build()
                val fontFamily = FontFamily.Builder(fontBuilder).build()
                Typeface.CustomFallbackBuilder(fontFamily).build()
            } catch (e: Exception) {
                Log.e("StorytellerFontLoader", "Error loading font: $path/$font", e)
                null
            }
        }
    } else {
        fonts[weight]?.let { font ->
            try {
                // Below API 29 the weight only selects which file to load, and the Typeface is not
                // given that weight.
                Typeface.createFromAsset(context.assets, "$path/$font")
            } catch (e: Exception) {
                Log.e("StorytellerFontLoader", "Font file not found: $path/$font", e)
                null
            }
        } ?: Typeface.DEFAULT
    }
}

/**
 * On API 28+ the exact numeric weight is applied, non-italic.
 */
fun Typeface.withWeight(weight: Int): Typeface =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(this, weight, false)
    } else {
        // Older versions get only two styles, so 600 becomes BOLD and 599 or 500 become NORMAL.
        Typeface.create(this, if (weight > 599) Typeface.BOLD else Typeface.NORMAL)
    }

@Composable
fun getFontFamily(
    font: StorytellerFont?,
    weight: StorytellerFont.StorytellerFontWeight,
): androidx.compose.ui.text.font.FontFamily? {
    val context = LocalContext.current
    // Null from resolveTypeface, meaning no font is configured, yields null rather than a default
    // family.
    return font.resolveTypeface(context, weight)?.let { androidx.compose.ui.text.font.FontFamily(it) }
}

fun Int.gravityToTitleAlignment(): TextAlign {
    // Only the TOP flag is stripped before matching the horizontal gravity
    return when (this and Gravity.TOP.inv()) {
        // Matching is exact, so START combined with CENTER_VERTICAL, or LEFT instead of START,
        // falls through to Center.
        Gravity.START -> TextAlign.Start
        Gravity.END -> TextAlign.End
        else -> TextAlign.Center
    }
}
