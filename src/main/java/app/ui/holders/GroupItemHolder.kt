/*
 * Binds an item picker view model as the chip model of an onboarding interests layout and keeps
 * the binding in a field; this holder handles no clicks.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemOnboardingInterestsBinding
import app.viewmodel.ItemPickerViewModel

class GroupItemHolder(private val rootView: View) : BaseBindingViewHolder<ItemPickerViewModel>(rootView) {

    private var binding: ItemOnboardingInterestsBinding? = null

    override fun bind(item: ItemPickerViewModel) {
        binding = DataBindingUtil.bind(rootView)
        binding?.chipModel = item
    }
}
