/*
 * Holds the state of a multi-factor sign-in flow and exposes it to observers as read-only
 * LiveData: an MFA token, a device verification token, an error type, a loading flag and a
 * prompt-visibility flag. fetchMfaToken should run before setDeviceVerificationToken, because it
 * sets fetchRequired, which decides whether a device token is passed straight through or saved
 * through the interactor first. A fetch or save that returns null becomes MFAErrorType.Generic,
 * and raw web view error data is mapped by the error parser. The nested factory builds the view
 * model from the same four injected dependencies.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.mfa.MfaErrorParser
import auth.mfa.MfaTokenFetcher
import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceVerificationInteractor
import javax.inject.Inject
import ji.CookieResolver
import ji.MFAState
import kotlinx.coroutines.launch

internal class MFAViewModel @Inject constructor(
    private val cookieResolver: CookieResolver,
    private val tokenFetcher: MfaTokenFetcher,
    private val deviceVerificationInteractor: DeviceVerificationInteractor,
    private val webViewClientErrorHandler: MfaErrorParser,
) : ViewModel() {

    private val pageState = mutableStateOf(
        MFAState()
    )

    /**
     * Both token streams start as an empty string rather than null, so observers receive "" before
     * any real token arrives.
     */
    private val mfaToken = MutableLiveData<String?>("")
    private val deviceVerificationToken = MutableLiveData<String?>("")
    private val errorType = MutableLiveData<MFAErrorType?>(null)
    private val loading = MutableLiveData(false)
    private val promptVisible = MutableLiveData<Boolean?>(null)

    // When a client token is supplied up front, no remote fetch or verification call is made.
    private var fetchRequired: Boolean = true

    fun fetchMfaToken(
        language: String,
        memberId: String,
        additionalProperties: Map<String, Any?>
    ) {
        // The cast gives null when the key is absent, which selects the remote fetch path.
        val existingToken = additionalProperties["clientToken"] as String?
        if (existingToken != null) {
            fetchRequired = false
            mfaToken.value = existingToken
        } else {
            fetchRequired = true
            // viewModelScope runs on the main dispatcher, so value can be set directly; a null
            // from the fetcher leaves the token unchanged and reports a Generic error.
            viewModelScope.launch {
                tokenFetcher.fetchToken(language, memberId)?.let {
                    mfaToken.value = it
                } ?: run {
                    errorType.value = MFAErrorType.Generic
                }
            }
        }
    }

    fun setDeviceVerificationToken(token: String?, isSmartQueue: Boolean) {
        if (fetchRequired.not()) {
            // On this path a null token is published as "", while the fetch path hands null to the
            // interactor unchanged.
            deviceVerificationToken.postValue(token ?: "")
        } else viewModelScope.launch {
            // A null result means the token was not saved, which is reported as a Generic error.
            deviceVerificationInteractor.tryToSaveDeviceVerifiedToken(token, isSmartQueue)?.let {
                deviceVerificationToken.value = it
            } ?: run {
                errorType.value = MFAErrorType.Generic
            }
        }
    }

    fun getLoadingLiveData(): LiveData<Boolean> = loading
    fun getDeviceVerificationTokenLiveData(): LiveData<String?> = deviceVerificationToken
    fun getPromptVisibleLiveData(): LiveData<Boolean?> = promptVisible
    fun getErrorTypeLiveData(): LiveData<MFAErrorType?> = errorType
    fun getMfaTokenLiveData(): LiveData<String?> = mfaToken

    /**
     * postValue delivers on the main thread later, and if several posts land before it runs only
     * the last is seen.
     */
    fun hidePrompt() {
        promptVisible.postValue(false)
    }

    fun onUserCancelled() {
        errorType.postValue(MFAErrorType.UserCancelled)
    }

    fun showLoading() {
        loading.postValue(true)
    }

    fun onWebViewError(errorData: String?) {
        val error = webViewClientErrorHandler.parseErrorType(errorData)
        errorType.postValue(error)
    }

    fun clearCookies(host: String) {
        cookieResolver.clear(host)
    }

    class MFAViewModelFactory @Inject constructor(
        private val cookieResolver: CookieResolver,
        private val tokenFetcher: MfaTokenFetcher,
        private val deviceVerificationInteractor: DeviceVerificationInteractor,
        private val webViewClientErrorHandler: MfaErrorParser,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and an MFAViewModel is always built, so the unchecked cast only
         * holds when that class was requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MFAViewModel(
                cookieResolver,
                tokenFetcher,
                deviceVerificationInteractor,
                webViewClientErrorHandler
            ) as T
        }
    }
}
