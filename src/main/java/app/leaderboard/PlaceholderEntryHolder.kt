/*
 * Holder for placeholder leaderboard rows; bind attaches ThreeTextBinding to the view but sets no
 * data, so the entry passed in is ignored.
 */
package app.leaderboard

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ThreeTextBinding
import app.ui.holders.BaseBindingViewHolder
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry

class PlaceholderEntryHolder(private val view: View) :
    BaseBindingViewHolder<LeaderBoardEntry>(view) {

    override fun bind(item: LeaderBoardEntry) {
        val binding = DataBindingUtil.bind<ThreeTextBinding>(view)
    }
}
