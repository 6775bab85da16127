package app.viewmodel

import app.model.ContactInfo
import app.ui.adapter.ItemTypeMapper
import javax.inject.Inject
import model.ListItem

class ContentItemViewModel @Inject constructor(
    private val data: ContactInfo,
) : HomeModuleItemViewModel(data) {
    /**
     * This UI state lives only in this instance. It starts false and is not part of isSameItem.
     */
    private var expanded = false
    private var selected = false

    override fun isSameItem(viewModel: ListItem): Boolean {
        // Identity follows the wrapped ContactInfo only. Toggling expanded or selected does not
        // make it a different item.
        return viewModel is ContentItemViewModel && viewModel.getData() == getData()
    }

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForData(getData())
    }

    override fun getSubtitle(): String {
        return getData().subtitle
    }

    fun getData() = data

    fun isExpanded() = expanded

    fun isSelected() = selected

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
