/*
 * View model for a TeamLeaders item. Three LiveData flags record at construction whether the pts,
 * ast and reb stats are filled, and isRequiredInfoPresent checks the shared AppConfigState.
 */
package app.media

import androidx.lifecycle.MutableLiveData
import app.model.TeamLeaders
import app.ui.AppConfigState
import app.ui.adapter.ItemTypeMapper
import app.util.booleanOrFalse
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import model.ListItem

class SettingsViewModel @Inject constructor(val data: TeamLeaders, val appConfigDataHolder: AppConfigState) : BaseHomeModuleViewModel() {
    val nameValid = MutableLiveData<Boolean>()
    val emailValid = MutableLiveData<Boolean>()
    val phoneValid = MutableLiveData<Boolean>()

    init {
        nameValid.postValue(data.pts.isFilled())
        emailValid.postValue(data.ast.isFilled())
        phoneValid.postValue(data.reb.isFilled())
    }

    /**
     * Returns false while the config is not ready; otherwise the spotlight sponsor logo must be
     * non-empty.
     */
    fun isRequiredInfoPresent(): Boolean = when {
        appConfigDataHolder.isReady -> appConfigDataHolder.value?.sponsorLogoImagePlayerSpotlightModule?.isNotEmpty().booleanOrFalse()
        else -> false
    }

    /**
     * A stat is filled only if score, image URL and player name all contain non-whitespace text.
     */
    private fun TeamLeaders.Stat.isFilled() = score.isNotBlank() && imageUrl.isNotBlank() && playerName.isNotBlank()

    override fun isSameItem(viewModel: ListItem) = viewModel is SettingsViewModel && viewModel.data == data

    override val itemId: Long get() = data.hashCode().toLong()

    override fun getViewType(typesFactory: ItemTypeMapper) = typesFactory.typeForData(data)
}
