/*
 * Shows one article quote as a home list item, matched by its quote data and typed by the mapper
 * from that data.
 */
package app.viewmodel

import app.model.ArticleContent
import app.ui.adapter.ItemTypeMapper
import app.util.randomLong
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class ArticleQuoteViewModel @Inject constructor(
        val data: ArticleContent.Quote): BaseHomeModuleViewModel() {

    override fun isSameItem(viewModel: ListItem): Boolean =
            viewModel is ArticleQuoteViewModel && viewModel.data == data

    /**
     * A fresh random value on each read, so item identity rests on isSameItem alone.
     */
    override val itemId: Long get() = randomLong()

    fun isSticky(): Boolean = false

    override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForData(data)
}
