/*
 * Keeps the login screen's state in a Compose state holder and runs the token fetch in
 * viewModelScope. The screen reads the state through getUiState during composition, so each
 * assignment here triggers a recomposition. The nested factory lets dependency injection supply
 * the fetcher.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.login.LoginState
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenFetcher
import javax.inject.Inject
import logging.Logger2
import kotlinx.coroutines.launch

internal class FederatedLoginViewModel(private val tokenfetcher: FederatedTokenFetcher) : ViewModel() {

    private val uiState = mutableStateOf(LoginState())

    fun getUiState(): LoginState {
        return uiState.value
    }

    fun login(email: String, password: String) {
        viewModelScope.launch {
            // The in-progress flag is set before the suspending fetch, so the screen shows
            // progress while it waits.
            uiState.value = uiState.value.copy(signInInProgress = true)

            val token = tokenfetcher.fetchToken(email, password)

            // A null token counts as a failed login: the error flag is set and finish stays false.
            if (token != null) {
                uiState.value = uiState.value.copy(
                    signInInProgress = false,
                    finish = true,
                    accessTokenData = AccessTokenData(token.accessToken)
                )
            } else {
                Logger2.warn("Login Error")
                uiState.value = uiState.value.copy(signInInProgress = false, error = true)
            }
        }
    }

    internal class TokenFetcherFactory
    @Inject constructor(private val tokenfetcher: FederatedTokenFetcher) : ViewModelProvider.Factory {
        // modelClass is ignored, so this factory always returns a FederatedLoginViewModel whatever
        // class is requested.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FederatedLoginViewModel(tokenfetcher) as T
        }
    }
}
