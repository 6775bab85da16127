package app.transition

/**
 * A list's scroll state: the adapter position of the first visible item and that item's offset in
 * pixels from the list's start edge.
 */
data class ScrollPosition(val position: Int, val offset: Int)
