package app.media

import app.model.CollectionsObject
import app.ui.adapter.ItemTypeMapper
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

/**
 * Wraps a collection as a home-module list item.
 */
class ChannelViewModel @Inject constructor(val data: CollectionsObject) : BaseHomeModuleViewModel() {
    override fun isSameItem(viewModel: ListItem) = viewModel is ChannelViewModel && viewModel.data == data

    /**
     * Only contentId feeds the id, but isSameItem compares all of data.
     */
    override fun getItemId() = data.contentId.hashCode().toLong()

    override fun getItemType(typesFactory: ItemTypeMapper) = typesFactory.typeForData(data)
}
