/*
 * Backs a profile screen by copying the session user from userLiveData into editable LiveData
 * fields, checking edits against that stored user to decide whether saving is allowed, and sending
 * only the changed values through UpdateUserProfile. Countries, interests and the config are
 * loaded through their use cases, and each observer posts a Resource result (LOADING, SUCCESS or
 * ERROR) into its LiveData. Logout is a chain: ClearSession, then DeleteUserAccount, then
 * authenticator.logOut with this object as the callback, and the callback sets logoutState.
 * userLiveData is shared state: a successful update replaces it, which refills the fields again
 * through userUpdates.
 */
package com.daltafen.ui.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.data3.booleanOrFalse as sportsBooleanOrFalse
import app.location.AuthManager
import app.model.AppConfig
import app.model.CountryList
import app.model.CreateUpdateUserObject
import app.model.InterestsObject2
import app.model.UserObject
import app.ui.StringResource
import app.ui.isEmail
import app.ui.isName
import app.ui.isPhoneNumber
import app.ui.isZipCode
import app.usecase2.ClearSession
import app.usecase2.DeleteUserAccount
import app.usecase2.FetchConfig
import app.usecase2.GetCountries
import app.usecase2.RefreshWithCallbacks
import app.usecase2.UpdateOnboardingStatus
import app.usecase2.UpdateUserProfile
import app.data3.intOrZero
import app.data3.stringOrEmpty
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.hideKeyboardFromFocus
import com.belravel.nba.warriors.R
import java.util.Locale
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import model.SessionViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * The constructor parameter names differ from their use case types, and the code below refers to
 * each use case by its parameter name.
 */
