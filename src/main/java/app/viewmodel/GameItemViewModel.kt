/*
 * Wraps one ByLine as a home list item, exposing its title as the subtitle and its HTML body
 * through fromHtml, with a text size starting at 14. Two items match only when both are
 * GameItemViewModel with equal data.
 */
package app.viewmodel

import androidx.databinding.ObservableInt
import app.model.ArticleContent.ByLine
import app.ui.adapter.ItemTypeMapper
import com.daltafen.ui.utils.fromHtml
import javax.inject.Inject
import model.ListItem

class GameItemViewModel @Inject constructor(val data: ByLine) : HomeModuleItemViewModel(data) {
    val textSize = ObservableInt(14)

    override val subtitle: String get() = data.title

    val formattedText
        get() = fromHtml(data.body)

    override fun getViewType(typesFactory: ItemTypeMapper) = typesFactory.typeForData(data)

    override fun isSameItem(viewModel: ListItem) : Boolean
            = viewModel is GameItemViewModel
            && viewModel.data == data

}
