/*
 * Binds a LastPlayViewModel into a BarChartBinding and then styles the chart.
 */
package app.gameoverview.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BarChartBinding
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel2.LastPlayViewModel
import com.daltafen.ui.utils.styleBarChart

/**
 * view holder that binds [LastPlayViewModel] to the UI
 */
class BarChartViewHolder(
    private val view: View
) : BaseBindingViewHolder<LastPlayViewModel>(view) {

    /**
     * Expects a view inflated for BarChartBinding, and with any other layout the cast throws.
     * Styling is reapplied after chartData is set on every bind.
     */
    override fun bind(item: LastPlayViewModel) {
        (DataBindingUtil.bind<ViewDataBinding>(view) as BarChartBinding).let { binding ->
            binding.chartData = item
            binding.chart.styleBarChart()
        }
    }
}
