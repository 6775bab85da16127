/*
 * Shows a TeamRosterObject.Player2 by wrapping it in a new ViewItemViewModel on every bind.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemRowTeamRosterBinding
import app.model.TeamRosterObject
import app.viewmodel.ViewItemViewModel

class RosterPlayerViewHolder(val view: View) :
    BaseBindingViewHolder<TeamRosterObject.Player2>(view) {

    override fun bind(item: TeamRosterObject.Player2) {
        // The non-null assertion throws if the view has no data binding.
        val binding = DataBindingUtil.bind<ItemRowTeamRosterBinding>(view)!!
        binding.setPlayer(ViewItemViewModel(item))
    }


}
