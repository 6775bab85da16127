/*
 * Binds a subtitled item into an image header and passes the wrapped item to the listener's
 * showImageModule when the image is tapped.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ImageHeaderBinding
import app.viewmodel.SubtitledItemViewModel
import app.callback.HomeEventListener

class ImageModuleHolder(
    private val rootView: View,
    private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<SubtitledItemViewModel>(rootView) {
    override fun bind(item: SubtitledItemViewModel) {
        // Because of the !!, a null binding fails here, at bind time.
        val imageBinding: ImageHeaderBinding = DataBindingUtil.bind(rootView)!!
        imageBinding.viewModel = item
        imageBinding.imageView.setOnClickListener { view ->
            moduleCallBacker?.showImageModule(item.item)
        }
    }
}
