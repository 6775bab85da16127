/*
 * Retrofit calls to the Discovery v2 venues API: a venue's details by id, a lookup by legacy id,
 * and a search built from a map of query parameters.
 */
package com.dranotix.discoveryapi.repository

import app.discovery2.DiscoveryVenueDetailsResponse
import app.discovery2.DiscoveryVenuesContainerResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DiscoveryVenueService {
    @GET("discovery/v2/venues/{id}")
    suspend fun getDiscoveryVenueDetails(@Path("id") id: String, @Query("extensions") extensions: String?): Response<DiscoveryVenueDetailsResponse>

    /**
     * The legacy id goes in the query string, and the answer is a container of venues rather than
     * a single venue's details.
     */
    @GET("discovery/v2/venues/legacy")
    suspend fun getLegacyVenueDetails(@Query("id") id: String, @Query("extensions") extensions: String?): Response<DiscoveryVenuesContainerResponse>

    /**
     * The leading slash resolves this path against the host root, dropping any path in the base
     * URL.
     */
    @GET("/discovery/v2/venues")
    suspend fun getVenueSearchDetails(@QueryMap map: Map<String, String>): Response<DiscoveryVenuesContainerResponse>
}
