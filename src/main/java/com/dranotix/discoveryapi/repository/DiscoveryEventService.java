package com.dranotix.discoveryapi.repository;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import app.discovery.model.DiscoveryEventsContainerResponse;
import app.discovery2.DiscoveryEventDetailsResponse;

public interface DiscoveryEventService {
    /**
     * Domain and id are path segments, so neither may be null; null query values are left out of
     * the URL.
     */
    @GET("discovery/v2/events/{domain}/{id}")
    Object getEventDetails(@Path("domain") String domain, @Path("id") String id, @Query("extensions") String extensions, @Query("clientVisibility") String clientVisibility, @Query("view") String view, Continuation<? super Response<DiscoveryEventDetailsResponse>> cntnu);

    /**
     * Search filters go in as a free-form query map.
     */
    @GET("discovery/v2/events")
    Object getEvents(@QueryMap Map<String, String> params, Continuation<? super Response<DiscoveryEventsContainerResponse>> cntnu);
}
