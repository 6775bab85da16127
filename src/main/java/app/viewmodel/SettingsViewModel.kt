/*
 * Backs a settings screen. loadSettings fetches AppSettings through getUserSettings, and
 * LoadSettingsObserver posts the result into settingsLiveData. An observer registered in init then
 * copies it into notificationSettings and the font fields that the screen binds to and edits.
 * saveSettings rebuilds an AppSettings from those local fields with buildSettings, sends it
 * through updateUserSettings, and on success posts the saved copy back as the new loaded state.
 * The string keys written by applySettings must match the ones read by buildSettings and
 * hasNoChanges, because that map is the only place local flag edits live. clearCache runs
 * deleteCache, then deleteUser, then a logout, and reports each outcome in cacheClearState.
 */
package app.viewmodel

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.location.AuthManager
import app.location.SingleEventLiveData
import app.data2.Resource
import app.data3.booleanOrFalse
import app.data3.stringOrEmpty
import app.model.AdobeInformation
import app.model2.AppSettings
import model.SessionViewModel
import app.ui.syncAdobeProfile
import app.ui2.TextSizes
import app.usecase2.ClearAllData
import app.usecase2.DeleteUserAccount
import app.usecase2.GetEvents
import app.usecase2.SaveUserSettings
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import app.data3.intOrZero
import app.util.toBitString
import javax.inject.Inject
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Implements LogOutCallback so that the logout at the end of the clearCache chain reports back
 * through onLoggedOut.
 */
