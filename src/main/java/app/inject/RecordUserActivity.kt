/*
 * Holder event that wraps a UserActivity to be recorded.
 */
package app.inject

import com.torsano.domain.entities.UserActivity

internal data class RecordUserActivity(val userActivity: UserActivity) : BaseHolder
