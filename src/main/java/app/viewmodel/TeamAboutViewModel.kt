/*
 * Loads the team's about data and exposes it as a Resource. On success, the mapper turns its
 * content into home-module view models before the data is published. A separate check tells
 * whether a team-about sponsor logo is configured.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.TeamAboutObject
import app.util.booleanOrFalse
import app.viewmodel3.HomeModuleViewModelMapper
import com.daltafen.ui.state.ResourceState
import model.BaseViewModel
import usecase2.CurrentSeasonUseCase
import javax.inject.Inject
import io.reactivex.observers.DisposableSingleObserver

class TeamAboutViewModel @Inject constructor(private val teamAbout: CurrentSeasonUseCase, private val homeModuleMapper: HomeModuleViewModelMapper) : BaseViewModel(){
	val aboutLiveData = MutableLiveData<Resource<TeamAboutObject>>()

	fun hasDescription(): Boolean {
		// False until the config is ready, then true only for a non-empty
		// sponsorLogoImageTeamAbout.
		return if (appConfigDataHolder.isReady) {
			appConfigDataHolder.value?.sponsorLogoImageTeamAbout?.let { it.length > 0 }.booleanOrFalse()
		}
		else {
			false
		}
	}

	override fun onCleared() {
		super.onCleared()
		teamAbout.dispose()
	}

	override fun start() {
		aboutLiveData.postValue(Resource(ResourceState.LOADING, null, null))
		teamAbout.execute(AboutSubscriber())
	}

	inner class AboutSubscriber: DisposableSingleObserver<TeamAboutObject>() {

		override fun onSuccess(t: TeamAboutObject) {
			t.apply {
				// content is replaced in place on the received object, so the published value
				// already holds the mapped view models.
				content = homeModuleMapper.toViewModels(content)
			}

			val resource = Resource<TeamAboutObject>(ResourceState.SUCCESS, t, null)
			aboutLiveData.setValue(resource)
		}

		override fun onError(e: Throwable) {
			aboutLiveData.postValue(Resource(ResourceState.ERROR, null, e))
		}
	}
}
