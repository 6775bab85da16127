package app.util3

import com.torsano.remote.common.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Runs the stories API's calls in the given scope: a method that returns ApiResponse<T> is
 * executed at once (BlockingCallAdapter), a Call<T> (and so a suspend method) is wrapped in a
 * ScopedCall (CoroutineCallAdapter), and a suspend method that returns ApiResponse<T> answers its
 * outcome (ApiResponseCallAdapter).
 */
class CoroutineCallAdapterFactory(private val coroutineScope: CoroutineScope) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        return when (getRawType(returnType)) {
            ApiResponse::class.java -> BlockingCallAdapter(resultType, coroutineScope)
            Call::class.java -> if (resultType is ParameterizedType && getRawType(resultType) == ApiResponse::class.java) {
                ApiResponseCallAdapter(getParameterUpperBound(0, resultType), coroutineScope)
            } else {
                CoroutineCallAdapter(resultType, coroutineScope)
            }
            else -> null
        }
    }
}
