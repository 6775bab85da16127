/*
 * Wraps a GameModeObject as a home-module list item, resolved through the mapper's view lookup
 * rather than its data lookup.
 */
package app.viewmodel

import app.model.GameModeObject
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class GameModuleViewModel @Inject constructor(private val data: GameModeObject) : BaseHomeModuleViewModel() {

    /**
     * Built from a constant string, so it never varies with the wrapped data.
     */
    override val itemId: Long get() {
        return hashStrings("GameModuleObject")
    }

    override fun isSameItem(viewModel: ListItem): Boolean {
        return viewModel is GameModuleViewModel
    }

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForView(data)
    }
}
