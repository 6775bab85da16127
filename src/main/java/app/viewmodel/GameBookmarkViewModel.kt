/*
 * Wraps a LiveGameObject as a home-module list entry and tracks its bookmark state and whether it
 * has a carousel. The bookmark flag starts from the game's isSelected. applyBookmark flips the
 * game's selection only when the change is reported as successful. Identity, id and view type all
 * come from the game.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.model.LiveGameObject
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class GameBookmarkViewModel @Inject constructor(
        val game: LiveGameObject,
        private val bookmarkCallback: ((String, Boolean, (success: Boolean) -> Unit) -> Unit)? = null
) : BaseHomeModuleViewModel() {
    private val bookmarked = ObservableBoolean(false)
    val hasReceipt = MutableLiveData<Boolean>()

    init {
        bookmarked.set(game.isSelected)
        // postValue hands the value to the main thread later, so hasReceipt has no value until
        // that runs.
        hasReceipt.postValue(game.carousel != null)
    }

    fun hasDescription(): Boolean {
        return game.gameHighlightsSponsor.isNotEmpty()
    }

    // Toggles the game's selection on success, then mirrors it in the bookmark state
    private fun applyBookmark(success: Boolean) {
        if (success) {
            game.isSelected = !game.isSelected
        }
        // This also runs on failure, so the flag is set again from the game's unchanged selection.
        bookmarked.set(game.isSelected)
    }

    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is GameBookmarkViewModel) {
            // Two entries match when their game objects are equal, and never when the other entry
            // is a different type.
            viewModel.game == game
        } else {
            false
        }
    }

    override val itemId: Long get() {
        return hashStrings("LiveGame", game.gameId)
    }

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForView(game)
    }
}
