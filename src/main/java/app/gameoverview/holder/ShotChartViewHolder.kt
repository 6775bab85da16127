/*
 * Binds a StoryPageViewModel to two styled shot charts and builds one radio button per page.
 * Tapping a button selects that page in the view model.
 */
package app.gameoverview.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.databinding.StatsBaseBinding
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel2.StoryPageViewModel
import com.daltafen.ui.utils.applyScatterChartTallStyle
import com.daltafen.ui.utils.applyScatterChartWideStyle
import com.daltafen.ui.utils.getQuarterLabel
import com.belravel.nba.warriors.R

/**
 * view holder that binds [StoryPageViewModel] to the UI
 */
class ShotChartViewHolder(
    private val view: View
) : BaseBindingViewHolder<StoryPageViewModel>(view) {

    override fun bind(item: StoryPageViewModel) {
        DataBindingUtil.bind<StatsBaseBinding>(view)?.let { binding ->
            binding.statsViewModel = item
            binding.firstShotChart.applyScatterChartWideStyle()
            binding.secondShotChart.applyScatterChartTallStyle()

            // Buttons from a previous bind are removed first, because otherwise rebinding would
            // add a second set.
            binding.buttonContainer.removeAllViews()
            // For a pageCount of 4, this adds buttons with ids 0 to 3, each labelled by
            // getQuarterLabel, and checks button 0.
            for (pageNum in 0 until item.pageCount.get()) {
                LayoutInflater.from(binding.buttonContainer.context)
                    .inflate(R.layout.item_shot_chart_button_quarter, binding.buttonContainer, false)
                    .findViewById<RadioButton>(R.id.buttonShotChart)
                    .apply {
                        text = getQuarterLabel(pageNum, item.pageCount.get())
                        id = pageNum
                        setOnClickListener { onQuarterSelected(item, pageNum, it) }
                        if (pageNum == 0) {
                            this.isChecked = true
                        }
                    }
                    .let { binding.buttonContainer.addView(it) }
            }
        }
    }

    /**
     * Passes the button's page index to selectPage. The clicked view is not used.
     */
    private fun onQuarterSelected(item: StoryPageViewModel, i: Int, view: View) {
        item.selectPage(i)
    }
}
