/*
 * Binds an upcoming-game row and routes four tap targets to the home listener. The share button
 * asks for the ticket provider; the margin view, detail button and root layout all open the game
 * by game id and event id.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.GameDetailBinding
import app.viewmodel.UpcomingGameViewModel

class QuickLinksViewHolder(view:View,private val callBacker: HomeEventListener?): BaseBindingViewHolder<UpcomingGameViewModel>(view) {

    private val rootView : View = view

    override fun bind(item: UpcomingGameViewModel) {
        // Listeners are set again on each bind so a recycled row acts on its current item; with a
        // null listener every tap does nothing.
        rootView.let { DataBindingUtil.bind<GameDetailBinding>(it) }!!.let {
            it.viewModel = item

            it.marginView.setOnClickListener {onFirstClicked(item,it)}
            it.shareButton.setOnClickListener {onSecondClicked(item,it)}
            it.detailButton.setOnClickListener {onThirdClicked(item,it)}
            it.rootLayout.setOnClickListener {onFourthClicked(item,it)}
        }
    }
    private fun onSecondClicked(item:UpcomingGameViewModel,view: View){
        // Passes whether the game is a GSW game, together with the ticket-provider event id.
        callBacker?.showTicketProvider(item.isGswGame(),item.data.ticketProviderEventId)
    }
    private fun onFirstClicked(item:UpcomingGameViewModel, view: View){
        callBacker?.openGame(item.data.gameId,item.data.eventId)
    }

    private fun onThirdClicked(item:UpcomingGameViewModel, view: View){
        callBacker?.openGame(item.data.gameId,item.data.eventId)
    }
    private fun onFourthClicked(item:UpcomingGameViewModel, view: View){
        callBacker?.openGame(item.data.gameId,item.data.eventId)
    }
}
