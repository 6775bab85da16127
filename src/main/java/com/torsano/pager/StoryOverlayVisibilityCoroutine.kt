package com.torsano.pager

import android.view.View
import com.torsano.domain.entities.pages.Page
import app.flow.factory.Endpoint
import app.pager.ClipTouchHandler

class StoryOverlayVisibilityCoroutine(@JvmField val fragment: StoryFragment) {

  fun invokeSuspend(isVisible: Boolean) {
            // When not visible, this stays true, so the overlay and gradient are shown.
            var pressed: Boolean = (true)
            // Only when visible does the touch handler's pressed state decide.
            if (isVisible) {
                pressed = (fragment.touchHandler.getValue() as ClipTouchHandler).pressed
            }
            fragment.binding!!.storytellerStoryFragmentOverlayGroup.setVisibility(if (pressed) View.VISIBLE else View.GONE)
            fragment.binding!!.storytellerStoryFragmentHintGradientTop.setVisibility(if (pressed) View.VISIBLE else View.GONE)

            var searchVisible = (false)
            if (pressed) {
                var pageState = fragment.getStoryViewModel().storyData
                val page = pageState.currentPage.getValue() as Page
                // Search needs a non-ad page in a non-ad story, no loading image, search enabled,
                // and a non-empty page.
                searchVisible = page.isAd === false
                        && pageState.story.isAd === false
                        && (fragment.loadingManager.getValue() as Endpoint).image == null
                        && (fragment.searchEnabled.getValue() as Boolean).booleanValue() !== false
                        && page != Page.EMPTY

            }

            fragment.binding!!.storytellerStoryFragmentSearchBtn.setVisibility(if (searchVisible) View.VISIBLE else View.GONE)
        }
}
