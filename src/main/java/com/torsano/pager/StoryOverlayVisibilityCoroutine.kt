package com.torsano.pager

import android.view.View
import com.torsano.domain.entities.pages.Page
import app.flow.factory.Endpoint
import app.pager.ClipTouchHandler

class StoryOverlayVisibilityCoroutine(@JvmField val fragment: StoryFragment) : suspend (Boolean) -> Unit {

  override suspend fun invoke(isVisible: Boolean) {
            // When not visible, this stays true, so the overlay is shown.
            var pressed: Boolean = (true)
            // Only when visible does the touch handler decide: the overlay hides while the page
            // is held.
            if (isVisible) {
                pressed = !fragment.touchHandler.pressed
            }
            fragment.binding!!.storyGroup.setVisibility(if (pressed) View.VISIBLE else View.GONE)

            var searchVisible = (false)
            if (pressed) {
                var pageState = fragment.storyViewModel.storyData
                val page = pageState.activePage.value
                // Search needs a non-ad page in a non-ad story, no loading image, search enabled,
                // and a non-empty page.
                searchVisible = page.isAd === false
                        && pageState.story.isAd === false
                        && fragment.storyState.image == null
                        && fragment.searchEnabled
                        && page != Page.EMPTY

            }

            fragment.binding!!.searchButton.setVisibility(if (searchVisible) View.VISIBLE else View.GONE)
        }
}
