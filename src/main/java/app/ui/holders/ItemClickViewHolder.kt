package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.CardItemBinding2
import app.model.TeamRosterObject
import app.viewmodel.PlayerSpotlightViewModel

class ItemClickViewHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) : BaseBindingViewHolder<PlayerSpotlightViewModel>(view) {

    override fun bindItem(item: PlayerSpotlightViewModel) {
        // The !! makes bind throw if the view has no data binding.
        val binding: CardItemBinding2 = DataBindingUtil.bind(view)!!
        binding.setCardState(item)
        binding.cardButton.setOnClickListener {
            // Card data is read when the button is tapped, not when the row is bound. The player
            // id is converted to a String, and socialLinks is always empty.
            val tempData = item.getData()
            moduleCallBacker?.onPlayerDetail(
                TeamRosterObject.Player2(
                    playerId = tempData.getPlayerId().toString(),
                    firstName = tempData.getFirstName(),
                    lastName = tempData.getLastName(),
                    position = tempData.getPosition(),
                    imageUrl = tempData.getImageUrl(),
                    jerseyNum = tempData.getJerseyNum(),
                    socialLinks = emptyList()
                )
            )
        }
    }
}
