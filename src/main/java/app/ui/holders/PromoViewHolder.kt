/*
 * Binds a ContentItemViewModel to an ImageCardBinding and passes the model's ContactInfo to the
 * callback when the container is tapped.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ImageCardBinding
import app.model.ContactInfo
import app.viewmodel.ContentItemViewModel

class PromoViewHolder(
    private val view: View,
    private val callBack: (ContactInfo) -> Unit
) : BaseBindingViewHolder<ContentItemViewModel>(view) {

    override fun bind(item: ContentItemViewModel) {

        val binding = DataBindingUtil.bind<ImageCardBinding>(view)
        binding?.let {
            it.viewModel = item
            // The container is nullable in the binding. When it is null, the card is bound but
            // gets no tap handling.
            it.container?.setOnClickListener {
                onPromoClick(item)
            }
        }
    }


    private fun onPromoClick(item: ContentItemViewModel) {
        callBack.invoke(item.data)
    }
}
