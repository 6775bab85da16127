/*
 * Binds a leaderboard entry row and highlights it when it belongs to the current user. An entry
 * whose profile_id equals userId gets the tab background and white score, rank and name text.
 * Other entries get a white background, dark gray score and rank, and gray name text.
 */
package app.leaderboard

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.LeaderboardEntryBinding
import app.ui.holders.BaseBindingViewHolder
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.belravel.nba.warriors.R

class LeaderBoardEntryHolder(private val view: View, private val userId: String) :
    BaseBindingViewHolder<LeaderBoardEntry>(view) {

    override fun bind(item: LeaderBoardEntry) {
        // Nothing is bound when bind yields null.
        val binding = DataBindingUtil.bind<LeaderboardEntryBinding>(view)
        binding?.let {
            binding.setEntry(item)
            binding.setDisplayName(userId)

            // Both branches set the background and all three text colors, so a rebound view never
            // keeps an earlier highlight.
            if (item.profile_id == this.userId) {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.main_background_tab_color))
                binding.scoreText.setTextColor(Color.WHITE)
                binding.rankText.setTextColor(Color.WHITE)
                binding.nameText.setTextColor(Color.WHITE)
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.context, com.dranotix.tickets.R.color.white))
                binding.scoreText.setTextColor(ContextCompat.getColor(view.context, R.color.live_like_dark_gray_color))
                binding.rankText.setTextColor(ContextCompat.getColor(view.context, R.color.live_like_dark_gray_color))
                binding.nameText.setTextColor(ContextCompat.getColor(view.context, R.color.live_like_gray_color))
            }
        }
    }
}
