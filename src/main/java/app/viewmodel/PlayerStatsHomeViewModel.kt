/*
 * Wraps one PlayerStatsHomeObject as a home list item. It derives two strings from
 * positionAndTwitter, reports a config-driven enabled flag, and takes its identity, equality and
 * view type from the wrapped data.
 */
package app.viewmodel

import app.model.PlayerStatsHomeObject
import app.ui.AppConfigState
import app.ui.adapter.ItemTypeMapper
import app.util.booleanOrFalse
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class PlayerStatsHomeViewModel @Inject constructor(
    val data: PlayerStatsHomeObject,
    val appConfigDataHolder: AppConfigState
) : BaseHomeModuleViewModel() {
    val basePath = data.positionAndTwitter.replaceAfter("/", "")
    val domain = data.positionAndTwitter.replaceBefore("@", "")

    fun isPlayerStatsEnabled(): Boolean {
        return if (appConfigDataHolder.isReady.booleanOrFalse()) {
            appConfigDataHolder.value?.sponsorLogoImagePlayerStatsModule?.isNotEmpty().booleanOrFalse()
        } else {
            false
        }
    }

    override fun isSameItem(viewModel: ListItem): Boolean {
        return viewModel is PlayerStatsHomeViewModel && viewModel.data == data
    }

    override val itemId: Long get() {
        return hashStrings("PlayerStatsHome", data.playerId.toString())
    }

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForData(data)
    }
}
