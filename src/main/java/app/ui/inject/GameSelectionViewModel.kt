/*
 * Single callback receiving the identifier of the chosen article.
 */
package app.ui.inject

interface GameSelectionViewModel {
    fun onArticleSelected(articleId: String)
}
