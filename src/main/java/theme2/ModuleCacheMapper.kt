/*
 * Resolves a UI theme for the context, with the style fixed at AUTO.
 */
package theme2

import android.content.Context
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.theme.UiTheme

class ModuleCacheMapper(private val context: Context) {

    //use this by default
    private var theme: UiTheme? = Storyteller.theme
    private val style = StorytellerListViewStyle.AUTO

    /**
     * The theme is captured at construction; when it is null, the global default is looked up on
     * each call.
     */
    fun resolveTheme() = (theme ?: Storyteller.globalUiThemeOrDefault()).resolve(context, style)
}
