/*
 * Retrofit CallAdapter that returns each call as a ScopedCall bound to the given scope, without
 * running it.
 */
package app.util3

import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter

class CoroutineCallAdapter(
        private val resultType: Type,
        private val coroutineScope: CoroutineScope,
) : CallAdapter<Any, Any> {
    override fun adapt(call: Call<Any>): Any {
        return ScopedCall(call, coroutineScope)
    }

    /**
     * Returns the type given at construction as the body type Retrofit uses.
     */
    override fun responseType(): Type {
        return resultType
    }
}
