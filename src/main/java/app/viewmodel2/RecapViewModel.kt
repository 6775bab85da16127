/*
 * Holds the highlights and a recap article for one list row. publishHighlights sends the featured
 * article if there is one, and otherwise the featured video, as a one-shot event.
 */
package app.viewmodel2

import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import com.daltafen.domain.model.HighlightsObject

import app.location.SingleEventLiveData

import app.model.ArticleModuleObject

import app.ui.adapter.ItemTypeMapper

import javax.inject.Inject

import model.ListItem

class RecapViewModel @Inject constructor(
        val highlights: HighlightsObject,
        val recapArticle: ArticleModuleObject
) : BaseHomeModuleViewModel() {
    private val articleEvent = SingleEventLiveData<Any>()
    val videoEvent = SingleEventLiveData<Any>()
    val highlightEvent = SingleEventLiveData<Any>()

    fun publishHighlights() {
        when {
            // The article takes precedence over the video, and when both are null nothing is
            // published. Assigning value delivers the event synchronously, so this must run on the
            // main thread.
            highlights.featuredArticle != null -> articleEvent.value = highlights.featuredArticle
            highlights.featuredVideo != null -> videoEvent.value = highlights.featuredVideo
        }
    }

    override fun isSameItem(viewModel: ListItem) = viewModel is RecapViewModel && viewModel.highlights == highlights

    override val itemId: Long get() = -1944197537L

    /**
     * The view type comes from typeForHighlights, not typeForData.
     */
    override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForHighlights(highlights)
}
