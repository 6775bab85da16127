/*
 * Supplies user details by building a new accounts component on every call and fetching the member
 * through its UI component.
 */
package app.auth4

import accounts.AccountsComponent
import app.result.ApiError2
import app.result.Result2
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMMemberInfo
import javax.inject.Inject
import ui.UserDetailsWrapper

class MemberInfoFetcher @Inject constructor(
    private val modernAccountsDetailsComponent: AccountsComponent.Builder
): UserDetailsWrapper {
    /**
     * configuration is not used; only memberId reaches fetch, and its Result2 is returned as it
     * comes.
     */
    override suspend fun fetchUserDetails(
        configuration: TMApigeeConfig,
        memberId: String
    ): Result2<ApiError2, TMMemberInfo> {
        return modernAccountsDetailsComponent.build()
            .uiComponent
            .fetch(memberId)
    }
}
