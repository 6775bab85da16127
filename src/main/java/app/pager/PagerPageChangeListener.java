/*
 * Listens to a ViewPager2 on behalf of the hosting pager fragment. Scroll-state changes set the
 * story view model's loading state, and each page selection reports the page at that index to the
 * fragment's analytics session.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.torsano.domain.entities.pages.Page;
import com.torsano.pager.PagerFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PagerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PagerFragment fragment;

    public PagerPageChangeListener(PagerFragment pagerFragment) {
        this.fragment = pagerFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        // Any state other than 0, the idle state, counts as loading, so dragging and settling both
        // set it to true and only a return to idle sets it back to false.
        super.onPageScrollStateChanged(i);
        // The story view model's loading state; while it is true the fragment skips page changes.
        this.fragment.getStoryViewModel().isLoadingState().setValue(Boolean.valueOf(i != 0));
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        PageFragmentAdapter pageFragmentAdapter;
        List<Page> list;
        Page page;
        super.onPageSelected(i);
        PagerFragment pagerFragment = this.fragment;
        // The adapter and its page list may be missing, and getOrNull gives null for any index
        // outside 0 to size minus 1. In each of these cases the selection is skipped; for example,
        // with 3 pages, index 3 reports nothing.
        if ((pageFragmentAdapter = pagerFragment.getPagerAdapter()) != null && (list = pageFragmentAdapter.getPages()) != null && (page = CollectionsKt.getOrNull(list, i)) != null) {
            pagerFragment.getAnalyticsSession().changeActivePage(page);
        }
    }
}
