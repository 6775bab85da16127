/*
 * One video module with a schedule, weight and live flag; subclassing EmptyPlaceholder lets it sit
 * in lists of that type.
 */
package app.model2

data class VimeoVideoModuleEntity(
    val title: String,
    val eventId: Number,
    val subtitle: String,
    val heroImage: String,
    val url: String,
    val startTime: String,
    val endTime: String,
    val weight: Int,
    val isLive: Boolean,
    val tags : List<String>,
    val updatedAt: String
): EmptyPlaceholder()
