/*
 * Retrofit declarations for the app's search endpoints, each a suspend call run from a coroutine.
 * Suggestions need only the query string, while story and clip searches share query, sorting,
 * order and time-window parameters.
 */
package com.torsano.api2

import com.torsano.remote.dtos.ClipFeedDto
import com.torsano.remote.dtos.StoryRowDto

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchApi {
    @GET("/api/app/search/suggestions")
    suspend fun suggestions(
        @Query("query") query: String,
    ): List<String>

    /**
     * The userAttributes map is added as extra query pairs, one per entry, next to the fixed
     * parameters.
     */
    @GET("/api/app/search/stories")
    suspend fun searchStories(
        @Query("query") query: String,
        @Query("sorting") sorting: String,
        @Query("order") order: String,
        @Query("timeWindow") timeWindow: String,
        @QueryMap userAttributes: Map<String, String>
    ): StoryRowDto

    @GET("/api/app/search/clips")
    suspend fun searchClips(
        @Query("query") query: String,
        @Query("sorting") sorting: String,
        @Query("order") order: String,
        @Query("timeWindow") timeWindow: String,
        @QueryMap userAttributes: Map<String, String>
    ): ClipFeedDto
}
