/*
 * Holds one app-wide authentication theme built from the light and dark color sets.
 */
package theme

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.ui.theme.DarkThemeColors
import com.dranotix.authenticationsdk.internal.ui.theme.LightThemeColors

object AuthThemeProvider {
    var authTheme =
        TMAuthentication.ThemeColors(
            LightThemeColors,
            DarkThemeColors,
        )
        /**
         * The private setter makes the theme read-only outside this object.
         */
        private set
}
