package app.pager

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torsano.R
import com.torsano.pager.ClipPagerFragment
import kotlinx.coroutines.launch
import pagerevents.PageChangeEvent

/**
 * Selects the clip of the page the clips pager settles on. A fake end page selects its real clip,
 * to which LoopingScrollListener moves the pager.
 */
class ClipPageChangeCallback(private val owner: ClipPagerFragment) : ViewPager2.OnPageChangeCallback() {

    // True from the viewer's drag until the pager comes to rest, so a selection meanwhile is theirs.
    private var dragging = false

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) dragging = true
        if (state == ViewPager2.SCROLL_STATE_IDLE) dragging = false
    }

    override fun onPageSelected(position: Int) {
        val fromUser = dragging
        val pager = owner.view?.findViewById<ViewPager2>(R.id.storytellerClipPager) ?: return
        val page = (pager.adapter as? ClipPagerAdapter)?.currentList?.getOrNull(position) ?: return
        owner.lifecycleScope.launch {
            owner.clipPagerViewModel.selectClipUseCase.selectClip(page.clip.id)
            // Reported once the clip is selected, so the page change carries the new position.
            owner.clipPagerViewModel.onGesture(PageChangeEvent(fromUser))
        }
    }
}
