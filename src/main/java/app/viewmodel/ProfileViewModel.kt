/*
 * Drives a profile screen: a country picker, the user's country update, and loading and saving
 * interests. Each operation posts a LOADING or idle state to its own MutableLiveData and runs a
 * use case with an inner observer, which posts success or error to that same field. updateUser
 * reads the held country list and the selected index, so it depends on countriesResult holding the
 * list the user picked from. userUpdated turns a successful userResult into a Unit success, and
 * onCleared disposes all four use cases.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.CountryList
import app.model.CreateUpdateUserObject
import app.model.InterestsObject
import app.model.InterestsObject2
import app.model.UserObject
import app.usecase2.GetCountries
import app.usecase2.SaveInterests
import app.usecase2.UpdateOnboardingStatus
import app.usecase2.UpdateUserProfile
import app.data3.intOrZero
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class ProfileViewModel @Inject constructor(
    private val getCountries: GetCountries,
    private val updateUser: UpdateUserProfile,
    private val getInterests: UpdateOnboardingStatus,
    private val updateInterests: SaveInterests
) : BaseViewModel() {

    /**
     * Starts as a success holding one country, so a picker has an entry before loadCountries
     * returns; later LOADING and ERROR states carry this data along.
     */
    val countriesResult = MutableLiveData<Resource<List<CountryList.Country>>>(
        Resource.success(listOf(CountryList.Country("United States", "US", "1")))
    )

    /**
     * Index into the list held by countriesResult; starts at the first entry.
     */
    val selectedCountryIndex = MutableLiveData<Int>(0)

    val userResult = MutableLiveData<Resource<UserObject>>()

    val refreshEvent = SingleEventLiveData<Void?>()

    val countryNames: ObservableField<List<String>> = ObservableField(listOf())

    val updateInterestsResult = MutableLiveData<Resource<Unit>>()

    val interestsResult = MutableLiveData<Resource<InterestsObject2>>()

    /**
     * Checks each userResult change and posts a Unit success only for SUCCESS; idle or error
     * states post nothing, so userUpdated keeps its last value.
     */
    val userUpdated = MediatorLiveData<Resource<Unit>>().also {
        it.addSource(userResult) { a ->
            notifyUserUpdated()
        }
    }

    fun refresh() {
        refreshEvent.clearValue()
    }

    override fun start() {
        loadCountries()
    }

    private fun loadCountries() {
        // Passes the current list as data of the LOADING state so the picker keeps showing it
        // during the fetch.
        countriesResult.postValue(Resource.loading(data = countriesResult.value?.data))
        getCountries.execute(CountriesObserver())
    }

    private fun notifyUserUpdated() {
        if (userResult.value?.status == ResourceState.SUCCESS) {
            userUpdated.postValue(Resource.success(Unit))
        }
    }

    fun getCountriesState(): MutableLiveData<Resource<List<CountryList.Country>>> {
        return countriesResult
    }

    fun getSelectedIndex(): MutableLiveData<Int> {
        return selectedCountryIndex
    }

    fun getInterestsState(): MutableLiveData<Resource<InterestsObject2>> {
        return interestsResult
    }

    fun getUpdateInterestsState(): MutableLiveData<Resource<Unit>> {
        return updateInterestsResult
    }

    fun loadInterests() {
        interestsResult.postValue(Resource(ResourceState.LOADING, null, null))
        // Interests come from the UpdateOnboardingStatus use case with Params(true), and
        // InterestsObserver posts its result to interestsResult.
        getInterests.execute(InterestsObserver(), UpdateOnboardingStatus.Params(true))
    }

    fun saveInterests(updateInterestsObject: InterestsObject) {
        // LOADING is posted first; UpdateInterestsObserver then posts success with Unit or the
        // error.
        updateInterestsResult.postValue(Resource(ResourceState.LOADING, null, null))
        updateInterests.execute(
            UpdateInterestsObserver(),
            SaveInterests.Params(
                updateInterestsObject
            )
        )
    }

    fun getUserUpdatedState(): MediatorLiveData<Resource<Unit>> {
        return userUpdated
    }

    fun getUserState(): MutableLiveData<Resource<UserObject>> {
        return userResult
    }

    fun getRefreshState(): SingleEventLiveData<Void?> {
        return refreshEvent
    }

    fun getCountryNameList(): ObservableField<List<String>> {
        return countryNames
    }

    fun updateUser() {
        // Resets userResult to idle before the request so a previous SUCCESS is not read as this
        // update's result.
        userResult.postValue(Resource.idle())
        // Sends only a country code picked from the held list by selectedCountryIndex through
        // intOrZero, so index 0 on the seed list gives "US"; with no list held the code falls back
        // to an empty string.
        updateUser.execute(
            UserObserver(),
            UpdateUserProfile.Params.create(
                CreateUpdateUserObject(
                    countryCode = countriesResult.value?.data?.get(selectedCountryIndex.value.intOrZero())?.code ?: ""
                )
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        getCountries.dispose()
        updateUser.dispose()
        getInterests.dispose()
        updateInterests.dispose()
    }

    inner class CountriesObserver : DisposableSingleObserver<CountryList>() {

        override fun onError(e: Throwable) {
            // A failed fetch is posted as an error that keeps whatever list is already held
            // instead of clearing it.
            countriesResult.postValue(Resource(ResourceState.ERROR, countriesResult.value?.data, e))
        }

        override fun onSuccess(t: CountryList) {
            // An empty list from the server is ignored, so the previous list stays, still under
            // the LOADING status posted by loadCountries.
            if (t.countries.isNotEmpty()) {
                countriesResult.postValue(Resource.success(t.countries))
            }
        }
    }

    inner class UserObserver : DisposableSingleObserver<UserObject>() {

        override fun onError(e: Throwable) {
            userResult.postValue(Resource.error(e))
        }

        override fun onSuccess(t: UserObject) {
            userResult.postValue(Resource.success(t))
        }
    }

    inner class InterestsObserver : DisposableSingleObserver<InterestsObject2>() {

        override fun onError(e: Throwable) {
            interestsResult.postValue(Resource.error(e))
        }

        override fun onSuccess(t: InterestsObject2) {
            interestsResult.postValue(Resource.success(t))
        }
    }

    inner class UpdateInterestsObserver : DisposableCompletableObserver() {

        /**
         * Completion carries no value, so success is posted with Unit.
         */
        override fun onComplete() {
            updateInterestsResult.postValue(Resource.success(Unit))
        }

        override fun onError(e: Throwable) {
            updateInterestsResult.postValue(Resource.error(e))
        }
    }
}
