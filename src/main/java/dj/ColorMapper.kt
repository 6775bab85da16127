package dj

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import com.dranotix.foundation.entity.TMAuthenticationColors

/** Turns a colour set given to the purchase SDK into the Material colours of the sign-in screens. */
object ColorMapper {
    fun map(colors: TMAuthenticationColors): Colors = lightColors(
        primary = Color(colors.primary),
        primaryVariant = Color(colors.primaryVariant),
        secondary = Color(colors.secondary),
        onPrimary = Color(colors.onPrimary),
    )
}
