/*
 * Supplies one fixed game day list item: its view type comes from a GamedayView, its id hashes a
 * constant string, and any GameDayViewModel counts as the same item.
 */
package app.viewmodel

import app.model.GamedayView
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class GameDayViewModel @Inject constructor() : BaseHomeModuleViewModel() {

    private val gameDayInfo = GamedayView()

    override fun getViewType(typesFactory: ItemTypeMapper) = typesFactory.typeForView(gameDayInfo)

    override val itemId: Long get() = hashStrings("GameDayObject")

    override fun isSameItem(viewModel: ListItem) = viewModel is GameDayViewModel

}
