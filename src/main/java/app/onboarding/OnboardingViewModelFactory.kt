package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds OnboardingViewModel whatever modelClass is requested; the unchecked cast assumes the
 * caller asked for that type.
 */
class OnboardingViewModelFactory(val component: OnboardingViewModelComponent, val startStoryId: String) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Only OnboardingViewModelComponentImpl works here; any other component implementation throws
    // ClassCastException.
    val dependencies = (component as OnboardingViewModelComponentImpl).dependencies
    return OnboardingViewModel(
        startStoryId,
        dependencies.screenEventsFlowProvider.get(),
        dependencies.storytellerPlayerProvider.get(),
        dependencies.prefsServiceProvider.get()
    ) as T
  }
}
