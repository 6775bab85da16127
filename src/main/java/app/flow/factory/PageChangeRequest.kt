package app.flow.factory

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.pages.Page

/**
 * A request to change the shown page.
 */
data class PageChangeRequest(
  /**
   * Page to show
   */
  val page: Page,
  /**
   * Reason the page is opened
   */
  val openedReason: OpenedReason,
  /**
   * Smooth pager mode - by default this is on
   */
  val smooth: Boolean = true
)
