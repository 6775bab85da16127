/*
 * Loads a roster through the injected use case, exposes it as a resource in LiveData and selects
 * the first player returned. start posts a loading state and runs the use case with playerId, so
 * playerId must be set before start. TeamRosterObserver writes success or error back into the same
 * LiveData. The chosen player is kept both in a nullable field and in an observable for binding,
 * and onCleared disposes the use case.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.TeamRosterObject
import app.model.TeamRosterObject.Player2
import app.util.booleanOrFalse
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import model.BaseViewModel
import usecase2.GetSeasonSchedule
import io.reactivex.observers.DisposableSingleObserver

class PlayerDetailViewModel @Inject constructor(
    private val teamRoster: GetSeasonSchedule
) : BaseViewModel() {
    val rosterLiveData = MutableLiveData<Resource<TeamRosterObject>>()
    var playerId = 0

    private var selectedPlayer: Player2? = null
    private val selectedPlayerObservable = ObservableField<Player2>()
    private val playerOrEmptyPlayer: Player2
        get() = selectedPlayer ?: Player2()

    fun hasPlayerDescription(): Boolean {
        // True only when the config holder is ready and its sponsorLogoImageTeamRoster value is
        // non-empty; otherwise false.
        return if (appConfigDataHolder.isReady) {
            appConfigDataHolder.value?.sponsorLogoImageTeamRoster?.isNotEmpty().booleanOrFalse
        } else {
            false
        }
    }

    fun setSelectedPlayer(player: Player2) {
        selectedPlayerObservable.set(player)
        selectedPlayer = player
    }

    inner class TeamRosterObserver : DisposableSingleObserver<TeamRosterObject>() {
        override fun onSuccess(t: TeamRosterObject) {
            rosterLiveData.value = Resource(ResourceState.SUCCESS, t, null)
            // The assignment above is synchronous, so this reads the roster just stored; an empty
            // list keeps the previous selection.
            rosterLiveData.value?.data?.list?.firstOrNull()?.let {
                setSelectedPlayer(it)
            }
        }

        override fun onError(e: Throwable) {
            rosterLiveData.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    override fun start() {
        selectedPlayerObservable.set(playerOrEmptyPlayer)
        rosterLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        teamRoster.execute(
            TeamRosterObserver(),
            GetSeasonSchedule.Params.create(playerId)
        )
    }

    override fun onCleared() {
        super.onCleared()
        teamRoster.dispose()
    }
}
