/*
 * Pairs a story with whether it has been read, inside this module.
 */
package ads

import com.torsano.domain.entities.stories.Story

internal data class StoryReadStatus(val story: Story, val isRead: Boolean)
