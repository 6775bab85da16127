/*
 * Binds a CardSummaryViewModel into an InfoRowBinding layout as its state. It keeps that binding
 * in a property that callers can read, so they can reach its views after bind.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.InfoRowBinding
import app.viewmodel.CardSummaryViewModel

class BannerHolder(private val view: View): BaseBindingViewHolder<CardSummaryViewModel>(view) {

    /**
     * Null until the first bind, and only this holder can replace it.
     */
    var binding: InfoRowBinding? = null
        private set

    override fun bind(item: CardSummaryViewModel) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as InfoRowBinding).apply {
            this@BannerHolder.binding = this
            state = item
        }
    }
}
