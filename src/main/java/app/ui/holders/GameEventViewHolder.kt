/*
 * Binds a game card and turns four tap targets into one callback carrying the event, a flag and a
 * tag naming the control. The card and the detail button pass true; the watch and listen buttons
 * pass false. Each handler casts the item's data to ChaseEventGameObject, and that cast throws for
 * data of any other type.
 */
package app.ui.holders

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import app.databinding.GameCardBaseBinding
import app.menu.EventButtonViewModel
import app.model.ChaseEventGameObject
import app.model.Event
import com.belravel.nba.warriors.R

class GameEventViewHolder(view:View,private val callback:(Event,Boolean,String)->Unit): BaseBindingViewHolder<EventButtonViewModel>(view) {
    private val rootView: View = view

    override fun bind(item: EventButtonViewModel) {
        rootView.let { DataBindingUtil.bind<GameCardBaseBinding>(it) }?.apply {
            this.item = item
        }
        rootView.setOnClickListener { onCardClicked(item,it) }

        // The three buttons are found by id on the root view, not through the binding, and their
        // listeners are replaced on each bind.
        rootView.findViewById<AppCompatButton>(R.id.watchButton).setOnClickListener { onWatchClicked(item,it) }
        rootView.findViewById<AppCompatButton>(R.id.listenButton).setOnClickListener { onListenClicked(item,it) }
        rootView.findViewById<AppCompatButton>(R.id.detailButton).setOnClickListener { onDetailClicked(item,it) }

    }

    private fun onCardClicked(item: EventButtonViewModel,view: View) {
        callback.invoke(item.data as ChaseEventGameObject,true,"details")
    }

    private fun onDetailClicked(item: EventButtonViewModel,view: View) {
        callback.invoke(item.data as ChaseEventGameObject,true,"detailButton")

    }

    private fun onListenClicked(item: EventButtonViewModel,view: View) {
        callback.invoke(item.data as ChaseEventGameObject,false,"listenButton")

    }

    private fun onWatchClicked(item: EventButtonViewModel,view: View) {
        callback.invoke(item.data as ChaseEventGameObject,false,"watchButton")
    }

}
