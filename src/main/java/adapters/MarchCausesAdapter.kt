/*
 * Keeps the shown causes and the selected ones in two lists, which are compared by equality.
 * setData replaces the causes and drops any selection that is no longer among them. Each box's
 * click listener adds or removes its cause and then reports the new count.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.model.MarchCauses
import app.ui.adapter.DataReceiver
import app.ui.holders.CheckBoxViewHolder
import com.belravel.nba.warriors.R

/**
 * The causes of the step-donation campaign, one check box each. Every change of the selection
 * reports the number of causes now selected to onSelectionChanged.
 */
class MarchCausesAdapter(private val onSelectionChanged: (Int) -> Unit) :
    RecyclerView.Adapter<CheckBoxViewHolder>(), DataReceiver<List<MarchCauses.Cause>> {

    private val causes = mutableListOf<MarchCauses.Cause>()
    private val selected = mutableListOf<MarchCauses.Cause>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckBoxViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_march_cause, parent, false)
    )

    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) {
        val cause = causes[position]
        holder.bind(cause)
        // If the layout has no causeChecked box, the row is bound without a selection control.
        holder.view.findViewById<CheckBox>(R.id.causeChecked)?.let { box ->
            box.isChecked = cause in selected
            box.setOnClickListener {
                if (box.isChecked) selected.add(cause) else selected.remove(cause)
                onSelectionChanged(selected.size)
            }
        }
    }

    override fun getItemCount() = causes.size

    override fun setData(data: List<MarchCauses.Cause>?) {
        // Null data leaves both lists as they are; an empty list clears both.
        data ?: return
        causes.clear()
        causes.addAll(data)
        // With A and B selected and new data [B, C], only B stays selected; onSelectionChanged is
        // not called for this change.
        selected.retainAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so callers cannot change the adapter's selection.
     */
    fun getSelectedCauses(): MutableList<MarchCauses.Cause> = selected.toMutableList()
}
