/*
 * Binds an explore field into a guideline state layout and reports the field's itemName to the
 * callback when the container is tapped.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.GuidelineStateBinding
import app.model.ExploreThriveCity

class LinkItemHolder(
    private val rootView: View,
    private val callback: (String) -> Unit
) : BaseBindingViewHolder<ExploreThriveCity.ExploreThriveCityField>(rootView) {
    override fun bind(item: ExploreThriveCity.ExploreThriveCityField) {
        val binding = DataBindingUtil.bind<GuidelineStateBinding>(rootView)
        binding?.setState(item)
        // If bind returns null, nothing is wired.
        binding?.container?.setOnClickListener { view ->
            callback.invoke(item.itemName)
        }
    }
}
