/*
 * Holds a mutable theme and list style and resolves them for a given context.
 */
package theme2

import android.content.Context
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.theme.UiTheme

class ThemeHolder {
    //use this by default
    var theme: UiTheme? = Storyteller.theme

    var style: StorytellerListViewStyle = StorytellerListViewStyle.AUTO

    fun resolveTheme(ctx: Context) : UiTheme.Theme {
        return currentTheme().resolve(ctx, style)
    }

    fun currentTheme(): UiTheme {
        // A null theme falls back to the global default on each call, so setting it back to null
        // restores that fallback.
        return theme ?: Storyteller.globalUiThemeOrDefault()
    }
}
