package app.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object BindingAdapters {

    /**
     * Only a StatsTableAdapter2 receives the value; any other adapter, or none, makes this a
     * no-op.
     */
    @BindingAdapter("linePosition")
    @JvmStatic
    fun setLinePosition(recyclerView: RecyclerView, linePosition: Int) {
        (recyclerView.adapter as? StatsTableAdapter2)?.setSelectedLine(linePosition)
    }
}
