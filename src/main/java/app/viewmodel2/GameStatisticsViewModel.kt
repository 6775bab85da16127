/*
 * Exposes one GameStatistics object, together with the upcoming and live flags given at
 * construction, for binding as a list row. The init block copies those values into the observables
 * once, so they do not follow any later change to the constructor arguments.
 */
package app.viewmodel2

import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.model.GameStatistics

import app.ui.adapter.ItemTypeMapper

import javax.inject.Inject

import model.ListItem

class GameStatisticsViewModel @Inject constructor(
    private val gameStatistics: GameStatistics,
    upcomingGame: Boolean = false,
    liveGame: Boolean = false
) : BaseHomeModuleViewModel() {

    val gameStatisticsField = ObservableField<GameStatistics>()
    private val notUpcoming = ObservableBoolean(true)
    val upcoming = ObservableBoolean(true)
    private val live = MutableLiveData<Boolean>()

    init {
        gameStatisticsField.set(gameStatistics)
        // notUpcoming starts as the inverse of upcoming.
        notUpcoming.set(!upcomingGame)
        upcoming.set(upcomingGame)
        // postValue applies the value asynchronously, so live reads null until the main thread
        // handles it.
        live.postValue(liveGame)
    }

    override fun isSameItem(viewModel: ListItem) = viewModel is GameStatisticsViewModel && viewModel.gameStatistics == gameStatistics

    override val itemId: Long get() = 2050285269L

    override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForData(gameStatistics)
}
