/*
 * Drives the player image screen. start posts an idle image state and loads seasons. When a season
 * is selected, the seasons result triggers the sprite load unless memory is low. Failure paths,
 * and a sprite with an empty image, fall back to the image on the current player in
 * playerLiveData. updateStat separately picks a sponsor logo for the chosen tab. Both use cases
 * are disposed in onCleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.PlayerSpritesObject
import app.model.TeamRosterObject
import app.data3.stringOrEmpty
import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.ui.state.ResourceState
import model.BaseViewModel
import net.ixrino.MemoryMonitor
import usecase2.GetPlayerTotals
import usecase2.SeasonsUseCase
import javax.inject.Inject
import io.reactivex.observers.DisposableSingleObserver

class PlayerSpriteViewModel @Inject constructor(private val playerSprites: GetPlayerTotals, private val nbaSeasons: SeasonsUseCase, private val memoryMonitor: MemoryMonitor)
	: BaseViewModel() {

	var selectedSeason: Int? = null
	val seasonsLiveData = MutableLiveData<Resource<NBASeasonsObject>>(Resource.idle())
	val imageLiveData = MutableLiveData<Resource<String>>()
	val playerLiveData = MutableLiveData<Resource<TeamRosterObject.Player2>>()
	val heightLiveData = MutableLiveData<String>()
	val weightLiveData = MutableLiveData<String>()

	val collegeLiveData = MutableLiveData<String>()
	val draftLiveData = MutableLiveData<String>()
	val birthLiveData = MutableLiveData<String>()

	val positionText = MutableLiveData<String?>()
	val hasPositionText = MutableLiveData<Boolean?>()

	private var playing = false

	private fun refreshImageUrl() {
		// Reads the image from playerLiveData's current value. A missing player or image is passed
		// through stringOrEmpty before being posted as success.
		val image : String? = playerLiveData?.value?.data?.image
		val value = Resource.success(image.stringOrEmpty())
		imageLiveData.postValue(value)
	}

	// Sponsor logo for the selected tab: overview, stats or biography
	fun updateStat(position: Int) {
		// Positions outside 0 to 2 give an empty string, so hasPositionText posts false. For 0 to
		// 2 with no config value, tex is null and hasPositionText posts null.
		var tex = when(position) {
			0 -> appConfigDataHolder.value?.sponsorLogoImagePlayerOverview
			1 -> appConfigDataHolder.value?.sponsorLogoImagePlayerStats
			2 -> appConfigDataHolder.value?.sponsorLogoImagePlayerBiography
			else -> ""
		}
		positionText.postValue(tex)
		hasPositionText.postValue(tex?.let { it.length > 0 })
	}

	override fun onCleared() {
		super.onCleared()
		playerSprites.dispose()
		nbaSeasons.dispose()
	}

	override fun start() {
		val vv = Resource.idle<String>()
		imageLiveData.postValue(vv)
		nbaSeasons.execute(SeasonsSubscriber())
	}

	private fun showImage(image: String) {
		val value : Resource<String>? = Resource.success(image)
		imageLiveData.postValue(value)
	}

	inner class SeasonsSubscriber: DisposableSingleObserver<NBASeasonsObject>() {
		override fun onSuccess(t: NBASeasonsObject) {
			val resource = Resource<NBASeasonsObject>(ResourceState.SUCCESS, t, null)
			seasonsLiveData.postValue(resource)


			// Without a selectedSeason, nothing further loads after the seasons are posted.
			selectedSeason?.let { selectedSeason ->
				// Skip loading the sprite and fall back to the player's image
				if(memoryMonitor.isLowMemory()) {
					refreshImageUrl()
				}
				else {
					// The season is sent as text, together with the currentYear from the seasons
					// result.
					playerSprites.execute(ImageSubscriber(), GetPlayerTotals.Params(selectedSeason.toString(), t.currentYear))
				}
			}
		}

		override fun onError(e: Throwable) {
			val resource : Resource<TeamRosterObject.Player2> = Resource<TeamRosterObject.Player2>(ResourceState.ERROR, null, e)
			playerLiveData.postValue(resource)
			refreshImageUrl()
		}
	}

	inner class ImageSubscriber: DisposableSingleObserver<PlayerSpritesObject>() {
		override fun onSuccess(t: PlayerSpritesObject) {
			// An empty sprite image falls back to the player's own image.
			if (t.image.length > 0) {
				showImage(t.image)
			}
			else {
				refreshImageUrl()
			}

			collegeLiveData.postValue(t.numberImage)

			playing = t.isFromCache
		}

		override fun onError(e: Throwable) {
			refreshImageUrl()
		}
	}
}
