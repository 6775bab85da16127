/*
 * Binds a ModuleDataViewModel as the list state of a standings block that holds an inner list. Its
 * action button asks the listener to refresh.
 */
package app.ui.holders

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.ItemConferenceStandingsBinding
import app.ui.adapter.ConferenceStandingsAdapter
import app.viewmodel.ModuleDataViewModel

class NestedListViewHolder(
    private val view: View,
    private val moduleCallBacker: HomeEventListener?
) :
    BaseBindingViewHolder<ModuleDataViewModel>(view) {

    override fun bind(item: ModuleDataViewModel) {

        // The non-null assertion throws if the view has no binding.
        val binding = DataBindingUtil.bind<ItemConferenceStandingsBinding>(view)!!
        binding.listState = item
        // A new adapter is created on every bind and gets no data here.
        binding.itemList.adapter = ConferenceStandingsAdapter()
        // Turning off nested scrolling keeps the inner list from scrolling on its own inside the
        // outer one.
        ViewCompat.setNestedScrollingEnabled(binding.itemList, false)
        binding.actionButton.setOnClickListener {
            onHeaderClick()
        }
    }

    private fun onHeaderClick() {
        // With no listener, the button does nothing.
        moduleCallBacker?.onRefresh()

    }
}
