/*
 * List-row model that wraps one ContactInfo. Rows match when their data is equal, the mapper picks
 * the view type from that data, and the subtitle is the data's subject line.
 */
package app.viewmodel

import app.model.ContactInfo
import app.ui.adapter.ItemTypeMapper
import javax.inject.Inject
import model.ListItem

class ContentItemViewModel @Inject constructor(
    val data: ContactInfo,
) : HomeModuleItemViewModel(data) {
    /**
     * UI state flags that start as false and play no part in isSameItem.
     */
    var isExpanded = false
    var isSelected = false

    override fun isSameItem(viewModel: ListItem): Boolean {
        return viewModel is ContentItemViewModel && viewModel.data == data
    }

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForData(data)
    }

    override val subtitle: String
        get() = data.subjectLine
}
