/*
 * Binds a promotion image view model into a banner layout and forwards taps on the image to the
 * listener's showPromotion with the item's data.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.BannerBindingBase
import app.viewmodel.PromotionImageViewModel
import app.callback.HomeEventListener

class CallbackItemHolder(
    private val rootView: View,
    private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<PromotionImageViewModel>(rootView) {
    override fun bind(item: PromotionImageViewModel) {
        val imageBinding: BannerBindingBase = DataBindingUtil.bind(rootView)!!
        imageBinding.setViewModel(item)
        // With no listener the tap is ignored.
        imageBinding.image.setOnClickListener { view ->
            moduleCallBacker?.showPromotion(item.data)
        }
    }
}
