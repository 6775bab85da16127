/*
 * Binds a CardDetailViewModel into a SingleTextBinding layout as its state. It stores the binding
 * in a property that code outside the holder can read.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SingleTextBinding
import app.viewmodel.CardDetailViewModel

class ContentHolder(private val view: View): BaseBindingViewHolder<CardDetailViewModel>(view) {

    var binding: SingleTextBinding? = null
        private set

    override fun bind(item: CardDetailViewModel) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as SingleTextBinding).apply {
            // The local binding, smart-cast by the line above, is the same object as this.
            this@ContentHolder.binding = binding
            state = item
        }
    }
}
