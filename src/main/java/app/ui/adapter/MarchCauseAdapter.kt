/*
 * Shows a list of causes as checkbox rows and keeps a separate list of the causes the user has
 * ticked. Each checkbox click toggles its cause in that list and reports the new count through
 * onSelectionChanged. getSelectedCauses hands out that same mutable list, not a copy. setData
 * replaces the shown causes but leaves the selection as it is.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.belravel.nba.warriors.R

import app.model.MarchCauses
import app.ui.holders.CheckBoxViewHolder

import javax.inject.Inject

class MarchCauseAdapter @Inject constructor(
    private val onSelectionChanged: (Int) -> Unit
) : RecyclerView.Adapter<CheckBoxViewHolder>(), DataReceiver<List<MarchCauses.Cause>> {

    private val causes = mutableListOf<MarchCauses.Cause>()
    private val selectedCauses = mutableListOf<MarchCauses.Cause>()

    private fun onCauseClick(position: Int) {
        // contains and remove compare with equals, so two equal causes share one selection entry.
        if (selectedCauses.contains(causes[position])) {
            selectedCauses.remove(causes[position])
        } else {
            selectedCauses.add(causes[position])
        }
        onSelectionChanged(selectedCauses.size)
    }

    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) {
        holder.bind(causes[position])
        holder.view.findViewById<CheckBox>(R.id.checkbox).setOnClickListener { onCauseClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_march_cause, parent, false)
        return CheckBoxViewHolder(view)
    }

    /**
     * A null list is ignored and the current rows stay on screen.
     */
    override fun setData(data: List<MarchCauses.Cause>?) {
        data?.let {
            causes.clear()
            causes.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun getSelectedCauses(): MutableList<MarchCauses.Cause> = selectedCauses

    override fun getItemCount(): Int = causes.size
}
