package pagerevents

import app.pager.PagerEvent

/**
 * The clips pager settled on another page; fromUser is true when the viewer's drag moved it.
 */
class PageChangeEvent(val fromUser: Boolean) : PagerEvent()
