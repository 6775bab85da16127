/*
 * Binds a SettingsViewModel into a data-binding panel on each bind call and wires two clicks: both
 * the primary button and the panel layout call hideLoading on the listener, and neither does
 * anything when the listener is null.
 */
package adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.ButtonPanelBinding
import app.media.SettingsViewModel
import app.ui.holders.BaseBindingViewHolder

// Bind data to views
class TicketViewHolder(
    private val view: View,
    private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<SettingsViewModel>(view) {
    override fun bind(item: SettingsViewModel) {
        // The !! throws NullPointerException if the view was not inflated from a data-binding
        // layout.
        val binding = DataBindingUtil.bind<ButtonPanelBinding>(view)!!
        binding.setPanelViewModel(item)
        binding.primaryButton.setOnClickListener { onFirstButtonClick(it) }
        binding.panelLayout.setOnClickListener { onSecondButtonClick(it) }
    }

    private fun onFirstButtonClick(view: View) {
        moduleCallBacker?.hideLoading()
    }

    private fun onSecondButtonClick(view: View) {
        moduleCallBacker?.hideLoading()
    }
}
