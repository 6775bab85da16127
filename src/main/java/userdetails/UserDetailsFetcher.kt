package userdetails

import app.result.ApiError2
import app.result.Result2
import com.dranotix.authenticationsdk.TMMemberInfo

/** Fetches the signed-in member's account details with the tokens stored for the flow. */
interface UserDetailsFetcher {
    suspend fun fetch(memberId: String): Result2<ApiError2, TMMemberInfo>
}
