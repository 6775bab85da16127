package app.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.pager.StoryPagerActivity

class StoryPageChangeListener(private val activity: StoryPagerActivity) :
  ViewPager2.OnPageChangeCallback() {
  override fun onPageScrollStateChanged(state: Int) {

    // Any scroll state change, including the return to idle, hides the playcard.
    activity.binding.storytellerStoryPagerPlaycard.visibility = View.GONE

    // Re-enable user input once idle to cancel the pending override set while on a spacer
    if (state == ViewPager2.SCROLL_STATE_IDLE) {
      activity.pager.isUserInputEnabled = true
    }

    activity.viewModel.apply {
      val currentStoryIndex = activity.pager.currentItem

      handleBigBoiPageChanged(currentStoryIndex, state, activity.binding.root)

      // True while dragging or settling, false only once the pager is idle; the shown story's
      // progress pauses while it is true.
      pagerFlag.value = state != ViewPager2.SCROLL_STATE_IDLE
    }
  }

  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
    // If we're at the dummy view start or end, disable our pager
    if ((position == 0 || position == checkNotNull(activity.viewModel.storiesWithSpacers.value) { "storiesWithSpacers.value is null" }.lastIndex)
      && activity.playbackModeLazy.value != PlaybackMode.CLIP) {
      activity.pager.isUserInputEnabled = false
      // Position 0 moves to the previous stories and lastIndex to the next. With a single-entry
      // list both calls fire.
      when (position) {
        0 -> activity.viewModel.fireStoriesPrevious()
      }
      when (position) {
        checkNotNull(activity.viewModel.storiesWithSpacers.value) { "storiesWithSpacers.value is null" }.lastIndex -> activity.viewModel.fireStoriesNext()
      }
    }
  }
}
