/*
 * Binds a food order quote line item as the view model of a three-text layout; a null binding
 * skips this step.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TripleTextBinding
import app.model.FoodOrderQuoteObject

class SectionItemHolder(private val rootView: View) : BaseBindingViewHolder<FoodOrderQuoteObject.LineItem>(rootView) {

    override fun bind(item: FoodOrderQuoteObject.LineItem) {
        DataBindingUtil.bind<TripleTextBinding>(rootView)?.setViewModel(item)
    }

}
