/*
 * Shows a relative time in the fragment's caption when the theme enables timestamps. It also sets
 * an accessibility description that spells out compact hour or minute values as plural phrases.
 */
package com.torsano.pager

import com.torsano.R

internal class TimeLabelUpdater(
    private val owner: StoryFragment,
) : suspend (String) -> Unit {
    override suspend fun invoke(time: String) {
        var value = time
        // When timestamps are off, neither the caption text nor its description changes.
        if (owner.resolveTheme().player.showTimestamp) {
            val timeTextView = owner.binding!!.caption
            // The visible text keeps the raw value; only the description is expanded.
            timeTextView.text = value
            // Only a whole value of digits plus one suffix matches. For example, "3h" captures 3
            // and selects the hours plural with quantity 3, while "3h 2m" falls through unchanged.
            val hoursRegex = "^(\\d+)h\$".toRegex()
            val minutesRegex = "^(\\d+)m\$".toRegex()
            value = when {
                hoursRegex.matches(value) -> {
                    val (hours) = hoursRegex.find(value)!!.destructured
                    timeTextView.resources.getQuantityString(R.plurals.storyteller_plural_hours, hours.toInt(), hours.toInt())
                }
                minutesRegex.matches(value) -> {
                    val (minutes) = minutesRegex.find(value)!!.destructured
                    timeTextView.resources.getQuantityString(R.plurals.storyteller_plural_minutes, minutes.toInt(), minutes.toInt())
                }
                else -> value
            }
            timeTextView.contentDescription = value
        }
    }
}
