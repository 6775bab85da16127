package app.media

import app.model.CarouselObject
import app.ui.adapter.ItemTypeMapper
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

/**
 * List-item view model wrapping a CarouselObject. Sameness compares the whole data, and hasTitle
 * is true when a sponsorship logo image is set.
 */
class CarouselItemViewModel @Inject constructor(val data: CarouselObject) : BaseHomeModuleViewModel() {
    var selectedIndex = 0

    override fun isSameItem(viewModel: ListItem) = viewModel is CarouselItemViewModel && viewModel.data == data

    /**
     * Only content is hashed, so two items with equal content but other differing fields share an
     * id.
     */
    override val itemId: Long get() = data.content.hashCode().toLong()

    override fun getViewType(typesFactory: ItemTypeMapper) = typesFactory.typeForData(data)

    fun hasTitle() = data.sponsorshipLogoImage.isNotEmpty()
}
