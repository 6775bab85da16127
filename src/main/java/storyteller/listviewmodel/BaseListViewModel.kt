/*
 * Sets the contract for list screens: subclasses expose their tiles and title as StateFlows, fill
 * them in load from a context, channel id, theme and style, and act on refresh and release.
 */
package storyteller.listviewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torsano.data.StorytellerDataModel
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.scope.ScopeHandle
import com.torsano.theme.UiTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.storyteller.ui.TileModel

abstract class BaseListViewModel<T : StorytellerDataModel> : ViewModel() {
    /**
     * Built from the runtime subclass's simple name, so each concrete view model is tagged with
     * its own class name.
     */
    val logger = ScopeHandle(this::class.java.simpleName)

    init {
        // Creates an empty initial state; the flow itself is not kept.
        MutableStateFlow(emptyList<Any>())
    }

    abstract fun observeItems(): StateFlow<List<TileModel>>

    abstract fun observeTitle(): StateFlow<String?>

    abstract fun load(
        context: Context,
        channelId: String?,
        uiTheme: UiTheme,
        style: StorytellerListViewStyle
    )

    abstract fun refresh()

    abstract fun release()
}
