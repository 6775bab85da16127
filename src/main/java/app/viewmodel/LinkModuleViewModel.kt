/*
 * Wraps an ArticleContent.HeaderImageAndTitle as a home-module list item and exposes display
 * helpers built from that data.
 */
package app.viewmodel

import app.model.ArticleContent
import app.ui.adapter.ItemTypeMapper
import app.util.randomLong
import app.data3.stringOrEmpty
import com.daltafen.ui.utils.formatTitle
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class LinkModuleViewModel @Inject constructor(private val data: ArticleContent.HeaderImageAndTitle) :
        BaseHomeModuleViewModel() {

    override val itemId: Long get() {
        return randomLong()
    }

    override fun isSameItem(viewModel: ListItem): Boolean {
        // Matches only another instance wrapping equal data, unlike the id, which is random.
        return viewModel is LinkModuleViewModel && viewModel.data == data
    }

    fun getFormattedTitle(): String {
        // The date is passed through stringOrEmpty before formatting with swap enabled.
        return formatTitle(stringOrEmpty(data.date), swap = true)
    }

    fun hasUrl(): Boolean {
        // True only when the sponsorship logo image string is non-empty.
        return data.sponsorshipLogoImg.isNotEmpty()
    }

    fun getData() = data

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForData(data)
    }
}
