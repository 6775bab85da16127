/*
 * List-item view model for a CollectionsObject. Items match when their data is equal, while the id
 * is the hash of contentId alone, widened from Int to Long.
 */
package app.media

import app.model.CollectionsObject
import app.ui.adapter.ItemTypeMapper
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class ChannelViewModel @Inject constructor(val data: CollectionsObject) : BaseHomeModuleViewModel() {
    override fun isSameItem(viewModel: ListItem) = viewModel is ChannelViewModel && viewModel.data == data

    override val itemId: Long get() = data.contentId.hashCode().toLong()

    override fun getViewType(typesFactory: ItemTypeMapper) = typesFactory.typeForData(data)
}
