/*
 * Fetches member details by building a fresh user-details component on each call and passing the
 * member ID to its fetcher. The result holds either an ApiError2 or a TMMemberInfo.
 */
package app.auth5

import app.auth.services.UserDetailsComponent
import app.result.ApiError2
import app.result.Result2
import ui.UserDetailsWrapper
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMMemberInfo
import javax.inject.Inject

class MemberInfoFetcher @Inject constructor(
    private val builder: UserDetailsComponent.Builder
) : UserDetailsWrapper {

    override suspend fun fetchUserDetails(
        configuration: TMApigeeConfig,
        memberId: String
    ): Result2<ApiError2, TMMemberInfo> {
        return builder.build().getUserDetailsFetcher().fetch(memberId)
    }
}
