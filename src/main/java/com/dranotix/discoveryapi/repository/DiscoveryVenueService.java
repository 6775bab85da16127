package com.dranotix.discoveryapi.repository;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import app.discovery2.DiscoveryVenueDetailsResponse;
import app.discovery2.DiscoveryVenuesContainerResponse;

public interface DiscoveryVenueService {
    @GET("discovery/v2/venues/{id}")
    Object getDiscoveryVenueDetails(@Path("id") String id, @Query("extensions") String extensions, Continuation<? super Response<DiscoveryVenueDetailsResponse>> cntnu);

    /**
     * The legacy lookup sends id as a query parameter, not as a path segment.
     */
    @GET("discovery/v2/venues/legacy")
    Object getLegacyVenueDetails(@Query("id") String id, @Query("extensions") String extensions, Continuation<? super Response<DiscoveryVenuesContainerResponse>> cntnu);

    /**
     * The leading slash resolves this path from the base URL's host, dropping any path prefix on
     * the base URL, unlike the other calls.
     */
    @GET("/discovery/v2/venues")
    Object getVenueSearchDetails(@QueryMap Map<String, String> map, Continuation<? super Response<DiscoveryVenuesContainerResponse>> cntnu);
}
