/*
 * Shows a list of name strings, one per position. getItemViewType gives position 0 type 0, which
 * onCreateViewHolder inflates as the header layout, and gives every later position the row layout.
 * When gameMode is set, every bound row also gets the GM text appearances.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.warriors.R

/**
 * Adapter for showing DNP players in the boxscore, receives data as a list of names; the first one is shown in a
 * header view and the rest as rows
 */
class DnpAdapter(val gameMode: Boolean = false) : RecyclerView.Adapter<DnpAdapter.DnpViewHolder>(), DataReceiver<List<String>> {

    private var dnpNames: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DnpViewHolder {
        val layout = if (viewType == 0) R.layout.item_box_score_dnp_header else R.layout.item_box_score_dnp
        return DnpViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    /**
     * A null list is ignored and the current names stay. Any non-null list, even an empty one,
     * replaces them and redraws every row.
     */
    override fun setData(data: List<String>?) {
        if (null != data) {
            dnpNames = data
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = dnpNames.size

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onBindViewHolder(contentHolder: DnpViewHolder, position: Int) {
        contentHolder.bindText(dnpNames[position])
    }

    inner class DnpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindText(text: String) {
            itemView.findViewById<TextView>(R.id.textPlayerDNP)?.text = text
            // gameMode is fixed for the adapter's life, so a reused holder never needs its styles
            // reset.
            if (gameMode) {
                TextViewCompat.setTextAppearance(itemView.findViewById<TextView>(R.id.textPlayerDNP), R.style.headerTableContentTextGM)
                TextViewCompat.setTextAppearance(itemView.findViewById<TextView>(R.id.textDNP), R.style.tableContentTextGM)
            }
        }
    }

    companion object
}
