package app.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object BindingAdapters {

    /**
     * Only a BaseStatsTableAdapter receives the value; any other adapter, or none, makes this a
     * no-op.
     */
    @BindingAdapter("linePosition")
    @JvmStatic
    fun setLinePosition(recyclerView: RecyclerView, linePosition: Int) {
        (recyclerView.adapter as? BaseStatsTableAdapter)?.setSelectedLine(linePosition)
    }
}
