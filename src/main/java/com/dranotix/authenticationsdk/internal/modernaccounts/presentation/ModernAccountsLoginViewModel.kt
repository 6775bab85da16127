/*
 * Keeps the login screen's UI state in a Compose MutableState, plus the access tokens received
 * from login. A caller builds the login URL with loadAuthUrl, then passes the returned
 * authorization code to exchangeAuthCode. That method runs the interactor's login in
 * viewModelScope and, on success, stores the token by its source and publishes the next action;
 * otherwise it sets an error message. Every change copies the current state and replaces it whole.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth4.AccessTokens
import app.auth4.LoginUrlBuilder
import app.auth4.ModernAccountsUiState

class ModernAccountsLoginViewModel @Inject constructor() : ViewModel() {

    /**
     * Compose tracks reads of this value, so composables that read getUiState recompose whenever
     * setUiState replaces it.
     */
    private val uiState: MutableState<ModernAccountsUiState> = mutableStateOf(ModernAccountsUiState())

    private var tokens = AccessTokens()

    /**
     * Only the ARCHTICS and HOST sources are kept; a null or any other source leaves the tokens
     * unchanged.
     */
    private fun storeToken(source: AuthSource?, authToken: AuthToken) {
        if (source == AuthSource.ARCHTICS)
            tokens = tokens.copy(archticsAccessToken = authToken.accessToken)

        if (source == AuthSource.HOST)
            tokens = tokens.copy(hostAccessToken = authToken.accessToken)
    }

    private fun setUiState(state: ModernAccountsUiState) {
        uiState.value = state
    }

    fun loadAuthUrl(
        urlBuilder: LoginUrlBuilder,
        modernAccountsData: ModernAccountsData,
        language: String
    ) {
        val url = urlBuilder.buildLoginUrl(modernAccountsData, language)
        val newState = getUiState().copy(
            url = url
        )
        setUiState(newState)
    }

    fun getUiState() = uiState.value
    /**
     * Turns off loadCustomTabClient but leaves the url value in place.
     */
    fun clearUrl() {
        setUiState(getUiState().copy(loadCustomTabClient = false))
    }

    fun clearMessage() {
        setUiState(getUiState().copy(nextAction = null))
    }

    fun exchangeAuthCode(
        loginInteractor: LoginInteractor,
        code: String,
        redirectUri: String,
        language: String,
        quickLoginFromUser: Boolean,
        quickLoginDisabledFromConfiguration: Boolean

    ) {
        // The login call runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val response = loginInteractor.login(
                code,
                redirectUri,
                quickLoginFromUser,
                quickLoginDisabledFromConfiguration,
                language
            )

            val token = response.authToken

            // A missing token counts as failure: nothing is stored and nextAction keeps its
            // previous value.
            if (token != null) {
                storeToken(response.source, token)
                setUiState(getUiState().copy(nextAction = response.nextAction))
            }
            else
            {
                setUiState(getUiState().copy(errorMessage = ""))
            }
        }
    }

    fun getTokens(): AccessTokens {
        return tokens
    }

    fun setFromDeeplink() {
        setUiState(getUiState().copy(fromDeeplink = true))
    }

    fun showError(error: String) {
        setUiState(getUiState().copy(errorMessage = error))
    }

    /**
     * Only hides the pre-screen; url, nextAction and errorMessage keep their values.
     */
    fun resetState() {
        setUiState(
            getUiState().copy(
                showPreScreen = false
            )
        )
    }

    class Factory @Inject constructor() : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ModernAccountsLoginViewModel() as T
        }

    }
}
