package app.ui.holders

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.InfoBinding
import app.databinding.PlayByPlayBindingBase
import app.viewmodel.PlayByPlayViewModel
import com.bumptech.glide.Glide
import com.daltafen.domain.model.PlayByPlayObject
import com.belravel.nba.warriors.R

class PlayByPlayViewHolder(view:View): BaseBindingViewHolder<PlayByPlayViewModel>(view) {
    private val rootView: View = view
    // The play text's size and colours as the layout gives them, for rows that are bound again.
    private val titleTextSize = view.findViewById<TextView>(R.id.pbp_play).textSize
    private val titleTextColors = view.findViewById<TextView>(R.id.pbp_play).textColors

    override fun bind(item: PlayByPlayViewModel) {
        // LASTPLAY rows need a PlayByPlayBindingBase layout, and every other play type needs
        // InfoBinding. The row's view must match.
        val dataBinding = when(item.view.type){
            PlayByPlayObject.PlayTypes.LASTPLAY -> rootView.let { DataBindingUtil.bind<PlayByPlayBindingBase>(it) }
            else -> {
                rootView.let { DataBindingUtil.bind<InfoBinding>(it) }
            }
        }
        when(dataBinding){
            is PlayByPlayBindingBase -> {
                dataBinding.setPlayByPlayItem(item)
            }
            is InfoBinding ->{
                dataBinding.infoData = item
                // The logo follows the play's team id. A team that matches neither side loads an
                // empty string.
                val imageId = when (item.view.teamID) {
                    item.awayTeamId -> item.awayTeamLogo
                    item.homeTeamId -> item.homeTeamLogo
                    else -> ""
                }
                // Highlighted plays switch the text to the tableHeaderText style; other plays get
                // the layout's size and colours back, as a recycled row may carry the highlight.
                if (item.view.scoringPlay) {
                    dataBinding.title.setTextAppearance(R.style.tableHeaderText)
                } else {
                    dataBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
                    dataBinding.title.setTextColor(titleTextColors)
                }
                // into() replaces any earlier Glide request on this image view, so a recycled row
                // does not show the previous logo.
                Glide.with(dataBinding.icon).load(imageId).into(dataBinding.icon)


            }
        }
    }
}
