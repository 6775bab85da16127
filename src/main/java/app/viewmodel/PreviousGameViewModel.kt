/*
 * Wraps one PostGameObject as a home list row and derives its display flags once, at construction.
 * init posts whether scores and highlights exist, along with a formatted date. itemId, isSameItem
 * and getViewType let the adapter identify and type the row by the wrapped object.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model.PostGameObject
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.utils.formatGameDate
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class PreviousGameViewModel @Inject constructor(view: PostGameObject) : BaseHomeModuleViewModel() {

  val previousGameView = view
  val hasScores = MutableLiveData<Boolean>()
  val hasHighlights = MutableLiveData<Boolean>()
  val dateLabel = MutableLiveData<String>()

  init {
    // Scores count as present only when both src and title are non-blank.
    hasScores.postValue(view.src.isNotBlank() && view.title.isNotBlank())
    hasHighlights.postValue(view.subtitle.isNotBlank())
    dateLabel.postValue(formatGameDate(view.videoDate, postGame = true))
  }

  override fun isSameItem(viewModel: ListItem): Boolean {
    return viewModel is PreviousGameViewModel && viewModel.previousGameView == previousGameView
  }

  override val itemId: Long get() {
    // Hashing a fixed prefix with gameId gives the same id for the same game across rebuilds.
    return hashStrings("PreviousGame", previousGameView.gameId)
  }

  override fun getViewType(typesFactory: ItemTypeMapper): Int {
    return typesFactory.typeForView(previousGameView)
  }

  fun hasSummary() = previousGameView.sponsorShipImgUrl.isNotEmpty()
}
