/*
 * Loads conference standings for one season and exposes them as standingsState, with progress
 * shown and errors hidden by default. start posts LOADING and, while loaded is false, runs
 * SeasonYearUseCase with the season as a string. StandingsObserver posts SUCCESS with the data or
 * ERROR with the throwable, and logs errors. hasStandings reads the app config rather than the
 * loaded data.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.ConferenceData
import app.util.booleanOrFalse
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import logging.Logger2
import model.BaseViewModel
import usecase2.SeasonYearUseCase
import io.reactivex.observers.DisposableSingleObserver

class StandingsViewModel @Inject constructor(
    private val standingsUseCase: SeasonYearUseCase
) : BaseViewModel() {

    private val standingsResult = MutableLiveData<Resource<ConferenceData>>()

    /**
     * Set this before start; the Int is sent as its decimal text, so 0 becomes "0".
     */
    var season = 0
        set(value) {
            field = value
        }

    var loaded = false

    val progressVisibility = MutableLiveData<Int>(View.VISIBLE)

    val errorVisibility = MutableLiveData<Int>(View.GONE)

    fun hasStandings(): Boolean {
        // True only when the config is ready and its sponsorLogoImageTeamStandings value is
        // non-empty; otherwise false.
        if (appConfigDataHolder.isReady) {
            val sponsorName = appConfigDataHolder.value?.sponsorLogoImageTeamStandings
            if (sponsorName?.isNotEmpty().booleanOrFalse()) {
                return true
            }
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        standingsUseCase.dispose()
    }

    override fun start() {
        // LOADING is posted on every start, even when loaded is true and no request follows.
        standingsResult.postValue(Resource(ResourceState.LOADING, null, null))
        if (!loaded) {
            standingsUseCase.execute(StandingsObserver(), SeasonYearUseCase.Params(season.toString()))
        }
    }

    val standingsState get() = standingsResult

    inner class StandingsObserver : DisposableSingleObserver<ConferenceData>() {

        override fun onError(e: Throwable) {
            // Errors carry no data, so any previously loaded standings are not kept in this state.
            standingsResult.postValue(Resource(ResourceState.ERROR, null, e))
            Logger2.logger("GET Standings").d(e)
        }

        override fun onSuccess(t: ConferenceData) {
            standingsResult.postValue(Resource(ResourceState.SUCCESS, t, null))
        }
    }
}
