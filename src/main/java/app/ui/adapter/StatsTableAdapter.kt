/*
 * Feeds a stats table to a RecyclerView as a flat list of text cells and decides which positions
 * are headers. In sticky mode the first two positions are headers; otherwise every multiple of the
 * column count is. Checking a header marks the table sorted and records the selected position. It
 * then asks the sort listener to sort by a key derived from that position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.belravel.nba.warriors.R
import javax.inject.Inject

class StatsTableAdapter @Inject constructor(
   private val stickyColumns:Boolean,private val footerEnabled: Boolean = false ,
   rows:Int = 1
): BaseStatsTableAdapter(rows)  {
    /**
     * Holds the column count returned by getColumns and changed by setColumns.
     */
    private var rows = rows
    private var listener: SortListener? = null
    private var selectionMap =  hashMapOf<Int, Boolean>()
    private var selectable = false
    /**
     * Starts at -1, which matches no position, so every header begins with the default header
     * style.
     */
    private var selectedPosition = -1

    // View types: 0 = header, 1 = cell, 2 = footer
    override fun getItemViewType(position: Int): Int {
        return if(stickyColumns) {
            when {
                position == 0 || position == 1 -> 0
                // The last two positions become footer type 2 only when footers are on;
                // onCreateViewHolder still inflates the cell layout for type 2.
                position >= getItems().size - 2 && position < getItems().size -> {
                    if (footerEnabled) 2 else 1
                }
                else -> 1
            }
        }else {
            when {
                // With zero columns every position is a cell, which also avoids a modulo by zero.
                getColumns() == 0 -> 1
                else -> {
                    // For example, with four columns, positions 0, 4 and 8 are headers.
                    if (position % getColumns() == 0) 0 else 1
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsCellHolder {
        val layout = if (viewType == 0) {
            R.layout.item_stats_header
        }else{
            R.layout.item_stats_cell
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layout,parent,false)
        return StatsCellHolder(itemView)
    }

    override fun getSelections(): MutableMap<Int, Boolean> {
        return selectionMap
    }

    override fun getSelectedIndex() = selectedPosition

    override fun getColumns() = this@StatsTableAdapter.rows

    override fun isSorted() = selectable

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        (holder as StatsCellHolder).bind(getItems()[position], position, getSelectedIndex())
    }

    override fun setHeaderChecked(checked: Boolean) {
        selectable = checked
    }

    override fun setSortListener(listener: SortListener) {
        this.listener = listener

    }

    override fun selectColumn(position: Int) {
        this.selectedPosition = position
    }

    override fun setColumns(columns: Int) {
       this.rows = columns
    }

    fun getListener() = listener

    inner class StatsCellHolder(itemView: View) : StatsViewHolder(itemView) {
        override fun bind(text: String, position: Int, positionSelected: Int) {
            super.bind(text, position, positionSelected)
            val textView = itemView.findViewById<TextView>(R.id.textStatsCell)

            textView?.let {
                TextViewCompat.setTextAppearance(it,
                    if (stickyColumns) R.style.headerTableContentText
                    else R.style.tableContentText)
            }

            val checkbox= itemView.findViewById<CheckBox>(R.id.textStatsHeader)
            checkbox?.let { itt->
                if(getSelectedIndex() != position) {
                    TextViewCompat.setTextAppearance(itt, R.style.tableHeaderText)
                }
                itt.setOnCheckedChangeListener { _, isChecked ->
                    setHeaderChecked(true)
                    selectColumn(position)
                    when {
                        // In sticky mode, positions 0 and 1 pass straight through as sort keys.
                        stickyColumns && position in 0..1 -> {
                            listener?.onSort(position, isChecked)
                        }
                        // Other header positions map to position / columns + 2, so with four
                        // columns position 8 sorts by key 4. In sticky mode, position 0 has
                        // already matched the branch above.
                        position.rem(getColumns()) == 0 -> {
                            listener?.onSort(position / getColumns() + 2, isChecked)
                        }
                    }
                }
            }
        }
    }
}
