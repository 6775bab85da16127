/*
 * Feeds articles to ClickableItemHolder rows built from one layout, each holder getting the same
 * GameSelectionViewModel as its handler.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ArticleContent
import app.ui.holders.ClickableItemHolder
import app.ui.inject.GameSelectionViewModel
import com.belravel.nba.warriors.R

/**
 * Simple adapter which accepts a list of news articles and binds each one to a clickable item holder
 */
class NewsAdapter(private val handler: GameSelectionViewModel) : RecyclerView.Adapter<ClickableItemHolder>(), DataReceiver<List<ArticleContent>> {

    /**
     * One mutable list is kept for the adapter's life and is only cleared and refilled.
     */
    private var articles = arrayListOf<ArticleContent>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_article, parent, false)
        return ClickableItemHolder(view, handler)
    }

    /**
     * Null or empty input is ignored, so the previous articles stay shown. Otherwise the list is
     * replaced in place and fully redrawn.
     */
    override fun setData(data: List<ArticleContent>?) {
        if (!data.isNullOrEmpty()) {
            articles.clear()
            articles.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(contentHolder: ClickableItemHolder, position: Int) {
        contentHolder.bind(articles[position])
    }

    override fun getItemCount(): Int {
        return articles.size
    }
}
