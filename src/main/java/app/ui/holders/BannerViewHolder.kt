/*
 * Sets an InterestCategoryViewModel as the filterData of a ChipGroupBinding. The binding is stored
 * in a field and replaced on every bind.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ChipGroupBinding
import app.viewmodel.InterestCategoryViewModel

class BannerViewHolder(private val view: View) : BaseBindingViewHolder<InterestCategoryViewModel>(view) {

    private var binding: ChipGroupBinding? = null

    override fun bind(item: InterestCategoryViewModel) {

        binding = DataBindingUtil.bind<ChipGroupBinding>(view)
        // If the view has no binding, the field stays null and nothing is set.
        binding?.filterData = item

    }

}
