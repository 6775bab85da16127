/*
 * Drives a sign-up form: data-binding fields and validity flags recompute canSubmit and
 * isAddressValid, and submitAccount registers the user through RegisterUser. When registration
 * completes, the inherited authenticator signs in and reports back to this object as its
 * LoginCallback. A successful sign-in records the user id for analytics, starts Storyteller, and
 * saves the feature key and the cached email. checkUserAvailable runs a separate check that drives
 * shouldNavigateBack. Both flows report to the UI through createAccountResult as LOADING, ERROR,
 * SUCCESS or IDLE resources.
 */
package app.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.data3.AppDataRepository
import app.data3.stringOrEmpty
import app.location.AuthManager
import app.location.SingleEventLiveData
import app.model.CountryList
import app.model.CountryList.Country
import io.reactivex.Completable
import app.usecase2.CheckEmailRegistered
import app.usecase2.GetCountries
import app.usecase2.RegisterUser
import com.daltafen.ui.GSWApplication
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import model.SessionViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class CreateAccountViewModel @Inject constructor(
    private val countries: GetCountries,
    private val createAccount: RegisterUser,
    private val analytics: Analytics,
    val userDataRepository: AppDataRepository,
    private val isUserAvailable: CheckEmailRegistered
) : SessionViewModel(), AuthManager.LoginCallback {


    /**
     * Called by the authenticator when sign-in fails. Only the localized message is kept, wrapped
     * in a new Exception.
     */
    override fun onError(exception: Exception) {
        createAccountResult.postValue(Resource(ResourceState.ERROR, null, Exception(exception.localizedMessage, Throwable())))

    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe below is not stored.
     */
    @SuppressLint("CheckResult")
    override fun onSuccess(user: FirebaseUser) {
        // Success is posted as soon as sign-in succeeds, before the two saves below finish.
        createAccountResult.postValue(Resource.success(data = Unit))
        analytics.firebaseAnalytics.setUserId(user.uid)
        GSWApplication.initializeStoryteller(user.uid)

        //Write featureKey
        Completable.mergeArray(
            userDataRepository.saveFeatureKey(user.uid),
            userDataRepository.saveEmailCache(user.email.stringOrEmpty())
        ).subscribe({
            notifyAccountCreated()
        }, { })

    }

    /**
     * Disposes the three use cases this view model runs.
     */
    override fun onCleared() {
        createAccount.dispose()
        countries.dispose()
        isUserAvailable.dispose()
    }

    private fun notifyAccountCreated() {
        successEvent.clearValue()
    }

    override fun start() {}

    fun loadCountries() {
        countries.execute(CountriesObserver())
    }

    /**
     * Starts with a single United States entry so the picker has a value before loading. That
     * entry stays when loading fails or returns an empty list.
     */
    val countryOptions = MutableLiveData<List<Country>>(listOf(Country("United States", "US", "1")))

    inner class CountriesObserver : DisposableSingleObserver<CountryList>() {
        override fun onError(e: Throwable) {
        }

        override fun onSuccess(t: CountryList) {
            if (t.countries.isNotEmpty()) {
                countryOptions.postValue(t.countries)
            }
        }
    }

    val selectedCountryIndex = MutableLiveData<Int>(0)

    val selectedCountry = ObservableField<Country>()

    val createAccountResult = MutableLiveData<Resource<Unit>>()
    val canSubmit = ObservableBoolean(false)
    val isAddressValid = ObservableBoolean(false)
    val isPhoneValid = ObservableBoolean(false)
    val isMarketingOptIn = ObservableBoolean(false)
    val isTermsAccepted = ObservableBoolean(false)
    val fullName = ObservableField("")
    val emailAddress = ObservableField("")
    val phoneNumber = ObservableField("")
    val password = ObservableField("")
    val confirmPassword = ObservableField("")
    val verificationCode = MutableLiveData<String>()
    val stateCode = ObservableField("")
    val isFirstNameValid = ObservableBoolean(false)
    val isLastNameValid = ObservableBoolean(false)
    val isEmailValid = ObservableBoolean(false)
    val isStateValid = ObservableBoolean(false)
    private val isZipValid = ObservableBoolean(false)
    val isOptionalValid = ObservableBoolean(true)
    val canAutoFill = ObservableBoolean(true)
    val showError = ObservableBoolean(false)
    val isFormEnabled = ObservableBoolean(true)
    val successEvent = SingleEventLiveData<Void?>()
    val isLoading = ObservableBoolean(false)

    init {
        // canSubmit requires both name flags and the email flag, plus canAutoFill when the
        // selected country is named United States. Example: with all three flags true and
        // canAutoFill false, the result is false for United States but true for any other country
        // or none.
        val allFieldsCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                canSubmit.set(
                    isFirstNameValid.get() &&
                            isLastNameValid.get() &&
                            isEmailValid.get() &&
                            if (selectedCountry.get()?.name == "United States") canAutoFill.get() else true
                )
            }
        }

        // Applies the same country rule as canSubmit, but the only other flag it checks is the
        // email flag.
        val addressCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                isAddressValid.set(
                    isEmailValid.get() && (if (selectedCountry.get()?.name == "United States") canAutoFill.get() else true)
                )
            }
        }

        // Observable set notifies only when the value actually changes, so both results keep their
        // initial false until a watched field really changes.
        isFirstNameValid.addOnPropertyChangedCallback(addressCallback)
        isLastNameValid.addOnPropertyChangedCallback(addressCallback)
        isEmailValid.addOnPropertyChangedCallback(addressCallback)
        isOptionalValid.addOnPropertyChangedCallback(addressCallback)
        canAutoFill.addOnPropertyChangedCallback(addressCallback)
        selectedCountry.addOnPropertyChangedCallback(addressCallback)

        isFirstNameValid.addOnPropertyChangedCallback(allFieldsCallback)
        isLastNameValid.addOnPropertyChangedCallback(allFieldsCallback)
        isEmailValid.addOnPropertyChangedCallback(allFieldsCallback)
        canAutoFill.addOnPropertyChangedCallback(allFieldsCallback)
        selectedCountry.addOnPropertyChangedCallback(allFieldsCallback)

        // Countries are requested as soon as the view model is built.
        loadCountries()
    }

    //    reset all form fields to start conditions
    fun resetForm() {
        // setValue here must run on the main thread, while verificationCode below is posted and
        // applies later. Clearing the flags also fires the callbacks above, which recompute
        // canSubmit and isAddressValid.
        createAccountResult.value = null
        canSubmit.set(false)
        isAddressValid.set(false)
        isPhoneValid.set(false)
        isMarketingOptIn.set(false)

        isTermsAccepted.set(false)
        selectedCountry.set(null)
        selectedCountryIndex.value = 0

        fullName.set("")
        emailAddress.set("")
        phoneNumber.set("")
        password.set("")
        confirmPassword.set("")
        verificationCode.postValue("")
        stateCode.set("")
        isFirstNameValid.set(false)
        isLastNameValid.set(false)
        isEmailValid.set(false)
        isStateValid.set(false)
        isZipValid.set(false)
        isOptionalValid.set(true)
        canAutoFill.set(true)
    }

    /**
     * Null until an availability check finishes. It becomes true after the check completes and
     * false after a failure that is not a network one.
     */
    val shouldNavigateBack = MutableLiveData<Boolean>(null)

    fun checkUserAvailable() {
        createAccountResult.postValue(Resource(ResourceState.LOADING, null, null))

        // The check is given the phone number field.
        isUserAvailable.execute(
            AvailabilityObserver(), CheckEmailRegistered.Params(phoneNumber.get())
        )
    }

    fun submitAccount() {

        createAccountResult.postValue(Resource(ResourceState.LOADING, null, null))

        analytics.trackSignUp()
        // Example: "a b c" gives first name "a" and last name "b c". A single word "a" gives "a"
        // and an empty last name.
        firstName = fullName.get()?.split(' ')?.get(0) ?: ""
        lastName = fullName.get()?.substringAfter(' ', "") ?: ""

        // The state code is sent only when the selected country is named United States; otherwise
        // it is null.
        val createAccountParams = RegisterUser.Params.create(
            firstName.stringOrEmpty(), lastName.stringOrEmpty(),
            phoneNumber.get().stringOrEmpty(), password.get().stringOrEmpty(),
            verificationCode.value, if (selectedCountry.get()?.name == "United States") stateCode.get() else null,
            selectedCountry.get()?.code, isMarketingOptIn.get()
        )
        createAccount.execute(AccountCreationObserver(), createAccountParams)
    }

    inner class AccountCreationObserver : DisposableCompletableObserver() {
        override fun onError(e: Throwable) {

            createAccountResult.postValue(
                Resource.error(e)
            )
        }

        override fun onComplete() {


            // Registration is followed by sign-in with the same phone number and password, and the
            // result comes back through onSuccess or onError above.
            authenticator.signIn(
                phoneNumber.get().stringOrEmpty(), password.get(),
                confirmPassword.get(), this@CreateAccountViewModel
            )

        }
    }

    inner class AvailabilityObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            createAccountResult.postValue(Resource.success(data = null))
            shouldNavigateBack.postValue(true)
        }

        /**
         * Errors reset the result to idle. A message containing "Network" leaves
         * shouldNavigateBack unchanged, and so does a null message, because null == false is
         * false.
         */
        override fun onError(exception: Throwable) {
            createAccountResult.postValue(Resource.idle())

            if (exception.message?.contains("Network") == false)
                shouldNavigateBack.postValue(false)
        }
    }

    val isKeepSignedIn = ObservableBoolean(false)
    private var firstName = ""
    private var lastName = ""
}
