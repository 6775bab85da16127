/*
 * Wraps one QuarterScoreObject as a list row that matches another row when their gameInfo values
 * are equal.
 */
package app.viewmodel2

import app.model.QuarterScoreObject

import app.ui.adapter.ItemTypeMapper

import javax.inject.Inject

import model.ListItem
import model.TypedListItem

class GameInfoViewModel @Inject constructor(
    val gameInfo: QuarterScoreObject
) : TypedListItem() {
    override fun isSameItem(viewModel: ListItem) = viewModel is GameInfoViewModel && viewModel.gameInfo == gameInfo

    /**
     * Every instance returns this same id.
     */
    override val itemId: Long get() = 475918633L

    override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForData(gameInfo)
}
