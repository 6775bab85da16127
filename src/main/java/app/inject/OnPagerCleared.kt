/*
 * Pager activity event that carries the lastId string of a cleared pager.
 */
package app.inject

data class OnPagerCleared(val lastId: String) : PagerActivityEvent
