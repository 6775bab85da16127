/*
 * Describes one video module entry with its links, start and end times, weight, live flag, tags
 * and a display form of its start time.
 */
package app.model

import app.util.formatGameDate

data class VimeoVideoModuleObject(
    val title: String,
    val eventId: Number,
    val subtitle: String,
    val heroImage: String,
    val url: String,
    val startTime: String,
    val endTime: String,
    val weight: Int,
    val isLive: Boolean,
    val tags: List<String>,
    val updatedAt: String,
) {
    /**
     * Computed on every read rather than stored, passing postGame = true to formatGameDate.
     */
    val formattedStartTime: String
        get() = formatGameDate(startTime, postGame = true)
}
