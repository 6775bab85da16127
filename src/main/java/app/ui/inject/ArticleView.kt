package app.ui.inject

/**
 * The article screen as its layout's share button sees it.
 */
interface ArticleView {
    fun shareArticle()
}
