package theme

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.ui.theme.b
import com.dranotix.authenticationsdk.internal.ui.theme.c

object AuthThemeProvider {
    /**
     * Built on first access to this object. Only this object can reassign it.
     */
    var authTheme =
        TMAuthentication.a_2(
            c(),
            b(),
        )
        private set
}
