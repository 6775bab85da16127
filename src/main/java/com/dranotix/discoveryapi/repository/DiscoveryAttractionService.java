package com.dranotix.discoveryapi.repository;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import app.discovery.model.DiscoveryAttractionDetailsResponse;
import app.discovery.model.DiscoveryAttractionsContainerResponse;

/**
 * Suspend Retrofit calls seen from Java: the trailing Continuation receives the Response, and the
 * returned Object is the result or a suspension marker.
 */
public interface DiscoveryAttractionService {

    /**
     * Each map entry is sent as one query parameter.
     */
    @GET("discovery/v2/attractions")
    Object getAttractionSearchDetails(@QueryMap Map<String, String> params, Continuation<? super Response<DiscoveryAttractionsContainerResponse>> cntnu);

    @GET("discovery/v2/attractions/{id}")
    Object getDiscoveryAttractionDetails(@Path("id") String id, @Query("extensions") String extensions, Continuation<? super Response<DiscoveryAttractionDetailsResponse>> cntnu);

    @GET("discovery/v2/attractions/legacy")
    Object getLegacyAttractionDetails(@Query("id") String id, @Query("extensions") String extensions, Continuation<? super Response<DiscoveryAttractionsContainerResponse>> cntnu);
}
