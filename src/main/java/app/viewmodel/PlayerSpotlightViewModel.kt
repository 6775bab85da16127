/*
 * Wraps a PlayerSpotlight as a home-module list row, with a hash tag and a sponsor check read from
 * app configuration.
 */
package app.viewmodel

import app.model.PlayerSpotlight
import app.ui.AppConfigState
import app.ui.adapter.ItemTypeMapper
import app.util.booleanOrFalse
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class PlayerSpotlightViewModel @Inject constructor(val data: PlayerSpotlight, val appConfigDataHolder: AppConfigState)
	: BaseHomeModuleViewModel() {

	/**
	 * For example, number 23 gives "#23".
	 */
	fun hashTag(): String {
		return "#${data.number}"
	}

	fun isSpotlightEnabled(): Boolean {
		// False until the config is ready. After that it is true only for a non-null, non-empty
		// sponsorLogoImagePlayerSpotlightModule.
		return if (appConfigDataHolder.isReady) {
			appConfigDataHolder.value?.sponsorLogoImagePlayerSpotlightModule?.let { it.length > 0 }.booleanOrFalse()
		}
		else {
			false
		}
	}
	override fun isSameItem(viewModel: ListItem): Boolean {
		return viewModel is PlayerSpotlightViewModel && viewModel.data == data
	}

	override val itemId: Long get() {
		// Hashing a fixed prefix with playerId keeps the id stable for a player.
		return hashStrings("PlayerSpotlight", data.playerId.toString())
	}

	override fun getViewType(typesFactory: ItemTypeMapper): Int {
		return typesFactory.typeForData(data)
	}
}
