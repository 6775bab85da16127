/*
 * Binds a LinkModuleViewModel to a promo-header view by setting it as the binding's imageState;
 * nothing is set if bind returns null.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PromoHeaderBindingBase
import app.viewmodel.LinkModuleViewModel

class SimpleBindingHolder(private val view: View) : BaseBindingViewHolder<LinkModuleViewModel>(view) {

    override fun bind(item: LinkModuleViewModel) {
        val binding: PromoHeaderBindingBase? = DataBindingUtil.bind(view)
        binding?.imageState = item
    }
}
