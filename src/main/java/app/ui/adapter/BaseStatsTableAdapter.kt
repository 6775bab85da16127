/*
 * A RecyclerView adapter that lays a flat list of strings out as a stats grid, where getColumns
 * sets the row width and the first cell of each row uses the header layout. setData swaps in the
 * new strings, then refreshes the whole table. If the subclass reports the table as not sorted, it
 * first clears the column selection and every stored selection. Subclasses own the selection, sort
 * and header-check state. onBindViewHolder passes their selected index to each holder, and the
 * holder highlights the matching header cell.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltafen.ui.utils.fromHtml
import com.belravel.nba.warriors.R

/**
 * `rows` becomes the initial column count that getItemViewType divides by, and linePosition
 * becomes the initial selectedLine.
 */
abstract class BaseStatsTableAdapter (
        rows: Int = 1,
        linePosition: Int = -1
) : RecyclerView.Adapter<BaseStatsTableAdapter.StatsViewHolder>(), DataReceiver<List<String>?> {

    private var _columns = rows
    private var selectedLine = linePosition
    private var items: List<String> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val layout = when (viewType) {
            0 -> R.layout.item_stats_header
            1 -> R.layout.item_stats_cell
            2 -> R.layout.item_stats_footer
            else -> R.layout.item_stats_cell
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return StatsViewHolder(view)
    }

    interface  SortListener {
        fun onSort(column: Int, desc: Boolean)
    }
    abstract fun getSelectedIndex(): Int
    abstract fun getSelections(): Map<Int, Boolean>
    abstract fun setSortListener(listener: SortListener)
    abstract fun setHeaderChecked(checked: Boolean)

    abstract fun isSorted(): Boolean
    abstract fun selectColumn(position: Int)

    /**
     * Null is ignored. getSelections must return a mutable map, because each of its values is set
     * to false through a cast. Only existing keys are overwritten, so iterating while writing adds
     * or removes nothing.
     */
    override fun setData(data: List<String>?) {
        if(data != null) {
            if (!isSorted()) {
                this.selectColumn(-1)
                for (selection in getSelections()) {
                    (getSelections() as MutableMap<Int, Boolean>)[selection.key] = false
                }
            }
            this.setHeaderChecked(false)
            this.items = data
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The first cell of each row is a header cell
        var type = 1
        // With 5 columns, positions 0, 5 and 10 get type 0 and the rest get type 1. A column count
        // of zero makes the modulo throw ArithmeticException.
        if (position % getColumns() == 0) {
            type = 0
        }
        return type
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        holder.bind(items[position], position, getSelectedIndex())
    }

    open class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(text: String, position: Int, positionSelected: Int) {
            // Either lookup can be null, and the safe calls let this one holder bind both the
            // header and the cell layouts.
            val textViewHeader: CheckBox? = itemView.findViewById(R.id.textStatsHeader)
            val textViewCell: TextView? = itemView.findViewById(R.id.textStatsCell)

            textViewCell?.text = fromHtml(text)

            textViewHeader?.let {
                it.text = fromHtml(text)
                // Removes any listener that an earlier bind left on this recycled checkbox.
                it.setOnCheckedChangeListener(null)

                // Both branches reset the drawable and style, so a recycled header never keeps the
                // highlight from a previous position.
                if (positionSelected == position) {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_table_header, 0)
                    TextViewCompat.setTextAppearance(it, R.style.TableTextCellBlackSelected)
                } else {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    TextViewCompat.setTextAppearance(it, R.style.TableTextCell)
                }
            }
        }
    }

    companion object {}

    open fun setSelectedLine(linePosition: Int) {
        selectedLine = linePosition
    }

    open fun setColumns(columnsCount: Int) {
        _columns = columnsCount
    }

    open fun getColumns(): Int {
        return _columns
    }

    fun getItems() = items
}
