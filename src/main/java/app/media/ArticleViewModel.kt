/*
 * List-item view model wrapping one CarouselObject. Two items count as the same when their data is
 * equal, the id is the data's hash widened to Long, and the type mapper picks the view type from
 * the data.
 */
package app.media

import app.model.CarouselObject
import app.ui.adapter.ItemTypeMapper
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class ArticleViewModel @Inject constructor(val data: CarouselObject) : BaseHomeModuleViewModel() {
    var selectedIndex = 0
    fun hasTitle() = data.sponsorshipLogoImage.isNotEmpty()

    override fun isSameItem(viewModel: ListItem) = viewModel is ArticleViewModel && viewModel.data == data

    override val itemId: Long get() = data.hashCode().toLong()

    override fun getViewType(typesFactory: ItemTypeMapper) = typesFactory.typeForData(data)
}
