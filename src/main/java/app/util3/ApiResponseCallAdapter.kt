/*
 * Adapts a Retrofit call so that its result is an ApiResponse built by ExecuteForApiResponse from
 * the scoped call, wrapped in Response.success. Blocking execution runs in the scope's context,
 * and enqueue launches in the scope. The other Call methods delegate to the scoped call.
 */
package app.util3

import com.torsano.network2.ExecuteForApiResponse
import com.torsano.remote.common.ApiResponse
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * A suspend method that returns ApiResponse<T>: the body is read as T, and the call answers the
 * request's outcome wrapped as ExecuteForApiResponse does, in the given scope.
 */
class ApiResponseCallAdapter(
        private val bodyType: Type,
        private val coroutineScope: CoroutineScope,
) : CallAdapter<Any, Call<ApiResponse<*>>> {

    override fun adapt(call: Call<Any>): Call<ApiResponse<*>> = ApiResponseCall(ScopedCall(call, coroutineScope))

    override fun responseType(): Type = bodyType
}

class ApiResponseCall(private val call: ScopedCall<Any>) : Call<ApiResponse<*>> {

    /**
     * runBlocking holds the calling thread until the ApiResponse is ready.
     */
    override fun execute(): Response<ApiResponse<*>> =
        Response.success(runBlocking(call.coroutineScope.coroutineContext) { ExecuteForApiResponse(call).execute() })

    override fun enqueue(callback: Callback<ApiResponse<*>>) {
        call.coroutineScope.launch {
            // This method only ever calls onResponse, because the request's outcome travels inside
            // the ApiResponse.
            callback.onResponse(this@ApiResponseCall, Response.success(ExecuteForApiResponse(call).execute()))
        }
    }

    /**
     * Clones the underlying call and wraps the clone again with the same scope, so the copy can be
     * run on its own.
     */
    override fun clone(): Call<ApiResponse<*>> = ApiResponseCall(ScopedCall(call.proxy.clone(), call.coroutineScope))

    override fun cancel() = call.cancel()

    override fun isExecuted(): Boolean = call.isExecuted

    override fun isCanceled(): Boolean = call.isCanceled

    override fun request(): Request = call.request()

    override fun timeout(): Timeout = call.timeout()
}
