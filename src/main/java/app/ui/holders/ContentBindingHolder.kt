package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ArticleQuoteBindingBase
import app.viewmodel.ArticleQuoteViewModel

class ContentBindingHolder(private val view: View) : BaseBindingViewHolder<ArticleQuoteViewModel>(view) {

    override fun bind(item: ArticleQuoteViewModel) {
        // The !! throws when bind returns null, and the cast throws if the binding is not a
        // ArticleQuoteBindingBase.
        val binding = (DataBindingUtil.bind<ViewDataBinding>(view)!! as ArticleQuoteBindingBase)
        binding.setViewModel(item)
    }
}
