/*
 * Declares Retrofit suspend calls for attraction search, lookup by id and lookup by legacy id.
 * Each returns the raw Response, so callers check the status and body themselves.
 */
package com.dranotix.discoveryapi.repository

import app.discovery.model.DiscoveryAttractionDetailsResponse
import app.discovery.model.DiscoveryAttractionsContainerResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Suspend Retrofit calls of the attraction endpoints.
 */
interface DiscoveryAttractionService {
    /**
     * Each map entry is sent as one query parameter.
     */
    @GET("discovery/v2/attractions")
    suspend fun getAttractionSearchDetails(@QueryMap params: Map<String, String>): Response<DiscoveryAttractionsContainerResponse>

    /**
     * The id is a path segment. A null extensions value is left out of the URL.
     */
    @GET("discovery/v2/attractions/{id}")
    suspend fun getDiscoveryAttractionDetails(@Path("id") id: String, @Query("extensions") extensions: String?): Response<DiscoveryAttractionDetailsResponse>

    /**
     * The legacy id goes as a query parameter, and the result is a container like the search
     * result rather than a single detail.
     */
    @GET("discovery/v2/attractions/legacy")
    suspend fun getLegacyAttractionDetails(@Query("id") id: String, @Query("extensions") extensions: String?): Response<DiscoveryAttractionsContainerResponse>
}
