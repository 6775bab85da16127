/*
 * Binds an article module into a hero pager with a page indicator. Taps are forwarded to the home
 * listener, and the module's selectedIndex is kept in step with the visible page so that a rebind
 * reopens on the same page.
 */
package com.daltafen.ui.view.holder.home

import app.ui.adapter.HeroPagerAdapter
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding.PagerIndicatorBinding
import app.ui.holders.BaseBindingViewHolder
import app.callback.HomeEventListener
import app.media.ArticleViewModel
import app.data3.intOrZero

class CarouselModuleHolder(private val view: View, internal val moduleCallBacker: HomeEventListener?) :
    BaseBindingViewHolder<ArticleViewModel>(view) {

    /**
     * Listener from the previous bind; it is removed before a new one is added, so rebinding this
     * holder does not stack listeners that write to an older item.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    override fun bind(item: ArticleViewModel) {
        val binding: PagerIndicatorBinding? = DataBindingUtil.bind(view)
        binding?.let {
            it.setPageData(item)
            val adapter = HeroPagerAdapter(item.data.content)
            adapter.setOnItemClick {
                moduleCallBacker?.onItemSelected(it)
            }
            it.viewPager.adapter = adapter
            it.viewPager.currentItem = item.selectedIndex
            pageListener?.let { old -> it.viewPager.removeOnPageChangeListener(old) }
            val listener = object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Reads the pager's current item on each scroll callback and writes it to the
                    // item, which the next bind restores as the starting page.
                    item.selectedIndex = it.viewPager.currentItem.intOrZero()
                }
            }
            pageListener = listener
            it.viewPager.addOnPageChangeListener(listener)
            val offsetPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30f,
                view.context.resources.displayMetrics
            )
            // Negative margin makes neighbouring pages overlap by 30dp
            it.viewPager.pageMargin = -(offsetPx.toInt())
            // Keeps as many off-screen pages as the adapter has, so all pages stay created while
            // swiping.
            it.viewPager.setOffscreenPageLimit(adapter.getSize())
            it.pageIndicator.setViewPager(it.viewPager)
        }
    }
}
