package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.TextBinding2
import app.viewmodel.ArticleQuoteViewModel

class ContentBindingHolder(private val view: View) : BaseBindingViewHolder<ArticleQuoteViewModel>(view) {

    override fun bind(item: ArticleQuoteViewModel) {
        // The !! throws when bind returns null, and the cast throws if the binding is not a
        // TextBinding2.
        val binding = (DataBindingUtil.bind<ViewDataBinding>(view)!! as TextBinding2)
        binding.setViewModel(item)
    }
}
