/*
 * Feeds a stats table drawn as a flat grid of text cells, where header cells hold a checkbox that
 * triggers sorting. getItemViewType chooses header, cell or footer from the position and column
 * count, and onCreateViewHolder inflates the matching layout. The inner holder then styles the
 * text and wires the checkbox. Checkbox states, the selected position and the updating flag live
 * on the adapter, so they outlast recycled views.
 */
package app.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.belravel.nba.warriors.R
import java.util.HashMap
import javax.inject.Inject

class StatsTableAdapter3 @Inject constructor(
    private val stickyColumns: Boolean,
    private val footerEnabled: Boolean = false,
    private var rows: Int = 1,
    private val isOverlay: Boolean = false,
    private val gameMode: Boolean = false
) : BaseStatsTableAdapter(rows) {

    /**
     * The rows property holds the column count used in every position calculation.
     */
    override fun getColumns() = rows
    override fun setColumns(columnsCount: Int) {
        rows = columnsCount
    }
    private var sortListener: SortListener? = null
    override fun setSortListener(listener: SortListener) {
        sortListener = listener
    }
    /**
     * Set when a header checkbox changes and cleared at the start of every bind; isSorted reports
     * it.
     */
    private var updating = false
    override fun isSorted(): Boolean {
        return updating
    }

    override fun setHeaderChecked(checked: Boolean) {
        this.updating = checked
    }

    override fun getSelectedIndex() = selectedPosition

    /**
     * -1 means no column is selected.
     */
    private var selectedPosition = -1
    private val checkedStates = HashMap<Int, Boolean>()
    override fun getSelections(): MutableMap<Int, Boolean> {
        return checkedStates
    }

    override fun selectColumn(index: Int) {
        selectedPosition = index
    }

    /**
     * Without sticky columns, the first cell of each row is a header and the last is a cell, or a
     * footer when enabled. For example, with 4 columns position 8 is a header and position 7 a
     * footer. With sticky columns only position 0 and the final item are special. Earlier checks
     * win, so with one column every position is a header.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            !stickyColumns && position % getColumns() == 0 -> 0

            !stickyColumns && position % getColumns() == getColumns() - 1 -> {
                if (!footerEnabled) 1 else 2
            }
            stickyColumns && position == 0 -> 0

            stickyColumns && position == getItems().size - 1 -> {
                if (!footerEnabled) 1 else 2
            }
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsCellViewHolder {
        val layout = when (viewType) {
            0 -> if (isOverlay) R.layout.item_stats_header_overlay else R.layout.item_stats_header
            1 -> R.layout.item_stats_cell
            2 -> R.layout.item_stats_footer
            else -> R.layout.item_stats_cell
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Footer views are flagged so that bind skips text appearance styling for them.
        return StatsCellViewHolder(view, viewType == 2)
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        (holder as StatsCellViewHolder).bind(getItems()[position], position, getSelectedIndex())
    }

    inner class StatsCellViewHolder(itemView: View, private val lastItem: Boolean) : StatsViewHolder(
        itemView
    ) {
        override fun bind(text: String, position: Int, positionSelected: Int) {
            super.bind(text, position, positionSelected)
            val textView = itemView.findViewById<TextView>(R.id.textStatsCell)
            // Either view may be absent from the inflated layout, so each is used only when found.
            val checkBox = itemView.findViewById<CheckBox>(R.id.textStatsHeader)
            val gravity = if (stickyColumns) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
            val alignment = if (stickyColumns) View.TEXT_ALIGNMENT_TEXT_START else View.TEXT_ALIGNMENT_CENTER
            setHeaderChecked(false)
            textView?.apply {
                this.gravity = gravity
                textAlignment = alignment
            }

            if (textView != null) {
                if (!lastItem) {
                    // Bench rows take priority over the other styles, and game mode picks the GM
                    // variant of each.
                    val style = when {
                        gameMode && text.contains("BENCH") -> R.style.gameTrackerDateGM
                        gameMode && stickyColumns -> R.style.headerTableContentTextGM
                        gameMode -> R.style.tableContentTextGM
                        text.contains("BENCH") -> R.style.gameTrackerDate
                        stickyColumns -> R.style.headerTableContentText
                        else -> R.style.tableContentText
                    }
                    TextViewCompat.setTextAppearance(textView, style)
                }
            }

            checkBox?.apply {
                // State comes from the adapter's map and defaults to unchecked, so each recycled
                // checkbox shows its own position's state.
                val checked = checkedStates[position] ?: false
                isChecked = checked
                this.gravity = gravity
                textAlignment = alignment
                // Unselected headers get the date style, and game mode then overrides any style
                // with its GM variant.
                if (positionSelected != position) TextViewCompat.setTextAppearance(this, R.style.gameTrackerDate)
                if (gameMode) {
                    TextViewCompat.setTextAppearance(this, R.style.gameTrackerDateGM)
                }
                setOnCheckedChangeListener { _, isChecked ->
                    setHeaderChecked(true)
                    checkedStates[position] = isChecked
                    selectColumn(position)
                    // Sticky tables sort on index 0. Otherwise a header at a multiple of the
                    // column count sorts by its row: with 5 columns, position 10 gives row 2 and
                    // onSort(3, isChecked).
                    when {
                        stickyColumns && position == 0       -> sortListener?.onSort( position, isChecked)
                        position % getColumns() == 0 -> {
                            val row = position / getColumns()
                            sortListener?.onSort( row + 1, isChecked)
                        }
                    }
                }
            }
        }
    }
}
