/*
 * Text view helpers that change the case of the text and swap in a theme font while keeping the
 * view's current weight and italic setting.
 */
package app.inject

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.widget.TextView
import androidx.core.graphics.TypefaceCompat
import app.storyteller.ui.resolveTypeface
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import java.util.Locale

internal fun TextView.applyTextCase(case: TextCaseTheme) {
    // toString() leaves plain text without spans. Locale.ROOT gives the same case mapping on every
    // device locale, and any case other than UPPER or LOWER leaves the text as it is.
    text = text.toString()
        .run {
            when (case) {
                TextCaseTheme.UPPER -> uppercase(Locale.ROOT)
                TextCaseTheme.LOWER -> lowercase(Locale.ROOT)
                else -> this
            }
        }
}

@SuppressLint("NewApi")
internal fun TextView.applyFont(font: StorytellerFont?) {
    val defFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    // With no font given, the default typeface at normal style is used.
    val fontFamily = font?.resolveTypeface(
        context,
        StorytellerFont.StorytellerFontWeight.REGULAR
    ) ?: defFont

    // The weight-and-italic overload needs API 28. For example, a view at weight 700 and italic
    // stays 700 italic in the new family. Older versions carry over only the style flags.
    typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(fontFamily, typeface.weight, typeface.isItalic)
    } else {
        TypefaceCompat.create(context, fontFamily, typeface.style)
    }
}
