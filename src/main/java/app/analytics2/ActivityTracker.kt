package app.analytics2

import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page

/**
 * Logs user activities; the search screen reports through it.
 */
interface ActivityTracker {

    fun logActivity(activity: UserActivity)

    fun sanitizeSwipeUrl(swipeUpUrl: String?, page: Page?): String?
}
