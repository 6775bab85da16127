/*
 * Fills the rows of a standings table from TeamStanding data by looking up child views by id and
 * setting their text, font, logo and visibility. bindStanding fills a whole team row, or only a
 * conference label when the standing is a NamedItem, while bindStat fills one stats cell. Both
 * highlight a row by showing viewBackground and using the bold font when isWarriors is true. Each
 * picks exactly one of three bottom dividers by setting all three views on every call, so a
 * recycled row keeps no divider from its previous item.
 */
package app.ui.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.loadImage
import app.model.NamedItem
import app.model.TeamStanding
import com.belravel.nba.warriors.R

class StandingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindStanding(position: Int, standing: TeamStanding, isWarriors: Boolean) {
        val textTeamName = itemView.findViewById<TextView>(R.id.textTeamName)
        // A NamedItem only gets its tvConf text set; the background, font, fields and dividers
        // below are left as they were.
        if (standing is NamedItem) {
            itemView.findViewById<TextView>(R.id.tvConf).setText(standing.label)
        } else {

            // The background and bold font are applied when isWarriors is true and turned off
            // otherwise.
            if (isWarriors) {
                itemView.findViewById<View>(R.id.viewBackground).setVisibility(View.VISIBLE)
                textTeamName?.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.inter_bold))
            } else {
                itemView.findViewById<View>(R.id.viewBackground)?.setVisibility(View.GONE)
                textTeamName?.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.inter))
            }
            // Each of these lookups uses a safe call, so a layout without that view skips the
            // field.
            itemView.findViewById<TextView>(R.id.textPosition)?.let {
                it.setText(standing.position.toString())
            }
            textTeamName?.let {
                it.setText(standing.teamName)
            }
            itemView.findViewById<ImageView>(R.id.imageTeamLogo)?.let {
                loadImage(it, standing.logoIos)
            }

            // Exactly one divider is shown per row: position 6 shows the dotted black line,
            // position 10 the solid black line, and any other position, for example 3, only the
            // gray line.
            when (standing.position) {
                6 -> {
                    itemView.findViewById<View>(R.id.viewDivisionBottomBlack)?.setVisibility(View.GONE)
                    itemView.findViewById<View>(R.id.viewDivisionBottomGray)?.setVisibility(View.GONE)
                    itemView.findViewById<View>(R.id.viewDottedDivisionBottomBlack)?.setVisibility(View.VISIBLE)
                }
                10 -> {
                    itemView.findViewById<View>(R.id.viewDivisionBottomBlack)?.setVisibility(View.VISIBLE)
                    itemView.findViewById<View>(R.id.viewDivisionBottomGray)?.setVisibility(View.GONE)
                    itemView.findViewById<View>(R.id.viewDottedDivisionBottomBlack)?.setVisibility(View.GONE)
                }
                else -> {
                    itemView.findViewById<View>(R.id.viewDivisionBottomBlack)?.setVisibility(View.GONE)
                    itemView.findViewById<View>(R.id.viewDivisionBottomGray)?.setVisibility(View.VISIBLE)
                    itemView.findViewById<View>(R.id.viewDottedDivisionBottomBlack)?.setVisibility(View.GONE)
                }
            }

        }
    }

    /**
     * As in bindStanding, both highlight states are set here, so each call fully determines
     * background and font.
     */
    fun bindStat(position: Int, text: String, column: Int, isIst: Boolean, isWarriors: Boolean) {
        // Here textTeamName holds the textStatsCell view, which gets the highlight font and the
        // same text as textStatsHeader.
        val textTeamName = itemView.findViewById<TextView>(R.id.textStatsCell)
        val background = itemView.findViewById<View>(R.id.viewBackground)
        if (isWarriors) {
            background?.setVisibility(View.VISIBLE)
            textTeamName?.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.inter_bold))
        } else {
            background?.setVisibility(View.GONE)
            textTeamName?.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.inter))
        }

        // The header and cell views both receive the same text; whichever view the row's layout
        // lacks is skipped by the safe call.
        itemView.findViewById<TextView>(R.id.textStatsHeader)?.setText(text)
        textTeamName?.setText(text)

        val future = column == 7 || column == 24

        val past = column == 11 || column == 28

        // The two column sets never overlap, and when isIst is true every column falls through to
        // the gray branch. For example, column 11 with isIst false shows solid black, column 24
        // shows dotted, and column 11 with isIst true shows gray.
        when {
            past && !isIst -> {
                itemView.findViewById<View>(R.id.viewDivisionBottomBlack)?.setVisibility(View.VISIBLE)
                itemView.findViewById<View>(R.id.viewDivisionBottomGray)?.setVisibility(View.GONE)
                itemView.findViewById<View>(R.id.viewDottedDivisionBottomBlack)?.setVisibility(View.GONE)
            }
            future && !isIst -> {
                itemView.findViewById<View>(R.id.viewDivisionBottomBlack)?.setVisibility(View.GONE)
                itemView.findViewById<View>(R.id.viewDivisionBottomGray)?.setVisibility(View.GONE)
                itemView.findViewById<View>(R.id.viewDottedDivisionBottomBlack)?.setVisibility(View.VISIBLE)
            }
            else -> {
                itemView.findViewById<View>(R.id.viewDivisionBottomBlack)?.setVisibility(View.GONE)
                itemView.findViewById<View>(R.id.viewDivisionBottomGray)?.setVisibility(View.VISIBLE)
                itemView.findViewById<View>(R.id.viewDottedDivisionBottomBlack)?.setVisibility(View.GONE)
            }
        }
    }
}
