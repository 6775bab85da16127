/*
 * Retrofit CallAdapter that wraps each call in a ScopedCall and blocks the calling thread until
 * ExecuteForApiResponse produces an ApiResponse.
 */
package app.util3

import com.torsano.network2.ExecuteForApiResponse
import com.torsano.remote.common.ApiResponse
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.CallAdapter

class BlockingCallAdapter(
        private val responseType: Type,
        private val coroutineScope: CoroutineScope,
) : CallAdapter<Any, ApiResponse<*>> {

    override fun adapt(call: Call<Any>): ApiResponse<*> {
        val scopedCall = ScopedCall(call, coroutineScope)
        // runBlocking runs the work in the scope's coroutine context while the calling thread
        // waits for the result.
        return runBlocking(scopedCall.coroutineScope.coroutineContext) { ExecuteForApiResponse(scopedCall).execute() }
    }

    /**
     * Returns the type given at construction, unchanged.
     */
    override fun responseType(): Type {
        return responseType
    }

}
