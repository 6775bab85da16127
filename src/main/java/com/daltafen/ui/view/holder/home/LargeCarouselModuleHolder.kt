/*
 * Binds a carousel item into a gallery pager whose taps go to the home listener. The item's
 * selectedIndex is restored and saved so the carousel keeps its page across rebinds.
 */
package com.daltafen.ui.view.holder.home

import app.ui.adapter.GalleryPagerAdapter
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding.PagedCarouselBinding
import app.ui.holders.BaseBindingViewHolder
import app.callback.HomeEventListener
import app.media.CarouselItemViewModel
import app.data3.intOrZero

class LargeCarouselModuleHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) :
    BaseBindingViewHolder<CarouselItemViewModel>(view) {

    /**
     * Holds the listener added by the last bind so that the next bind can remove it.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    override fun bind(item: CarouselItemViewModel) {
        val binding: PagedCarouselBinding? = DataBindingUtil.bind(view)
        binding?.let {
            it.viewModel = item
            val adapter = GalleryPagerAdapter(item.data.content)
            adapter.setOnItemClickListener {
                moduleCallBacker?.onItemSelected(it)
            }
            it.pager.adapter = adapter
            it.pager.currentItem = item.selectedIndex
            // Removing the previous bind's listener first leaves only one listener writing to
            // selectedIndex, the one for the current item.
            pageListener?.let { old -> it.pager.removeOnPageChangeListener(old) }
            val listener = object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // The indicator selection is set from the saved index on every scroll
                    // callback, in addition to its link to the pager below.
                    item.selectedIndex = it.pager.currentItem.intOrZero()
                    it.pageIndicator.setSelection(item.selectedIndex)
                }
            }
            pageListener = listener
            it.pager.addOnPageChangeListener(listener)
            it.pageIndicator.setViewPager(it.pager)
        }
    }
}
