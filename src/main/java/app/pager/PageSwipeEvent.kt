/*
 * A pager event that carries the direction of a page swipe.
 */
package app.pager

import com.torsano.pager.SwipeDirection

internal data class PageSwipe(val direction: SwipeDirection) : PagerEvent()
