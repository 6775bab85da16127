/*
 * Exposes a list of GameLeadersObject and an upcoming flag for binding as a list row. The
 * constructor values are copied into the observables once, in init.
 */
package app.viewmodel2

import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import app.model.GameLeadersObject
import app.model.TeamRosterObject

import app.ui.adapter.ItemTypeMapper

import javax.inject.Inject

import model.ListItem

class TeamLeadersViewModel @Inject constructor(
        private val teamLeaders: List<GameLeadersObject>,
        upcomingGame: Boolean = false,
        val roster: TeamRosterObject? = null
) : BaseHomeModuleViewModel() {

    val teamLeadersField = ObservableField<List<GameLeadersObject>>()
    val upcomingVisible = ObservableBoolean(true)

    init {
        teamLeadersField.set(teamLeaders)
        upcomingVisible.set(upcomingGame);
    }

    /**
     * Lists are compared element by element with equals.
     */
    override fun isSameItem(viewModel: ListItem) = viewModel is TeamLeadersViewModel && viewModel.teamLeaders == teamLeaders

    override val itemId: Long get() = 1584684056L

    /**
     * The view type is taken from a new, empty GameLeadersObject, so it does not depend on the
     * contents of teamLeaders.
     */
    override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForData(GameLeadersObject())
}
