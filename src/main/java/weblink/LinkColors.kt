package weblink

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
 * The in-app browser's colours for one theme. Controls that can act take the accent, the others
 * the divider colour.
 */
data class LinkColors(
    @ColorInt val titleColor: Int,
    @ColorInt val subtitleColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val accentColor: Int,
    @ColorInt val dividerColor: Int,
) {
    val activeTint: ColorStateList get() = ColorStateList.valueOf(accentColor)

    val inactiveTint: ColorStateList get() = ColorStateList.valueOf(dividerColor)
}
