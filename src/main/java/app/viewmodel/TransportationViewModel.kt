/*
 * Lets the user choose one of four transportation methods and saves the choice into the app
 * settings. start observes settingsResult and loads the settings, and every value posted there
 * runs applyTransportation, which leaves exactly one of four ObservableBooleans set. A select
 * method stores its choice and saves a copy of the current settings with only that field changed.
 * After a successful save, the returned settings are posted to settingsResult, so the flags follow
 * what was saved rather than the tap.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.data3.booleanOrFalse
import app.data3.intOrZero
import app.data3.stringOrEmpty
import app.model2.AppSettings
import app.usecase2.GetEvents
import app.usecase2.SaveUserSettings
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class TransportationViewModel @Inject constructor(
        private val getUserSettings: GetEvents,
        private val updateUserSettings: SaveUserSettings) : BaseViewModel() {

    inner class LoadSettingsObserver : DisposableSingleObserver<AppSettings>() {

        override fun onSuccess(value: AppSettings) {
            settingsResult.postValue(Resource(ResourceState.SUCCESS, value, null))
        }

        override fun onError(reason: Throwable) {
            // An error leaves settingsResult without data, so a later save builds every other
            // field from defaults.
            settingsResult.postValue(Resource(ResourceState.ERROR, null, reason))
        }
    }

    inner class SaveSettingsObserver : DisposableSingleObserver<AppSettings>() {

        override fun onSuccess(value: AppSettings) {
            // Posting the saved settings here is what moves the selection flags to the new method.
            settingsResult.postValue(Resource(ResourceState.SUCCESS, value, null))
            saveState.postValue(Resource(ResourceState.SUCCESS, null, null))
        }

        override fun onError(reason: Throwable) {
            // On failure the flags keep showing the previous method, while transportationMethod
            // already holds the new one.
            saveState.postValue(Resource(ResourceState.ERROR, null, reason))
        }
    }

    /**
     * Start on public to match the default transportationMethod before any settings load.
     */
    val publicSelected = ObservableBoolean(true)
    val bikeSelected = ObservableBoolean(false)
    val walkSelected = ObservableBoolean(false)
    val driveSelected = ObservableBoolean(false)

    /**
     * Only the select methods change this; loaded settings move the flags but not this field, so a
     * direct saveSettings call sends the last selection or "public".
     */
    private var transportationMethod = "public"

    val saveState = MutableLiveData<Resource<*>>()

    val settingsResult = MutableLiveData<Resource<AppSettings>>()

    private fun applyTransportation(transportationMethod: String) {
        // Each branch clears the other three flags before setting its own, so two are never true
        // together; an unknown method leaves all four as they were.
        when (transportationMethod) {
            "public" -> {
                driveSelected.set(false)
                walkSelected.set(false)
                bikeSelected.set(false)
                publicSelected.set(true)
            }
            "bike" -> {
                driveSelected.set(false)
                walkSelected.set(false)
                publicSelected.set(false)
                bikeSelected.set(true)
            }
            "walk" -> {
                driveSelected.set(false)
                bikeSelected.set(false)
                publicSelected.set(false)
                walkSelected.set(true)
            }
            "drive" -> {
                walkSelected.set(false)
                bikeSelected.set(false)
                publicSelected.set(false)
                driveSelected.set(true)
            }
        }
    }

    private fun onSettingsUpdated(settings: Resource<AppSettings>?) {
        // A null resource, missing data after a failed load, or a null method leaves the flags
        // unchanged.
        settings?.data?.transportMethod?.let { applyTransportation(it) }
    }

    fun selectPublic() {
        transportationMethod = "public"
        saveSettings()
    }

    fun selectBike() {
        transportationMethod = "bike"
        saveSettings()
    }

    fun selectWalk() {
        transportationMethod = "walk"
        saveSettings()
    }

    fun selectDrive() {
        transportationMethod = "drive"
        saveSettings()
    }

    fun saveSettings() {
        updateUserSettings.execute(SaveSettingsObserver(), SaveUserSettings.Params.create(buildSettings()))
    }

    // Copies the loaded settings, replacing only the transportation method
    private fun buildSettings(): AppSettings {
        // With nothing loaded, settings is null and every copied field falls back, for example
        // icon to an empty string, textSize to 0 and deviceTokens to an empty list.
        val settings = settingsResult.value?.data
        return AppSettings(
                icon = stringOrEmpty(settings?.icon),
                updates = booleanOrFalse(settings?.updates),
                textSize = settings?.textSize.intOrZero(),
                autoPlayVideos = booleanOrFalse(settings?.autoPlayVideos),
                transportMethod = transportationMethod,
                notifications = AppSettings.Notifications(
                        cce = AppSettings.Notifications.Cce(
                                daltaFenNews = booleanOrFalse(settings?.notifications?.cce?.daltaFenNews),
                                daltaFenPromotions = booleanOrFalse(settings?.notifications?.cce?.daltaFenPromotions),
                                eventReminders = booleanOrFalse(settings?.notifications?.cce?.eventReminders),
                                locationBasedAlerts = booleanOrFalse(settings?.notifications?.cce?.locationBasedAlerts)
                        ),
                        gsw = AppSettings.Notifications.Gsw(
                                finalScore = booleanOrFalse(settings?.notifications?.gsw?.finalScore),
                                endOfQuarter = booleanOrFalse(settings?.notifications?.gsw?.endOfQuarter),
                                startOfGame = booleanOrFalse(settings?.notifications?.gsw?.startOfGame),
                                teamUpdates = booleanOrFalse(settings?.notifications?.gsw?.teamUpdates),
                                warriorsPromotions = booleanOrFalse(settings?.notifications?.gsw?.warriorsPromotions),
                                gameModeQuestions = booleanOrFalse(settings?.notifications?.gsw?.gameModeQuestions)
                        )
                ),
                deviceTokens = settings?.deviceTokens.listOrEmpty()
        )
    }

    override fun onCleared() {
        super.onCleared()
        getUserSettings.dispose()
        updateUserSettings.dispose()
    }

    override fun start() {
        // Registered before the load starts so that the first loaded value reaches
        // applyTransportation.
        settingsResult.observeForever { onSettingsUpdated(it) }
        loadSettings()
    }

    fun loadSettings() {
        getUserSettings.execute(LoadSettingsObserver(), GetEvents.Params.create(false))
    }
}
