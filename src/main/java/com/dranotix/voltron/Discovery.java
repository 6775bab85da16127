package com.dranotix.voltron;

import androidx.annotation.NonNull;

import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData;
import com.dranotix.voltron.exception.InitializationException;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Discovery API unit: event details under the API key it was made with. The system property
 * "voltron.discovery.endpoint" replaces the API host, so that a run on this machine points it at a
 * local server.
 */
public class Discovery implements VoltronUnit {

    static final String PRODUCTION_ENDPOINT = "https://app.vendor.example/";

    private final String apiKey;
    private DiscoveryApi api;

    public Discovery(String apiKey) {
        this.apiKey = apiKey;
    }

    @NonNull
    public static Discovery getInstance() throws InitializationException {
        return Voltron.getUnit(Discovery.class);
    }

    public NetworkCall<DiscoveryEventDetailsData> getEventDetails(@NonNull String eventId) {
        return new NetworkCall<>(new RetrofitExecutor<>(getApi().getEventDetails(eventId, apiKey)));
    }

    private synchronized DiscoveryApi getApi() {
        if (api == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(Voltron.getConfig().isLoggingEnabled()
                    ? HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.NONE);
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty("voltron.discovery.endpoint", PRODUCTION_ENDPOINT))
                    .client(OkHttpProvider.getInstance().getDefaultOkhttpClient().newBuilder().addInterceptor(logging).build())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                    .build()
                    .create(DiscoveryApi.class);
        }
        return api;
    }
}
