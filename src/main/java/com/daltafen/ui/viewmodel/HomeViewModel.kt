/*
 * Drives the home screen's startup work: app config, NBA season data, the subscription list,
 * notification token registration and location-based geocoding. Each public entry point hands a
 * use case one of the inner observer classes. That observer then posts a Resource with success or
 * error into the matching LiveData the UI watches. Location fixes are compared against the
 * coordinates from userRepository.getTickets() to decide whether a new geocode is needed, and each
 * finished geocode or short move ends by clearing refreshEvent. The callbacks are inner classes so
 * they can write to this model's LiveData and preferences.
 */
package com.daltafen.ui.viewmodel

import android.location.Location
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import model.BaseViewModel
import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.ui.analytics.Analytics
import usecase2.SeasonsUseCase
import javax.inject.Inject
import app.location.SingleEventLiveData
import app.model.AppConfig
import app.model.BeaconMessage
import app.model.UserObject
import prefs.PrefsCache
import app.venue.DaltaFenApi
import app.data2.Resource
import app.usecase2.FetchDeviceData
import app.usecase2.FetchItemList2
import app.usecase2.FetchNearbyLocations
import app.usecase2.RefreshWithCallbacks
import app.util.doubleOrZero
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

class HomeViewModel @Inject constructor(
    private val geoCodeUseCase: FetchNearbyLocations,
    private val userRepository: DaltaFenApi,
    private val nbaSeasonsUseCase: SeasonsUseCase,
    private val notificationsTokenUseCase: FetchDeviceData,
    private val appConfig: RefreshWithCallbacks,
    private val analytics: Analytics,
    private val subscriptionUseCase: FetchItemList2,
) : BaseViewModel() {
    /**
     * Field-injected, so it is usable only after injection; saveSubscriptionTime reads it when a
     * subscription fetch succeeds.
     */
    @Inject
    lateinit var sharedPreferences: PrefsCache
    val navigationEvent = SingleEventLiveData<UserObject>()
    /**
     * Cleared once location handling finishes: immediately for short moves, or from
     * NearbyLocationsCallback after a geocode completes or fails.
     */
    val refreshEvent = SingleEventLiveData<Void>()
    val loading = ObservableBoolean(false)

    /**
     * Each holds a Resource whose state the UI reads; fetchSubscription and
     * registerNotificationsToken post loading first, while fetchNBASeasons does not.
     */
    val seasonsData = MutableLiveData<Resource<NBASeasonsObject>>()
    val notificationsTokenResult = MutableLiveData<Resource<Unit>>()
    val subscriptionsData = MutableLiveData<Resource<List<BeaconMessage>>>()

    /**
     * Returns metres between the given fix and the lat/lon from getTickets(); blockingGet blocks
     * the calling thread until that Single emits.
     */
    private fun distanceFromLastLocation(currentLocation: Location): Float {
        val location = userRepository.getTickets().blockingGet()
        return currentLocation.distanceTo(Location("lastLocation").apply {
            latitude = location.lat?.toDoubleOrNull().doubleOrZero()
            longitude = location.lon?.toDoubleOrNull().doubleOrZero()
        })
    }

    /**
     * Skips the request when a non-error Resource is already held; a null value or an earlier
     * error starts a fresh fetch, so a failed load can be retried by calling again.
     */
    fun fetchNBASeasons() {
        val current = seasonsData.value
        val dataExists = current != null && !current.isError

        if (!dataExists) {
            nbaSeasonsUseCase.execute(SeasonsCallback())
            Timber.tag("NBASeasonData").d("Getting data")
        }
    }

    /**
     * A null fix logs the user out. Otherwise a fix 1500 m from the stored point starts geocoding,
     * while one 400 m away clears refreshEvent at once.
     */
    fun onLocationReceived(it: Location?) {
        if (it != null) {
            val distance = distanceFromLastLocation(it)
            // Geocode again only once the device has moved at least 1000 m from the stored location
            if (distance >= 1000.0f) {
                geoCodeUseCase.execute(
                    NearbyLocationsCallback(),
                    FetchNearbyLocations.Params(it.latitude.toString(), it.longitude.toString())
                )
            } else {
                refreshEvent.clearValue()
            }
        } else {
            userRepository.logout()
        }
    }

    fun fetchSubscription() {
        // postValue lets these run off the main thread; loading is posted before the use case
        // starts.
        subscriptionsData.postValue(Resource.loading())
        subscriptionUseCase.execute(
            SubscriptionCallback()
        )
    }

    fun registerNotificationsToken(deviceId: String) {
        notificationsTokenResult.postValue(Resource.loading())
        notificationsTokenUseCase.execute(
            NotificationsTokenCallback(),
            FetchDeviceData.Params(deviceId)
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        nbaSeasonsUseCase.dispose()
    }

    /**
     * Loads config without forcing a refresh. onStart and onStop bracket an analytics trace, and
     * AppConfigCallback.onError closes it with "Failure" instead.
     */
    override fun start() {
        appConfig.execute(
            AppConfigCallback(), RefreshWithCallbacks.Params(
                forceRefresh = false,
                onStart = { analytics.startFetchAppConfigTrace() },
                onStop = { analytics.stopFetchAppConfigTrace("Success") },
            )
        )
    }

    /**
     * Both outcomes clear refreshEvent, so the UI is released whether geocoding succeeds or fails.
     */
    inner class NearbyLocationsCallback : DisposableCompletableObserver() {
        override fun onComplete() {
            refreshEvent.clearValue()
        }

        override fun onError(e: Throwable) {
            refreshEvent.clearValue()
        }

    }

    inner class SeasonsCallback : DisposableSingleObserver<NBASeasonsObject>() {
        override fun onSuccess(result: NBASeasonsObject) {
            seasonsData.postValue(Resource.success(result))
        }

        override fun onError(t: Throwable) {
            seasonsData.postValue(Resource.error(t))
        }

    }

    inner class NotificationsTokenCallback : DisposableCompletableObserver() {
        override fun onComplete() {
            notificationsTokenResult.postValue(Resource.success(Unit))
        }

        override fun onError(e: Throwable) {
            notificationsTokenResult.postValue(Resource.error(e))
        }

    }

    /**
     * Results go to appConfigDataHolder rather than to a LiveData declared here.
     */
    inner class AppConfigCallback : DisposableSingleObserver<AppConfig>() {
        override fun onSuccess(result: AppConfig) {
            appConfigDataHolder.update(Resource.success(result))
        }

        override fun onError(t: Throwable) {
            appConfigDataHolder.update(Resource.error(t))
            analytics.stopFetchAppConfigTrace("Failure")
        }

    }

    inner class SubscriptionCallback : DisposableSingleObserver<List<BeaconMessage>>() {
        override fun onSuccess(result: List<BeaconMessage>) {
            subscriptionsData.postValue(Resource.success(result))
            // The timestamp is saved only on success, after the list has been posted.
            saveSubscriptionTime()
        }

        override fun onError(t: Throwable) {
            subscriptionsData.postValue(Resource.error(t))
        }

    }

    private fun saveSubscriptionTime() {
        val currentTimeInMilliSeconds: Long = System.currentTimeMillis()
        val prefs = sharedPreferences.getPrefs()
        // apply() writes asynchronously; the stored value is epoch milliseconds from
        // currentTimeMillis.
        prefs.edit().putLong("subscription_time", currentTimeInMilliSeconds).apply()
    }
}