class MyProfileViewModel @Inject constructor(
    private val logoutUser: ClearSession,
    private val updateUser: UpdateUserProfile,
    private val getInterests: UpdateOnboardingStatus,
    private val unLinkTicketMaster: FetchConfig,
    private val getCountries: GetCountries,
    private val deleteCache: DeleteUserAccount,
    private val appConfig: RefreshWithCallbacks,
    private val analytics: Analytics
) : SessionViewModel(), AuthManager.LogOutCallback {
    private var firstLoad = true
    private val memberTitleResource = MutableLiveData<StringResource>()
    val interestsResource = MutableLiveData<Resource<InterestsObject2>>()
    val countriesResource = MutableLiveData<Resource<List<CountryList.Country>>>()
    private val initials = MutableLiveData("")
    val logoutState = MutableLiveData<Resource<Any>>()
    val photoUrl = MutableLiveData("")
    val interestText = MutableLiveData("")
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val email = MutableLiveData("")
    val phone = MutableLiveData("")
    private val editable = MutableLiveData(true)
    val countryCode = MutableLiveData("")
    val zipCode = MutableLiveData("")
    private val usSelected = MutableLiveData(true)
    val countryName = MutableLiveData("")
    val nameHint = MutableLiveData<String>()
    val showSpinner = MutableLiveData(false)
    val memberTitle = MutableLiveData<StringResource>()
    val memberSubtitle = MutableLiveData<StringResource>()
    val saveEnabled = MutableLiveData(false)
    val isEditing = MutableLiveData(false)
    val usUser = MutableLiveData(false)
    val isMember = MutableLiveData(false)
    val userUpdates = MediatorLiveData<Unit>()
    val updateResult = MutableLiveData<Resource<Unit>>()
    /**
     * saveProfile fills this map with one changed-or-not flag for each of Email, FirstName,
     * LastName, Phone, ZipCode and Country.
     */
    val formFields = mutableMapOf<String, Boolean>()
    private val disposables6 = CompositeDisposable()
    val unlinkResult = MutableLiveData<Resource<String>>()
    val validationTrigger = MediatorLiveData<Unit>()
    val selectedCountryIndex = MutableLiveData<Int>()
    val countryIndexTrigger = MediatorLiveData<Int>()
    val secondaryLabel = MutableLiveData("")
    val passwordHint = MutableLiveData("")
    val helperText = MutableLiveData("")
    val errorText = MutableLiveData("")
    val statusText = MutableLiveData("")
    /**
     * ObservableField rather than LiveData, so data binding reads it directly; it is set from the
     * Firebase sign-in methods lookup in init.
     */
    val emailLinkAvailable = ObservableField(false)

    init {
        // At construction countriesResource has no value yet, so this check always passes here;
        // the same check in toggleEditMode reloads only when the list holds one country or none.
        if (countriesResource.value?.data?.size.intOrZero() <= 1) {
            loadCountries()
        }

        // MediatorLiveData sources fire only while something observes userUpdates, so the fields
        // are filled from the user only when the screen observes that mediator.
        userUpdates.addSource(userLiveData) {
            userLiveData.value?.data?.let { user ->
                firstName.postValue(user.firstName)
                lastName.postValue(user.lastName)
                email.postValue(user.email)
                phone.postValue(formatPhone(user.phoneNumber))
                countryCode.postValue(user.country)
                zipCode.postValue(user.zipCode)
                usUser.postValue("US" == user.country)
                // When the session is valid, only the country is posted again; the sign-in method
                // lookup and the member and season ticket labels run only in the other branch.
                if (isSessionValid())
                {
                    countryCode.postValue(user.country)
                    firstLoad = true

                } else {
                    // Firebase returns the sign-in methods for the email; emailLinkAvailable
                    // becomes true only when emailLink is listed without password, and stays
                    // unchanged if neither method is listed.
                    authenticator.firebaseAuth.fetchSignInMethodsForEmail(user.email).addOnSuccessListener{ result ->
                        if (result.signInMethods?.contains("password") == true && result.signInMethods?.contains("emailLink") == true) {
                            emailLinkAvailable.set(false)
                        } else if (result.signInMethods?.contains("password") == true) {
                            emailLinkAvailable.set(false)
                        } else if (result.signInMethods?.contains("emailLink") == true) {
                            emailLinkAvailable.set(true)
                        }

                    }
                    initials.postValue("${user.firstName.firstOrNull()}${user.lastName.firstOrNull()}")
                    if (user.hasMediaMember()) {
                        isMember.postValue(true)
                        memberTitle.postValue(StringResource(R.string.media_member_title))
                        memberSubtitle.postValue(StringResource(R.string.media_member_subtitle, user.mediaMember))
                    }


                    // This block runs after the media member block, so a user who has both gets
                    // the season ticket title and subtitle, with isMember set back to false.
                    if (user.hasCompleteSeasonTicket().sportsBooleanOrFalse()) {
                        isMember.postValue(false)
                        memberTitle.postValue(StringResource(R.string.season_ticket_holder_title))
                        memberSubtitle.postValue(StringResource(R.string.season_ticket_holder_subtitle, user.seasonTicketHolder.accountManager.stringOrEmpty()))
                    }
                }
                // Interests and config are fetched again every time a new user value arrives,
                // including after each successful profile update.
                loadInterests()
                fetchConfig()
            }
        }
        // Any edit to one of these six fields runs the save check again, while validationTrigger
        // is observed.
        validationTrigger.addSource(firstName) { updateSaveEnabled() }
        validationTrigger.addSource(lastName) { updateSaveEnabled() }
        validationTrigger.addSource(email) { updateSaveEnabled() }
        validationTrigger.addSource(phone) { updateSaveEnabled() }
        validationTrigger.addSource(zipCode) { updateSaveEnabled() }
        validationTrigger.addSource(countryCode) { updateSaveEnabled() }

        // The country index depends on three inputs that arrive in any order, so it is recomputed
        // whenever any of them changes.
        countryIndexTrigger.addSource(userLiveData) { updateSelectedCountryIndex() }
        countryIndexTrigger.addSource(countriesResource) { updateSelectedCountryIndex() }
        countryIndexTrigger.addSource(countryCode) { updateSelectedCountryIndex() }
    }

    private fun fetchConfig() {
        // The false flag and the two callbacks go into Params; the callbacks start the app config
        // trace and stop it with "Success", and ConfigObserver stops it with "Failure" on error.
        appConfig.execute(ConfigObserver(),
            RefreshWithCallbacks.Params(false, onStart = { analytics.startFetchAppConfigTrace()},
                onStop = { analytics.stopFetchAppConfigTrace("Success")}
            )
        )
    }

    private fun loadCountries() {
        // LOADING is posted before the request, so observers can show progress until
        // CountriesObserver posts SUCCESS or ERROR.
        countriesResource.postValue(Resource(ResourceState.LOADING, null, null))
        getCountries.execute(CountriesObserver())
    }

    private fun loadInterests() {
        interestsResource.postValue(Resource(ResourceState.LOADING, null, null))
        getInterests.execute(InterestsObserver(), UpdateOnboardingStatus.Params.create(false))
    }

    private fun updateSelectedCountryIndex() {
        // All three must be ready: a successful user, a successful country list and a non-empty
        // code. Otherwise nothing is posted, and selectedCountryIndex keeps its last value.
        if (userLiveData.value?.isSuccess == true && countriesResource.value?.isSuccess == true && countryCode.value?.isNotEmpty() == true) {
            // Every matching entry posts its index, so if a code appears twice the last match is
            // the one left.
            countriesResource.value?.data?.forEachIndexed { index, country ->
                if (country.code == countryCode.value) selectedCountryIndex.postValue(index)
            }
        }
    }

    /**
     * Only input that has at least 10 characters and no dash is formatted, using the first ten
     * characters: "5551234567" becomes "555-123-4567", and "555123456789" also becomes
     * "555-123-4567". Anything shorter, or already dashed, is returned as it is.
     */
    fun formatPhone(phone: String): String {
        if (phone.length >= 10 && !phone.contains("-"))
            return "${phone.subSequence(0, 3)}-${phone.subSequence(3, 6)}-${phone.subSequence(6, 10)}"
        else return phone
    }

    fun logout() {
        // logoutState stays LOADING through every step of the chain; only an error at some step or
        // the auth callback replaces it.
        logoutState.postValue(Resource(ResourceState.LOADING, null, null))
        logoutUser.execute(LogoutObserver())
    }

    inner class LogoutObserver : DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            logoutState.postValue(Resource(ResourceState.ERROR, null, e))
        }

        /**
         * DeleteUserAccount runs only after ClearSession completes, so a failure in the first step
         * skips it and posts ERROR instead.
         */
        override fun onComplete() {
            deleteCache.execute(
                CacheDeletedObserver(), DeleteUserAccount.Params(true)
            )
        }
    }

    inner class CacheDeletedObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // The final step hands this object to authenticator.logOut, so the result comes back
            // through onLoggedIn or onLoggedOut.
            registerListener()
        }

        override fun onError(e: Throwable) {
            logoutState.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    /**
     * Every use case is disposed here, so observers still pending when the view model goes away do
     * not post to its LiveData afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        disposables6.clear()
        updateUser.dispose()
        getInterests.dispose()
        getCountries.dispose()
        unLinkTicketMaster.dispose()
        deleteCache.dispose()
        logoutUser.dispose()
        appConfig.dispose()
    }

    /**
     * Only the country is set in the request, and the result goes through the same observer that
     * saveProfile uses.
     */
    fun updateCountry(countryCode: String) {
        updateUser.execute(
            UserProfileObserver(), UpdateUserProfile.Params.create(
                CreateUpdateUserObject(
                    countryCode = countryCode
                )
            )
        )
    }

    inner class UserProfileObserver : DisposableSingleObserver<UserObject>() {
        override fun onError(e: Throwable) {
            isEditing.postValue(false)
            // The previous user data is kept inside the ERROR resource, so the screen can go on
            // showing the old profile after a failed update.
            val currentData = userLiveData.value
            userLiveData.postValue(Resource(ResourceState.ERROR, currentData?.data, e))
        }

        override fun onSuccess(user: UserObject) {
            isEditing.postValue(false)
            // Posting the new user goes through userUpdates, which refills the fields and fetches
            // interests and config again.
            userLiveData.postValue(Resource(ResourceState.SUCCESS, user, null))
            updateResult.postValue(Resource(ResourceState.SUCCESS, null, null))
            usUser.postValue("US" == user.country)
        }
    }

    inner class CountriesObserver : DisposableSingleObserver<CountryList>() {
        override fun onError(e: Throwable) {
            countriesResource.postValue(Resource(ResourceState.ERROR, null, e))
        }

        override fun onSuccess(t: CountryList) {
            countriesResource.postValue(Resource(ResourceState.SUCCESS, t.countries, null))
        }
    }

    inner class InterestsObserver : DisposableSingleObserver<InterestsObject2>() {
        override fun onError(e: Throwable) {
            interestsResource.postValue(Resource(ResourceState.ERROR, null, e))
        }

        override fun onSuccess(t: InterestsObject2) {
            interestsResource.postValue(Resource(ResourceState.SUCCESS, t, null))
            // Only interests marked explicit are collected, in category order: explicit labels
            // "Golf" and "Tennis" become "Golf, Tennis", and no explicit interests give an empty
            // string.
            val picks = mutableListOf<String>()
            t.categories.forEach { category ->
                category.interests.forEach { interest ->
                    if (interest.isExplicit) picks.add(interest.label)
                }
            }
            interestText.postValue(picks.joinToString(", "))
        }
    }

    fun updateCountryName() {
        val country = userLiveData.value?.data?.country
        // The country code is lowercased and paired with the device language, and displayCountry
        // gives the localized name: with language en and country "DE" this gives "Germany". A
        // missing country shows "n/a".
        if (country != null) countryName.postValue(
            Locale(
                Locale.getDefault().language, country.lowercase(Locale.getDefault())
            ).displayCountry
        ) else countryName.postValue("n/a")
    }

    fun saveProfile(context: Context?) {
        if (context != null) {
            hideKeyboardFromFocus(context)
        }

        // Each flag is computed against the stored user at the moment of saving, before the
        // request is built from the same comparisons.
        formFields["Email"] = isEmailChanged()
        formFields["FirstName"] = isFirstNameChanged()
        formFields["LastName"] = isLastNameChanged()
        formFields["Phone"] = isPhoneChanged()
        formFields["ZipCode"] = isZipCodeChanged()
        formFields["Country"] = isCountryChanged()

        // Unchanged text fields are sent as empty strings and an unchanged phone as null, so the
        // request carries only what the user edited.
        updateUser.execute(
            UserProfileObserver(), UpdateUserProfile.Params.create(
                CreateUpdateUserObject(
                    firstName = valueIfChanged(isFirstNameChanged(), firstName.value ?: ""),
                    lastName = valueIfChanged(isLastNameChanged(), lastName.value ?: ""),
                    email = valueIfChanged(isEmailChanged(), email.value ?: ""),
                    phoneNumber = if (isPhoneChanged()) phone.value else null,
                    zipCode = if (countryCode.value.stringOrEmpty() == "US") {
                        // For a US country the zip is sent only if it changed (null otherwise);
                        // for any other country it is always sent as an empty string.
                        // countryCode.value must be non-null here, or the !! below throws.
                        if (isZipCodeChanged()) zipCode.value!! else null
                    } else ""
                    ,
                    countryCode = valueIfChanged(isCountryChanged(), countryCode.value!!)
                )
            )
        )
    }

    /**
     * Edits in progress are dropped: every field is reset from the stored user before edit mode
     * flips.
     */
    fun toggleEditMode() {
        if (countriesResource.value?.data?.size.intOrZero() <= 1) {
            loadCountries()
        }
        firstName.postValue(userLiveData.value?.data?.firstName)
        lastName.postValue(userLiveData.value?.data?.lastName)
        email.postValue(userLiveData.value?.data?.email)
        // The stored phone is formatted the same way as in init, so isPhoneChanged stays false
        // until the user types something.
        phone.postValue(formatPhone(userLiveData.value?.data?.phoneNumber ?: ""))
        countryCode.postValue(userLiveData.value?.data?.country)
        zipCode.postValue(userLiveData.value?.data?.zipCode)
        isEditing.postValue(isEditing.value?.let { !it })
    }

    /**
     * An empty string stands for "unchanged" in the request built by saveProfile.
     */
    private fun valueIfChanged(changed: Boolean, value: String): String {
        return if (changed) value else ""
    }

    /**
     * Each of these checks compares the current field with the stored user, so a null field
     * against a non-null stored value counts as changed.
     */
    private fun isCountryChanged(): Boolean {
        return countryCode.value != userLiveData.value?.data?.country
    }

    private fun isEmailChanged(): Boolean {
        return email.value != userLiveData.value?.data?.email
    }

    private fun isFirstNameChanged(): Boolean {
        return firstName.value != userLiveData.value?.data?.firstName
    }

    private fun isLastNameChanged(): Boolean {
        return lastName.value != userLiveData.value?.data?.lastName
    }

    private fun isPhoneChanged(): Boolean {
        // The field holds the output of formatPhone, so the stored number is formatted the same way before comparing.
        return phone.value != userLiveData.value?.data?.phoneNumber?.let { formatPhone(it) }
    }

    private fun isZipCodeChanged(): Boolean {
        return zipCode.value != userLiveData.value?.data?.zipCode
    }

    private fun updateSaveEnabled() {
        // Save stays off unless at least one field differs from the stored user.
        if (isFirstNameChanged() || isLastNameChanged() || isEmailChanged() || isPhoneChanged() || isZipCodeChanged() || isCountryChanged()) {
            // size counts the non-empty name and email fields, and valid counts those that pass
            // isName or isEmail; namesValid needs all three to pass whatever size is.
            var size = (if (!firstName.value.isNullOrEmpty()) 1 else 0) +
                    (if (!lastName.value.isNullOrEmpty()) 1 else 0) +
                    (if (!email.value.isNullOrEmpty()) 1 else 0)
            var valid = (if (firstName.value.isName()) 1 else 0) +
                    (if (lastName.value.isName()) 1 else 0) +
                    (if (email.value.isEmail()) 1 else 0)
            var namesValid = valid == 3

            // A changed phone number must match the expected format
            if (isPhoneChanged()) {
                size++
                valid += if (phone.value.isPhoneNumber()) 1 else 0
            }

            // Example: valid names and email, with a changed zip that fails isZipCode, gives size
            // 4 and valid 3, so save stays disabled.
            if (isZipCodeChanged()) {
                size++
                valid += if (zipCode.value.isZipCode()) 1 else 0
            }

            saveEnabled.postValue(valid == size && namesValid)
        } else {
            saveEnabled.postValue(false)
        }

    }

    override fun onLoggedIn() {
        // A logged-in report during logout is posted as an ERROR with a plain Exception carrying
        // no message.
        logoutState.postValue(Resource(ResourceState.ERROR, null, Exception()))
    }

    override fun onLoggedOut() {
        logoutState.postValue(Resource(ResourceState.SUCCESS, null, null))
    }

    private fun registerListener() {
        authenticator.logOut(this)
    }

    inner class UnlinkObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // Success posts an empty string as the data, so observers should look at the resource
            // state, not its content.
            unlinkResult.postValue(Resource.success(""))
        }

        override fun onError(e: Throwable) {
            unlinkResult.postValue(Resource.error(e))
        }
    }


    fun unlinkTicket() {
        unLinkTicketMaster.execute(UnlinkObserver())
    }


    inner class ConfigObserver : DisposableSingleObserver<AppConfig>() {
        override fun onError(e: Throwable) {
            // Both results go into appConfigDataHolder; on success the trace is left to the onStop
            // callback given in fetchConfig.
            appConfigDataHolder.update(Resource.error(e))
            analytics.stopFetchAppConfigTrace("Failure")
        }

        override fun onSuccess(t: AppConfig) {
            appConfigDataHolder.update(Resource.success(t))
        }
    }
}
