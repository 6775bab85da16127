package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.player.PlayerControllerBase

/**
 * Builds OnboardingViewModel whatever modelClass is requested; the unchecked cast assumes the
 * caller asked for that type.
 */
class OnboardingViewModelFactory(val component: AppComponent, val startStoryId: String) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The SDK's component hands over the screen events, the shared player and the preferences.
    return OnboardingViewModel(
        startStoryId,
        component.timerProvider.get(),
        component.playerProvider.get() as PlayerControllerBase,
        component.storytellerPrefsProvider.get()
    ) as T
  }
}
