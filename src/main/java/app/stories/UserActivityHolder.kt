/*
 * Holds a userActivity slot. fetchUserActivity returns the API result directly and does not store
 * it in that slot.
 */
package app.stories

import com.torsano.api.StoryApi
import com.torsano.data.stories.UserActivityDto

class UserActivityHolder(
    private val authorizedApiService: StoryApi,
) {
    var userActivity: UserActivityDto? = null

    fun fetchUserActivity(externalUserId: String) = authorizedApiService.getUserActivity(externalUserId)
}
