/*
 * Shows a game's play-by-play feed as rows of three kinds: plays, section headers and a beginning
 * header. getItemViewType maps each event's type to a view type, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder wraps the event in a view model built from the fixed game
 * and team details given at construction. Every row calls the same click listener. setData
 * replaces the list and redraws it; null is ignored.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.PlayByPlayViewHolder
import app.ui.holders.SimpleViewHolder
import app.ui.holders.ViewModelBindingHolder
import app.viewmodel.PlayByPlayViewModel
import app.viewmodel.PlayByPlayHeaderViewModel
import app.viewmodel.PlayEventViewModel
import com.daltafen.domain.model.PlayByPlayObject
import com.belravel.nba.warriors.R
import javax.inject.Inject

class PlayByPlayAdapter @Inject constructor(
    private val clickListener: () -> Unit,
    private val isHomeGame: Boolean, private val homeTeamLogo: String,
    private val awayTeamLogo: String,
    private val homeTeamId: Int,
    private val awayTeamId: Int,
    private val homeTeamAbr: String,
    private val awayTeamAbr: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataReceiver<List<PlayByPlayObject.Event>> {
    private var plays: List<PlayByPlayObject.Event> = listOf()


    override fun setData(data: List<PlayByPlayObject.Event>?) {
        if (data == null) return
        data?.let {
            this.plays = it
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = plays[position]
        // The first row gets the LASTPLAY view type when it is a play. For example, a list
        // starting with a PLAY event gives LASTPLAY at position 0 and PLAY at later play
        // positions.
        return if (position == 0 && item.type.value == PlayByPlayObject.PlayTypes.PLAY.value) {
            PlayByPlayObject.PlayTypes.LASTPLAY.value
        } else {
            item.type.value
        }
    }

    override fun onBindViewHolder(contentHolder: RecyclerView.ViewHolder, position: Int) {
        when (contentHolder) {
            is PlayByPlayViewHolder -> {
                // The casts assume each event's class matches its type value: a PLAY or LASTPLAY
                // row must hold a PlayObject, or a ClassCastException is thrown.
                contentHolder.bind(
                    PlayByPlayViewModel(
                        plays[position] as PlayByPlayObject.PlayObject,
                        isHomeGame,
                        homeTeamLogo,
                        awayTeamLogo,
                        homeTeamId,
                        awayTeamId,
                        homeTeamAbr,
                        awayTeamAbr
                    )
                )
            }
            is ViewModelBindingHolder -> {
                contentHolder.bind(
                    PlayByPlayHeaderViewModel(
                        plays[position] as PlayByPlayObject.HeaderObject
                    )
                )
            }
            is SimpleViewHolder -> {
                contentHolder.bind(
                    PlayEventViewModel(
                        plays[position] as PlayByPlayObject.StartingHeaderObject
                    )
                )
            }
        }
        // The listener is set again on every bind, so a recycled row never keeps an old one. It
        // takes no argument, so the clicked position is not passed on.
        contentHolder.itemView.setOnClickListener {
            clickListener()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PlayByPlayObject.PlayTypes.PLAY.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_play_by_play_content, parent, false)
                PlayByPlayViewHolder(view)
            }
            PlayByPlayObject.PlayTypes.HEADER.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_play_by_play_header, parent, false)
                ViewModelBindingHolder(view)
            }
            PlayByPlayObject.PlayTypes.BEGINNING_HEADER.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_play_by_play_beginning_header, parent, false)
                SimpleViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_play_by_play_content, parent, false)
                PlayByPlayViewHolder(view)
            }
        }
    }

    override fun getItemCount() = plays.size


}
