package app.inject

/**
 * An event the story pager sends to the list that opened it, such as [OnPagerCleared] when the
 * pager is dismissed.
 */
interface PagerActivityEvent
