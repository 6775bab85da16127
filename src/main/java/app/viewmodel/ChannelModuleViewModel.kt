/*
 * Wraps an ArticleContent.Spacer as a home-module list item whose view type the mapper derives
 * from that data.
 */
package app.viewmodel

import app.model.ArticleContent
import app.ui.adapter.ItemTypeMapper
import app.util.randomLong
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class ChannelModuleViewModel @Inject constructor(private val data: ArticleContent.Spacer) : BaseHomeModuleViewModel() {

    /**
     * Returns a new random value on every read, so the id is not stable between reads.
     */
    override val itemId: Long get() {
        return randomLong()
    }

    override fun isSameItem(viewModel: ListItem): Boolean {
        return viewModel is ChannelModuleViewModel
    }

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForData(data)
    }
}