class SettingsViewModel @Inject constructor(private val deleteUser: ClearAllData,
                                            private val deleteCache: DeleteUserAccount,
                                            private val updateUserSettings: SaveUserSettings,
                                            private val getUserSettings: GetEvents
) : SessionViewModel(), AuthManager.LogOutCallback {



    /**
     * Holds the settings as last loaded or saved; hasNoChanges compares the local fields against
     * its data, and buildSettings copies the fields the screen does not edit from it.
     */
    val settingsLiveData = MutableLiveData<Resource<AppSettings>>()
    /**
     * Local, editable copy of every boolean setting, keyed by fixed strings; a key that was never
     * written reads as false in buildSettings and hasNoChanges.
     */
    val notificationSettings = ObservableArrayMap<String, Boolean>()
    val fontSize = ObservableInt(16)

    /**
     * Position of the text-size control; each change recomputes fontSize and fontScaleLabel
     * through the callback registered in init.
     */
    val fontScale = ObservableFloat(2f)
    val fontScaleLabel = ObservableField<String>("")

    val cacheClearState = MutableLiveData<Resource<Any>>()
    val saveState = MutableLiveData<Resource<AppSettings>>()

    val finishEvent = SingleEventLiveData<Boolean>()

    val forceDirty = ObservableBoolean(false)

    val saveEnabled = ObservableBoolean(true)

    var initialized = true

    init {
        // Runs applySettings for every posted value, including loading and error states, which
        // carry no data and so leave local edits untouched.
        settingsLiveData.observeForever { applySettings(this@SettingsViewModel, it) }
        fontScale.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The float scale is truncated before lookup, so 2.7 and 2.0 both map through
                // TextSizes as 2.
                fontSize.set(TextSizes.valueToTextSize(fontScale.get().toInt()))
                fontScaleLabel.set(TextSizes.getSizeLabel(fontScale.get().toInt()))
            }
        })
    }

    companion object {

        /**
         * loop through the data setting appropriate values locally
         */
        private fun applySettings(viewModel: SettingsViewModel, resource: Resource<AppSettings>?) {

            // A resource without data leaves the flags and the font fields below as they are.
            resource?.data?.let { settings ->
                viewModel.notificationSettings.put("teamUpdates", settings.notifications.gsw.teamUpdates)
                // Several keys differ from the model field they mirror, for example
                // "gameUpdateEndOfQuarter" holds endOfQuarter and "appUpdates" holds updates, so
                // the same key must be used when reading them back.
                viewModel.notificationSettings.put("startOfGame", settings.notifications.gsw.startOfGame)
                viewModel.notificationSettings.put("gameUpdateEndOfQuarter", settings.notifications.gsw.endOfQuarter)
                viewModel.notificationSettings.put("warriorsPromotions", settings.notifications.gsw.warriorsPromotions)
                viewModel.notificationSettings.put("finalScores", settings.notifications.gsw.finalScore)
                viewModel.notificationSettings.put("eventReminders", settings.notifications.cce.eventReminders)
                viewModel.notificationSettings.put("daltaFenNews", settings.notifications.cce.daltaFenNews)
                viewModel.notificationSettings.put("daltaFenPromotions", settings.notifications.cce.daltaFenPromotions)
                viewModel.notificationSettings.put("locationBasedAlerts", settings.notifications.cce.locationBasedAlerts)
                viewModel.notificationSettings.put("appUpdates", settings.updates)
                viewModel.notificationSettings.put("autoPlayVideos", settings.autoPlayVideos)
                viewModel.notificationSettings.put("gameModeQuestions", settings.notifications.gsw.gameModeQuestions)
            }
            if (resource?.data == null) return
            // fontSize first takes the stored text size directly, and the label is set from the
            // current scale in case the next line leaves the scale unchanged.
            viewModel.fontSize.set(resource?.data?.textSize.intOrZero())
            viewModel.fontScaleLabel.set(TextSizes.getSizeLabel(viewModel.fontScale.get().toInt()))
            // Setting the scale fires the callback from init only when the value actually changes;
            // in that case fontSize and the label are recomputed from the new scale.
            viewModel.fontScale.set(TextSizes.textSizeToValue(resource?.data?.textSize.intOrZero()).toFloat())
        }
    }

    /**
     * build a settings object from the data
     */
    private fun buildSettings(): AppSettings {

        // icon, transportMethod and deviceTokens are not edited on this screen, so they are
        // carried over from the last loaded settings; every flag comes from the local map.
        return AppSettings(settingsLiveData.value?.data?.icon.stringOrEmpty(),
                notificationSettings["appUpdates"].booleanOrFalse(),
                fontSize.get(),
                notificationSettings["autoPlayVideos"].booleanOrFalse(),
                settingsLiveData.value?.data?.transportMethod.stringOrEmpty(),
                AppSettings.Notifications(
                        AppSettings.Notifications.Cce(
                                notificationSettings["daltaFenNews"].booleanOrFalse(),
                                notificationSettings["daltaFenPromotions"].booleanOrFalse(),
                                notificationSettings["eventReminders"].booleanOrFalse(),
                                notificationSettings["locationBasedAlerts"].booleanOrFalse()),
                        AppSettings.Notifications.Gsw(
                                notificationSettings["finalScores"].booleanOrFalse(),
                                notificationSettings["gameUpdateEndOfQuarter"].booleanOrFalse(),
                                notificationSettings["startOfGame"].booleanOrFalse(),
                                notificationSettings["teamUpdates"].booleanOrFalse(),
                                notificationSettings["warriorsPromotions"].booleanOrFalse(),
                                notificationSettings["gameModeQuestions"].booleanOrFalse())),
                settingsLiveData.value?.data?.deviceTokens.listOrEmpty()
        )
    }

    /**
     * clear the session
     */
    fun clearCache() {
        // Loading is posted before the first request starts; the outcome arrives later through
        // DeleteUserCompletable or NavigationCompletable.
        cacheClearState.postValue(Resource(ResourceState.LOADING, null, null))
        deleteCache.execute(DeleteUserCompletable(), DeleteUserAccount.Params(true))
    }

    /**
     * true when nothing is loaded, when a local value differs from the loaded settings,
     * or when a save is forced
     */
    fun hasNoChanges(): Boolean {

        // Without loaded settings or either notification group there is nothing to compare
        // against, so the method reports true.
        val settings = settingsLiveData.value?.data ?: return true
        val gameAlerts = settings.notifications?.gsw ?: return true
        val daltaFenAlerts = settings.notifications?.cce ?: return true

        if (notificationSettings.get("teamUpdates").booleanOrFalse() != gameAlerts.teamUpdates) return true
        if (notificationSettings.get("startOfGame").booleanOrFalse() != gameAlerts.startOfGame) return true
        if (notificationSettings.get("gameUpdateEndOfQuarter").booleanOrFalse() != gameAlerts.endOfQuarter) return true
        if (notificationSettings.get("warriorsPromotions").booleanOrFalse() != gameAlerts.warriorsPromotions) return true
        if (notificationSettings.get("finalScores").booleanOrFalse() != gameAlerts.finalScore) return true
        if (notificationSettings.get("eventReminders").booleanOrFalse() != daltaFenAlerts.eventReminders) return true
        if (notificationSettings.get("daltaFenNews").booleanOrFalse() != daltaFenAlerts.daltaFenNews) return true
        if (notificationSettings.get("daltaFenPromotions").booleanOrFalse() != daltaFenAlerts.daltaFenPromotions) return true
        if (notificationSettings.get("locationBasedAlerts").booleanOrFalse() != daltaFenAlerts.locationBasedAlerts) return true
        if (notificationSettings.get("appUpdates").booleanOrFalse() != settings.updates) return true

        if (notificationSettings.get("autoPlayVideos").booleanOrFalse() != settings.autoPlayVideos) {
            return true
        }

        if (notificationSettings.get("autoPlayVideos").booleanOrFalse() != settings.autoPlayVideos) {
            return true
        }

        // fontSize may have been recomputed from the scale callback, so moving the size control
        // alone makes this comparison differ.
        if (fontSize.get() != settings.textSize) return true

        if (notificationSettings["gameModeQuestions"].booleanOrFalse() != gameAlerts.gameModeQuestions) return true

        // A forced save also turns the gameModeQuestions flag on, so a following buildSettings
        // sends it as enabled.
        if(forceDirty.get()) {
            notificationSettings["gameModeQuestions"] = true
            return true

        }

        // Reached only when every compared value matches the loaded settings and no save is
        // forced.
        return false
    }

    /**
     * forceRefresh is passed unchanged into GetEvents.Params; the loading state posted first lets
     * bound views show progress while the request runs.
     */
    fun loadSettings(forceRefresh:Boolean) {
        settingsLiveData.postValue(Resource.loading())
        getUserSettings.execute(LoadSettingsObserver(), GetEvents.Params.create(forceRefresh))
    }


    /**
     * The settings object is built at call time, so edits made after this call are not part of
     * this save.
     */
    fun saveSettings(callBack: (Boolean) -> Unit) {
        saveState.postValue(Resource(ResourceState.LOADING, null, null))
        updateUserSettings.execute(SaveSettingsObserver(callBack), SaveUserSettings.Params.create(buildSettings()))
    }

    /** Saves the settings and, once the save succeeds, shares them with the analytics profile. */
    fun saveChanges(context: Context) = saveSettings { if (it) shareSettings(context) }

    /**
     * Reads the saved settings from saveState, so it has an effect only after a successful save;
     * it does nothing while the user or those notifications are missing.
     */
    fun shareSettings(context: Context){
        val user = userLiveData.value?.data
        val notifications = saveState.value?.data?.notifications
        if(user != null && notifications != null){
            // Country "US" is sent as "USA" and any other value as "International"; the update
            // date falls back to the creation date when updatedTime is empty.
            val adobeValues= AdobeInformation(
                            user.id,
                            user.email,
                            if(user.country=="US") "USA" else "International",
                            if(user.createTime.isNotEmpty()) formatDate(parseDateTime(user.createTime), "yyyy/MM/dd") else "",
                            if(user.updatedTime.isNotEmpty()) formatDate(parseDateTime(user.updatedTime), "yyyy/MM/dd")
                            else formatDate(parseDateTime(user.createTime), "yyyy/MM/dd"),
                            notifications.gsw.teamUpdates.toBitString(),
                            notifications.cce.eventReminders.toBitString(),
                            notifications.cce.daltaFenNews.toBitString(),
                            notifications.gsw.warriorsPromotions.toBitString(),
                            notifications.cce.daltaFenPromotions.toBitString(),
                            notifications.gsw.gameModeQuestions.toBitString()
            )
            syncAdobeProfile(context, adobeValues)
        }
    }


    /**
     * Every start forces a fresh load rather than reusing earlier data.
     */
    override fun start() {
        super.start()
        loadSettings(true)
    }

    override fun onLoggedIn() {}

    /**
     * Final step of the clearCache chain: the logout finished, so the clear is reported as
     * successful.
     */
    override fun onLoggedOut() {
        cacheClearState.postValue(Resource(ResourceState.SUCCESS, null, null))
    }

    /**
     * Releases each of the four injected use cases together with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        deleteUser.dispose()
        deleteCache.dispose()
        updateUserSettings.dispose()
        getUserSettings.dispose()
    }

    inner class LoadSettingsObserver : DisposableSingleObserver<AppSettings>() {
        override fun onSuccess(t: AppSettings) {

            settingsLiveData.postValue(Resource(ResourceState.SUCCESS, t, null))
        }

        override fun onError(e: Throwable) {
            settingsLiveData.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    /**
     * The callback is optional; when present it receives true after a successful save and false
     * after a failed one.
     */
    inner class SaveSettingsObserver(private val callBack: ((Boolean) -> Unit)?) : DisposableSingleObserver<AppSettings>() {
        override fun onError(e: Throwable) {
            saveState.postValue(Resource(ResourceState.ERROR, null, e))
            callBack?.invoke(false)
        }

        override fun onSuccess(t: AppSettings) {
            // Posting the saved copy makes it the new baseline, so applySettings refreshes the
            // local fields and hasNoChanges compares against what was just stored.
            settingsLiveData.postValue(Resource(ResourceState.SUCCESS, t, null))
            // Set synchronously instead of posted so that shareSettings, run from the callback on
            // the next line, already sees the saved notifications.
            saveState.value = Resource.success(t)
            callBack?.invoke(true)
        }
    }

    /**
     * clear session after request
     */
    inner class DeleteUserCompletable : DisposableCompletableObserver() {

        override fun onComplete() {
            // Second step of the chain: after deleteCache completes, deleteUser runs and hands its
            // result to NavigationCompletable.
            deleteUser.execute(NavigationCompletable())
        }

        override fun onError(e: Throwable) {
            // A failure here stops the chain, so deleteUser and the logout never run.
            cacheClearState.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    /**
     * callback to complete the deletion request
     */
    inner class NavigationCompletable : DisposableCompletableObserver() {

        override fun onComplete() {
            // Third step: logs out with this view model as the callback, which leads to
            // onLoggedOut.
            authenticator.logOut(this@SettingsViewModel)
        }

        override fun onError(e: Throwable) {
            cacheClearState.postValue(Resource(ResourceState.ERROR, null, e))
        }

    }

}
