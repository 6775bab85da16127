package http

import okhttp3.OkHttpClient

/**
 * One shared OkHttp client; callers derive their own through newBuilder() so that all of them
 * share its connection pool and dispatcher.
 */
class HttpClientProvider private constructor() {
    companion object {
        val instance: OkHttpClient by lazy { OkHttpClient() }
    }
}
