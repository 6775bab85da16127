/*
 * Exposes Google Analytics tracking as a Voltron unit: trackData turns a map of post parameters
 * into a Retrofit call through a lazily built API and wraps it in a NetworkCall, with no response
 * mapper.
 */
package com.dranotix.voltron;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.dranotix.voltron.exception.InitializationException;
import com.dranotix.voltron.internal.MapperProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import retrofit2.Call;

public class GoogleAnalytics implements VoltronUnit {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Endpoint.ENDPOINT_PRODUCTION,})

    public @interface Endpoint {
        int ENDPOINT_PRODUCTION = 0;
    }

    @NonNull
    public static GoogleAnalytics getInstance() throws InitializationException {
        return Voltron.getUnit(GoogleAnalytics.class);
    }
    private final GoogleAnalyticsApiProvider apiProvider = new GoogleAnalyticsApiProvider();
    private final MapperProvider mapperProvider = new MapperProvider();

    private final int endpoint;

    public GoogleAnalytics(int endpoint) {
        this.endpoint = endpoint;
    }

    public NetworkCall<Object> trackData(Map<String, String> googleAnalyticsPostParams){
        GoogleAnalyticsApi googleAnalyticsApi = apiProvider.getGoogleAnalyticsApi();

        Call<Object> callGoogleAnalyticsEvent = googleAnalyticsApi.trackData(googleAnalyticsPostParams);
        // Creating the call does not send it; the request goes out only when the executor runs it.
        GoogleAnalyticsRetrofitExecutor<Object, Object> retrofitExecutor = GoogleAnalyticsRetrofitExecutor.withOutMapper(callGoogleAnalyticsEvent);

        return new NetworkCall<>(retrofitExecutor);
    }


    int getEndpoint() {
        return endpoint;
    }

}
