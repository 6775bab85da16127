/*
 * Extends BaseBindingViewHolder for a nullable ArticleViewModel, passing null to its constructor.
 * fetch always throws NullPointerException.
 */
package model.placeholder

import app.binding.BindingResult
import app.media.ArticleViewModel
import app.ui.holders.BaseBindingViewHolder

class PlaceholderRepository protected constructor() :
    BaseBindingViewHolder<ArticleViewModel?>(null) {

    companion object {
        @JvmStatic
        fun fetch(repository: PlaceholderRepository): BindingResult = throw NullPointerException()
    }
}
