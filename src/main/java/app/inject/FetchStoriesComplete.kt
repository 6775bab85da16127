/*
 * Reporter event with a story fetch's success flag, optional error and item count.
 */
package app.inject

import com.torsano.domain.entities.Error

internal data class FetchStoriesComplete(val success: Boolean, val error: Error?, val dataCount: Int) : Reporter
