/*
 * Binds a live-game bookmark to its card and shows the game's carousel content in a highlights
 * pager. The first bind with content creates the adapter; later binds only hand it new items.
 */
package com.daltafen.ui.view.holder

import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.ui.adapter.LiveGameHighlightsPagerAdapter
import app.databinding.ItemLiveGameBinding
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel.GameBookmarkViewModel

class LiveGameHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) :
    BaseBindingViewHolder<GameBookmarkViewModel>(view) {
    override fun bind(item: GameBookmarkViewModel) {
        DataBindingUtil.bind<ItemLiveGameBinding>(view)?.apply {
            pagerState = item
            // Nothing happens to the pager when the game has no carousel or no content.
            item.game.carousel?.content?.let { content ->
                if (contentPager.adapter == null) {
                    LiveGameHighlightsPagerAdapter(content).apply {
                        colorRes = android.R.color.white
                        clickListener = { moduleCallBacker?.onItemSelected(it) }
                        // 35dp converted to pixels and negated, for example -70 at a density of
                        // 2.0, so that neighbouring pages overlap by that much.
                        val pageMargin =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                35F,
                                view.context.resources.displayMetrics
                            ).toInt() * -1
                        contentPager.pageMargin = pageMargin
                    }.also { content ->
                        contentPager.adapter = content
                        pageIndicator.setViewPager(contentPager)
                    }
                } else {
                    (contentPager.adapter as LiveGameHighlightsPagerAdapter).updateItems(content)
                }
            }
        }
    }
}
