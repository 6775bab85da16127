package app.discovery2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DiscoveryUrlInterceptor(
    private val apikeyProvider: ApiKey,
    private val endPointProvider: MarketDomainProvider,
) : Interceptor {

    /**
     * The market domain is read per request, so market changes apply without rebuilding the
     * client.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        //Gets request URL, sets the market's API host and adds the API key query param on top of it
        val newUrl = request.url.newBuilder().host(endPointProvider.getBaseApiDomain())
            .addQueryParameter("apikey", apikeyProvider.getApiKey()).build()

        // Build the request via the chain by passing it the updated request object
        return chain.proceed(
            request.newBuilder().url(newUrl).build()
        )
    }
}
