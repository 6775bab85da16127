/*
 * Sets a ResourceViewModel on the view's LabelBinding. A view without a binding is left unchanged.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LabelBinding
import app.menu.ResourceViewModel

class ImageViewHolder(private val view: View) :
    BaseBindingViewHolder<ResourceViewModel>(view) {

    override fun bind(item: ResourceViewModel) {
        val binding = DataBindingUtil.bind<LabelBinding>(view)

        binding?.let {
            it.setItem(item)
        }

    }
}
