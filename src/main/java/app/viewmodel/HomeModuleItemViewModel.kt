/*
 * A base list-item view model that holds an arbitrary data object and gives fixed answers to the
 * home-module list contract: each comparison reports the same item, the view type is 0 and the
 * subtitle is empty.
 */
package app.viewmodel

import app.ui.adapter.ItemTypeMapper
import app.util.randomLong
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

open class HomeModuleItemViewModel @Inject constructor(private val data: Any) : BaseHomeModuleViewModel() {
    override fun isSameItem(viewModel: ListItem): Boolean = true

    /**
     * A new random value is produced on every read.
     */
    override val itemId: Long get() = randomLong()

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return 0
    }

    open val subtitle: String
        get() = ""
}
