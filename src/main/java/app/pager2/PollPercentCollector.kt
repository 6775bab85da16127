/*
 * Turns raw vote counts into whole-number percentages that add up to exactly 100, using the
 * largest-remainder approach: floor every share, then give the missing points one at a time in
 * PercentEntryByRemainder order, and restore input order before emitting.
 */
package app.pager2

import app.poll.PercentEntry
import app.poll.PercentEntryByIndex
import app.poll.PercentEntryByRemainder
import com.torsano.ui.pager.pages.PollViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.floor

internal class PollPercentCollector(
    private val upstream: FlowCollector<List<Int>>,
    private val pollViewModel: PollViewModel
) : FlowCollector<List<Int>> {

    override suspend fun emit(value: List<Int>) {
        // With a total of 0, each share is 0/0, which is NaN; NaN.toInt() is 0, so every entry
        // ends up at 0.
        val total = value.sum()

        // Estimate floor and remainder for each entry
        val parts = value.mapIndexed<Int, PercentEntry> { index, entry ->
            val percent = entry.toFloat() / total * 100f
            val floorPercent = floor(percent)
            PercentEntry(index, percent - floorPercent, floorPercent.toInt())
        }.sortedWith(PercentEntryByRemainder())

        // Hand out the points still missing to reach 100, one per entry
        var diff = if (total == 0) 0f else 100f - parts.sumOf { it.percent }
        run {
            parts.forEach { x ->
                if (diff > 0) {
                    x.percent++
                    diff--
                }
            }
        }

        // Sorting by index puts the results back in the same order as the incoming counts.
        upstream.emit(parts.sortedWith(PercentEntryByIndex()).map { it.percent })
    }
}
