package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.StatOfTheDayBindingBase
import app.model.TeamRosterObject
import app.viewmodel.PlayerSpotlightViewModel

class ItemClickViewHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) : BaseBindingViewHolder<PlayerSpotlightViewModel>(view) {

    override fun bind(item: PlayerSpotlightViewModel) {
        // The !! makes bind throw if the view has no data binding.
        val binding: StatOfTheDayBindingBase = DataBindingUtil.bind(view)!!
        binding.setCardState(item)
        binding.cardButton.setOnClickListener {
            // Card data is read when the button is tapped, not when the row is bound. The player
            // id is converted to a String.
            val tempData = item.data
            moduleCallBacker?.onPlayerDetail(
                TeamRosterObject.Player2(
                    playerID = tempData.playerId.toString(),
                    firstName = tempData.firstName,
                    lastName = tempData.lastName,
                    position = tempData.position,
                    image = tempData.imageUrl,
                    number = tempData.jerseyNum
                )
            )
        }
    }
}
