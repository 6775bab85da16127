/*
 * Binds a leaderboard row and highlights the row that belongs to the current user. An entry whose
 * profile_id equals userId gets the tab background color with white rank and name text. Any other
 * entry gets a white background with gray text.
 */
package app.leaderboard

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.LeaderboardRowBindingBase
import app.ui.holders.BaseBindingViewHolder
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.belravel.nba.warriors.R

class CurrentUserEntryHolder(private val view: View, private val userId: String) :
    BaseBindingViewHolder<LeaderBoardEntry>(view) {

    override fun bind(item: LeaderBoardEntry) {
        // When bind yields null, the view is left as it was.
        val binding = DataBindingUtil.bind<LeaderboardRowBindingBase>(view)
        binding?.let {
            binding.leaderEntry = item
            binding.leaderName = userId
            // Each branch sets every color, so rebinding a view to another entry replaces an
            // earlier highlight.
            if (item.profile_id == this.userId) {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.main_background_tab_color))
                binding.rank.setTextColor(Color.WHITE)
                binding.nameText.setTextColor(Color.WHITE)
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.context, com.dranotix.tickets.R.color.white))
                binding.rank.setTextColor(ContextCompat.getColor(view.context, R.color.live_like_dark_gray_color))
                binding.nameText.setTextColor(ContextCompat.getColor(view.context, R.color.live_like_gray_color))
            }
        }
    }
}
