package ui

import app.result.ApiError2
import app.result.Result2
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMMemberInfo

/** Fetches the signed-in member's details with the client configuration. */
interface UserDetailsWrapper {
    suspend fun fetchUserDetails(configuration: TMApigeeConfig, memberId: String): Result2<ApiError2, TMMemberInfo>
}
