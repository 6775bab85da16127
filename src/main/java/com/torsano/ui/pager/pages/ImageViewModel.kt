/*
 * Turns the page view model into one for timed image pages, where a PausableTicker sized from the
 * page duration drives progress. In init, viewModelScope collectors send combinedState to
 * PageViewTracker and a four-flag combination to ImageAnswerCollector. activeState pauses or
 * resumes the timer, and visibleState goes to ImageVisibilityAction.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.engagement.FourFlagCombiner
import com.torsano.engagement.ImageAnswerCollector
import com.torsano.engagement.ImageVisibilityAction
import com.torsano.engagement.PageViewTracker
import com.torsano.engagement.ProgressUpdateAction
import com.torsano.ui.pager.StoryViewModel
import app.constants.Constants
import app.flow.factory.StorytellerDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.player.PlayerControllerBase
import ticker.PausableTicker

class ImageViewModel(
    dataSource: StorytellerDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: Constants,
    storytellerPlayer: PlayerControllerBase
) : BasePageViewModel(
    dataSource,
    storyViewModel,
    storyId,
    pageId,
    scope,
    storytellerPlayer
) {
    /**
     * Being a getter, it reads loadingState on each call even though that field is declared below;
     * the base loading flow that onResume resets is not what this returns.
     */
    override val loadingStateFlow: StateFlow<Boolean> get() = loadingState
    val loadingState = MutableStateFlow(false)

    internal val progressTimer =
        PausableTicker(
            viewModelScope
        ).apply {
            // A page.duration of 5 gives 5000; inside apply, this is the ticker and
            // this@ImageViewModel is the view model.
            setDuration(page.duration * 1000L)
            reset()
            setListener(ProgressUpdateAction(this@ImageViewModel, this, storyViewModel))
        }

    /**
     * Arguments reach FourFlagCombiner in this order: dismissing state, combinedState,
     * loadingState, story state.
     */
    private val playingStateFlow = combine(
        storyViewModel.getDismissingState(), combinedState,
        loadingState,
        storyViewModel.getStoryState(),
        @Suppress("UNCHECKED_CAST")
        (FourFlagCombiner(null) as suspend (Boolean, Boolean, Boolean, Boolean) -> Boolean)
    )

    /** Whether the page's timer runs: the page is active, loaded, and nothing covers or pauses it. */
    internal val activeState = MutableStateFlow(false)

    /**
     * The property initializers above run before this block, so progressTimer and playingStateFlow
     * already exist here.
     */
    init {
        combinedState.onEach(
            PageViewTracker(
                this,
                dataSource,
                storytellerPlayer
            )
        ).launchIn(viewModelScope)

        playingStateFlow.onEach(
            ImageAnswerCollector(this)
        ).launchIn(viewModelScope)

        // activeState starts false, so the timer stays paused until something sets it to true.
        activeState.onEach { progressTimer.setPaused(!it) }.launchIn(viewModelScope)


        visibleState.onEach(
            ImageVisibilityAction(this, storyViewModel)
        ).launchIn(viewModelScope)
    }

    companion object
}
