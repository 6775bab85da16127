/*
 * Binds an ArticleContent to a news-article row and makes a tap anywhere on the row send the
 * article's eventId to onArticleSelected of the GameSelectionViewModel passed in.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemNewsArticleBinding
import app.ui.inject.GameSelectionViewModel
import app.model.ArticleContent

class ClickableItemHolder(private val view: View,
                          private val handler: GameSelectionViewModel
) : BaseBindingViewHolder<ArticleContent>(view) {

    override fun bind(item: ArticleContent) {
        // bind the data
        val binding = DataBindingUtil.bind<ItemNewsArticleBinding?>(view)
        binding?.setGameData(item)
        // The listener captures the item from this bind, so a reused row reports the article it
        // was last bound to.
        binding?.root?.setOnClickListener {
            onRowClick(this, item, it)
        }
    }

    private fun onRowClick(holder: ClickableItemHolder, item: ArticleContent, view: View) {
        holder?.handler?.onArticleSelected(item.eventId)
    }

}
