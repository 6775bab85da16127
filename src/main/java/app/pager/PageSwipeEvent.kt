package app.pager

import com.torsano.pager.SwipeDirection

/** A fling that the gesture listener classified by its direction. */
data class PageSwipeEvent(val direction: SwipeDirection) : PagerEvent()
