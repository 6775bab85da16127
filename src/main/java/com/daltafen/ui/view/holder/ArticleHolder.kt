/*
 * Binds a header module to a pager screen: a tap on the container opens the article module, and
 * when the module has items a HighlightsPagerAdapter with black pages is built over its blocks,
 * with item clicks forwarded to the listener and the indicator attached to the pager.
 */
package com.daltafen.ui.view.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback.HomeEventListener
import app.ui.adapter.HighlightsPagerAdapter
import app.databinding.PagerScreenBinding
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel.HeaderModuleViewModel

class ArticleHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) :
    BaseBindingViewHolder<HeaderModuleViewModel>(view) {
    override fun bind(item: HeaderModuleViewModel) {
        (DataBindingUtil.bind<ViewDataBinding>(view)!! as PagerScreenBinding).apply {
            viewModel = item
            container.setOnClickListener {
                moduleCallBacker?.showArticleModule(item.view)
            }
            // When the module has no items, the pager's adapter is not set here.
            if (item.hasItems()) {
                HighlightsPagerAdapter(item.view.blocks).apply {
                    setPageColor(android.R.color.black)
                    setOnItemClickListener { moduleCallBacker?.onItemSelected(it) }
                }.also {
                    pager.adapter = it
                    indicator.setViewPager(pager)
                }
            }
        }
    }
}
