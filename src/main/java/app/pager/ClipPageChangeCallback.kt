package app.pager

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torsano.R
import com.torsano.pager.ClipPagerFragment
import kotlinx.coroutines.launch

/**
 * Selects the clip of the page the clips pager settles on. A fake end page selects its real clip,
 * to which LoopingScrollListener moves the pager.
 */
class ClipPageChangeCallback(private val owner: ClipPagerFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val pager = owner.view?.findViewById<ViewPager2>(R.id.storytellerClipPager) ?: return
        val page = (pager.adapter as? ClipPagerAdapter)?.currentList?.getOrNull(position) ?: return
        owner.lifecycleScope.launch {
            owner.clipPagerViewModel.selectClipUseCase.selectClip(page.clip.id)
        }
    }
}
