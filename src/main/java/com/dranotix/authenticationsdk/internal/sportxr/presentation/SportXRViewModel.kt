/*
 * Holds the login screen's Compose-observable state and the two steps of the SportXR sign-in:
 * building the login request and exchanging the returned code for a token. exchangeToken runs the
 * fetch in viewModelScope and, on completion, replaces state with a copy that has either finish
 * plus the access token or the error flag set. The nested factory builds the view model from the
 * same two injected dependencies.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth5.SportXRLoginUrlBuilder
import app.login2.LoginScreen
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenFetcher
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class SportXRViewModel @Inject constructor(
  private val sportXRUrlBuilder: SportXRLoginUrlBuilder,
  private val tokenFetcher: SportXRTokenFetcher
) : ViewModel() {

  /**
   * Compose recomposes on each reassignment; the private setter means only this class replaces it,
   * always through copy so untouched fields carry over.
   */
  var state by mutableStateOf(LoginScreen())
    private set

  fun buildUrl() = sportXRUrlBuilder.buildLoginRequest()

  /**
   * The fetch is launched in viewModelScope, so it is cancelled if the view model is cleared
   * before it returns; a null token sets only error, leaving finish false.
   */
  fun exchangeToken(returnedState: String, originalState: String, originalCodeVerifier: String, code: String) {
    viewModelScope.launch {
      val token = tokenFetcher.fetchToken(returnedState, originalState, originalCodeVerifier, code)
      if (token != null) {
        state = state.copy(finish = true, accessTokenData = AccessTokenData(sportXRAccessToken = token.accessToken))
      } else {
        state = state.copy(error = true)
      }
    }
  }

  fun resetState() {
    // Only showPreScreen is cleared; finish, error and any stored token stay as they were.
    state = state.copy(showPreScreen = false)
  }

  class ViewModelFactory @Inject constructor(
    private val sportXRUrlBuilder: SportXRLoginUrlBuilder,
    private val tokenFetcher: SportXRTokenFetcher
  ) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request yields a SportXRViewModel and the cast is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return SportXRViewModel(
        sportXRUrlBuilder,
        tokenFetcher
      ) as T
    }
  }
}
