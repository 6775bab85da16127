package com.dranotix.voltron;

import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The Discovery API's event details. */
interface DiscoveryApi {
    @GET("discovery/v2/events/{id}.json")
    Call<DiscoveryEventDetailsData> getEventDetails(@Path("id") String eventId, @Query("apikey") String apiKey);
}
