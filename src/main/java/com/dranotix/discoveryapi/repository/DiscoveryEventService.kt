/*
 * Retrofit calls to the Discovery v2 events API: one event's details by domain and id, and an
 * event search whose query string comes entirely from a map.
 */
package com.dranotix.discoveryapi.repository

import app.discovery.model.DiscoveryEventsContainerResponse
import app.discovery2.DiscoveryEventDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DiscoveryEventService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so each of the three nullable
     * arguments may be skipped.
     */
    @GET("discovery/v2/events/{domain}/{id}")
    suspend fun getEventDetails(@Path("domain") domain: String, @Path("id") id: String, @Query("extensions") extensions: String?, @Query("clientVisibility") clientVisibility: String?, @Query("view") view: String?): Response<DiscoveryEventDetailsResponse>

    /**
     * Each map entry becomes one query parameter; the Response wrapper returns an HTTP error
     * instead of throwing it.
     */
    @GET("discovery/v2/events")
    suspend fun getEvents(@QueryMap params: Map<String, String>): Response<DiscoveryEventsContainerResponse>
}
