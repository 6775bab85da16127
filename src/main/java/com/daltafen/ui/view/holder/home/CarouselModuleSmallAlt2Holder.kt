/*
 * Binds an article module into a pager of related-content pages drawn in white. Page taps go to
 * the home listener, and the page indicator is linked to that pager.
 */
package com.daltafen.ui.view.holder.home

import app.ui.adapter.RelatedContentPagerAdapter
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PageIndicatorBinding
import app.ui.holders.BaseBindingViewHolder
import app.callback.HomeEventListener
import app.media.ArticleViewModel

class CarouselModuleSmallAlt2Holder(private val view: View, private val moduleCallBacker: HomeEventListener?) :
    BaseBindingViewHolder<ArticleViewModel>(view) {

    private var binding: PageIndicatorBinding? = null

    override fun bind(item: ArticleViewModel) {
        // The bind result is forced non-null and then cast, so a layout without this binding type
        // fails here instead of skipping the binding.
        binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as PageIndicatorBinding
        binding?.setPageData(item)
        val adapter = RelatedContentPagerAdapter(item.data.content)
        adapter.setColorRes(android.R.color.white)
        adapter.setOnPageClickListener {
            moduleCallBacker?.onItemSelected(it)
        }
        binding?.viewPager?.adapter = adapter
        binding?.pageIndicator?.setViewPager(binding?.viewPager)
    }
}
