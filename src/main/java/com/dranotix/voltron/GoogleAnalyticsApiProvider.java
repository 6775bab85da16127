/*
 * Lazily builds and caches a Gson converter, an OkHttp client and the Retrofit GoogleAnalyticsApi;
 * each is created on first request and then reused by this instance. getGoogleAnalyticsApi pulls
 * in the other two, so the base URL, client and converter are fixed when the API is first created.
 */
package com.dranotix.voltron;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoogleAnalyticsApiProvider {
    private OkHttpClient googleAnalyticsClient;
    private GoogleAnalyticsApi googleAnalyticsApi;
    private GsonConverterFactory gsonConverterFactory;

    private GsonConverterFactory getConverter() {
        if (gsonConverterFactory == null) {
            gsonConverterFactory = GsonConverterFactory.create(GsonProvider.getGson());
        }
        return gsonConverterFactory;
    }

    public GoogleAnalyticsApi getGoogleAnalyticsApi(){
        if (googleAnalyticsApi == null) {

            Retrofit retrofitGoogleAnalytics = new Retrofit.Builder()
                    .baseUrl(GoogleAnalyticsEndpointHelper.getGoogleAnalyticsEndpoint())
                    .client(getGoogleAnalyticsClient())
                    .addConverterFactory(getConverter())
                    .build();

            googleAnalyticsApi = retrofitGoogleAnalytics.create(GoogleAnalyticsApi.class);
        }
        return googleAnalyticsApi;
    }

    protected OkHttpClient getGoogleAnalyticsClient(){
        if (googleAnalyticsClient == null) {
            // newBuilder starts from the shared default client's settings, so the added logging
            // interceptor applies only to this client.
            OkHttpClient.Builder builder = OkHttpProvider.getInstance().getDefaultOkhttpClient().newBuilder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // The logging flag is read once, when this client is first built, and later config
            // changes do not alter it.
            logging.setLevel(Voltron.getConfig().isLoggingEnabled() ?
                    HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(logging);
            googleAnalyticsClient = builder.build();
        }
        return googleAnalyticsClient;
    }
}
