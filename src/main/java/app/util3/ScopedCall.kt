/*
 * Wraps a Retrofit Call so that enqueue and execute run inside a given CoroutineScope, while
 * cancel, the state queries, request and timeout are forwarded to the wrapped proxy. enqueue
 * launches EnqueueApiCall in the scope, and execute blocks on ExecuteForResponse using the scope's
 * context. Both helpers receive this wrapper, not the proxy.
 */
package app.util3

import com.torsano.network2.EnqueueApiCall
import com.torsano.network2.ExecuteForResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScopedCall<T>(
        val proxy: Call<T>,
        val coroutineScope: CoroutineScope,
) : Call<T> {
    /**
     * The clone wraps a fresh clone of the proxy but keeps the same scope, so the copy can run
     * again in that scope.
     */
    override fun clone(): Call<T> {
        return ScopedCall(proxy.clone(), coroutineScope)
    }

    override fun cancel() {
        proxy.cancel()
    }

    override fun enqueue(callback: Callback<T>) {
        coroutineScope.launch(block = EnqueueApiCall(this, callback))
    }

    override fun execute(): Response<T> {
        return runBlocking(coroutineScope.coroutineContext) { ExecuteForResponse(this@ScopedCall).execute() }
    }

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun request(): Request = proxy.request()

    override fun timeout(): Timeout {
        return proxy.timeout()
    }
}
