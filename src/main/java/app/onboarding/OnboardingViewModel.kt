/*
 * Marks onboarding as seen, pauses the shared player, then turns every event from the screen event
 * source into a StartPager for the given start story on liveData. The companion hands out a
 * factory that builds it from the app component.
 */
package app.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.inject.BaseViewModel
import app.player.PlayerControllerBase
import events.EventSource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import storyteller.prefs.PreferenceService
import storyteller.prefs.StorytellerPrefsStore

class OnboardingViewModel(
    private val startStoryId: String,
    private val screenEventsFlow: EventSource,
    storytellerPlayer: PlayerControllerBase,
    prefsService: PreferenceService,
) : BaseViewModel() {
    val liveData = MutableLiveData<OnboardingEvent>()

    /**
     * The cast throws unless prefsService is a StorytellerPrefsStore. The onboarding flag is saved
     * before any event can arrive.
     */
    init {
        (prefsService as StorytellerPrefsStore).saveOnboarding(true)
        collectEvents()
        storytellerPlayer.pausePlayback()
    }

    private fun collectEvents() {
        // The event's content is ignored, so each emission sets StartPager with the same id.
        // Collection stops when viewModelScope is cancelled.
        screenEventsFlow.events
            .onEach { liveData.value = StartPager(startStoryId) }
            .launchIn(viewModelScope)
    }

    companion object {
        fun provideViewModel(
            component: AppComponent,
            startStoryId: String,
        ): ViewModelProvider.Factory = OnboardingViewModelFactory(component, startStoryId)
    }
}
