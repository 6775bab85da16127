/*
 * Home-module row that wraps conference standings. Rows match when their data is equal, and the
 * mapper picks the view type from that data.
 */
package app.viewmodel

import app.model.ConferenceStandings
import app.ui.AppConfigState
import app.ui.adapter.ItemTypeMapper
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class ModuleDataViewModel @Inject constructor(
    private val data: ConferenceStandings,
    private val appConfigDataHolder: AppConfigState
) : BaseHomeModuleViewModel() {
    override fun isSameItem(viewModel: ListItem): Boolean {
        return viewModel is ModuleDataViewModel && viewModel.data == data
    }

    /**
     * Every instance shares this fixed value, so the id does not tell two standings rows apart.
     */
    override val itemId: Long get() = -979253848

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForData(data)
    }

    fun getData(): ConferenceStandings = data
}
