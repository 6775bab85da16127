package com.torsano.clipfeed2

import com.torsano.remote.common.ApiResponse
import com.torsano.remote.dtos.ClipFeedDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit interface definition for `/api/app/clips/{collectionId}/clips`.
 */
interface ClipFeedApi {

    /**
     * Method which calls `GET /api/app/clips/{collectionId}/clips`
     *
     * @param collectionId the collection to fetch clips for
     * @param userAttributes map of the user's attributes, sent as query parameters
     */
    @GET("/api/app/clips/{collectionId}/clips")
    suspend fun fetchClips(
        @Path("collectionId") collectionId: String,
        @QueryMap userAttributes: Map<String, String>,
    ): ApiResponse<ClipFeedDto>
}
