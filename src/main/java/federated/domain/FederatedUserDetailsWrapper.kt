package federated.domain

import app.result.ApiError2
import app.result.Result2
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMMemberInfo
import ticketmaster.federated.di.ViewSubcomponent
import ui.UserDetailsWrapper
import javax.inject.Inject

/** Exposes the federated ViewSubcomponent's user details fetcher through UserDetailsWrapper. */
class FederatedUserDetailsWrapper @Inject constructor(
    private val builder: ViewSubcomponent.ViewSubcomponentBuilder
) : UserDetailsWrapper {
    override suspend fun fetchUserDetails(
        configuration: TMApigeeConfig,
        memberId: String
    ): Result2<ApiError2, TMMemberInfo> {
        // A new subcomponent is built on every fetch.
        return builder.build().getScreen().fetch(memberId)
    }
}
