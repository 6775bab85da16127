/*
 * Pager state for one clip page, passing its position to PagerStateBase.
 */
package app.pager

class ClipPageHolder(position: Int, clipId: String) : PagerStateBase(position)
