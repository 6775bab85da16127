/*
 * Holds a clip id and its optional category id as a value.
 */
package app.pager

internal data class BackEntry(
    val categoryId: String?,
    val clipId: String
)
