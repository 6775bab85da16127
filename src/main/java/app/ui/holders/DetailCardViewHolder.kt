package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.DetailCardBinding
import app.menu.EventButtonViewModel
import app.model.ChaseEventGameObject
import app.model.Event

class DetailCardViewHolder(private val view: View,
                           private val callBack: (Event, Boolean, String) -> Unit
) : BaseBindingViewHolder<EventButtonViewModel>(view) {


    /**
     * item.data must be a ChaseEventGameObject, which is passed as an Event; the cast throws for
     * any other type.
     */
    override fun bind(item: EventButtonViewModel) {
        val binding: DetailCardBinding? = DataBindingUtil.bind(view)
        // bind the data
        binding?.cardData = item

        // set the click listeners
        val game = item.data as ChaseEventGameObject
        // Listeners are replaced on every bind, so they capture this bind's game.
        view.setOnClickListener { onDetailsClick(this, game, it) }
        // Tapping the whole card sends "details", while the recap button sends "recapButton"; both
        // pass true.
        binding?.actionButton?.setOnClickListener { onRecapClick(this, game, it) }
    }

    private fun onDetailsClick(holder: DetailCardViewHolder, game: ChaseEventGameObject, view: View) {
        holder?.callBack?.invoke(game,true,"details")
    }

    private fun onRecapClick(holder: DetailCardViewHolder, game: ChaseEventGameObject, view: View) {
        holder?.callBack?.invoke(game,true,"recapButton")
    }

}
