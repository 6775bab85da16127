/*
 * Declares the Retrofit HTTP endpoints for loading settings, user activity, single stories, story
 * rows, trivia quizzes and polls, and for posting batches of activity. Every read returns an
 * ApiResponse wrapper, and only the activity upload returns a plain Retrofit Call.
 */
package com.torsano.api

import com.torsano.data.stories.UserActivityDto
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.common.ApiResponse
import com.torsano.remote.dtos.PollDto
import com.torsano.remote.dtos.SettingsDto
import com.torsano.remote.dtos.StoryDto
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.remote.dtos.TriviaQuizDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StoryApi {

    @GET("/api/app/settings/settings/default")
    fun getDefaultSettings(): ApiResponse<SettingsDto>

    @GET("/api/UserActivity/{externalUserId}")
    fun getUserActivity(
        @Path("externalUserId") userId: String,
    ): ApiResponse<UserActivityDto>

    /**
     * A story can be fetched by its own ID, by an external ID or by a page ID. When the user ID is
     * null, Retrofit leaves the userId query parameter out of the request.
     */
    @GET("/api/app/story/stories/{storyId}")
    fun getStory(
        @Path("storyId") storyId: String,
        @Query("userId") externalUserId: String?,
    ): ApiResponse<StoryDto>

    @GET("api/app/story/stories/externalId/{externalId}")
    fun getStoryByExternalId(
        @Path("externalId") externalId: String,
        @Query("userId") externalUserId : String?
    ): ApiResponse<StoryDto>

    @GET("/api/app/story/stories/pages/{pageId}/story")
    fun getStoryByPageId(
        @Path("pageId") pageId: String,
        @Query("userId") externalUserId: String?,
    ): ApiResponse<StoryDto>

    /**
     * Segments go out as a single categories string. Each customAttributes entry becomes its own
     * query parameter, so {tier=gold} adds tier=gold.
     */
    @GET("/api/app/story/stories/default")
    fun getStoryRow(
        @Query("categories") segments: String,
        @QueryMap customAttributes: Map<String, String>,
        @Query("userId") externalUserId: String?,
    ): ApiResponse<StoryRowDto>

    @POST("/api/app/activity/recordActivity/bulk")
    fun recordActivities(@Body userActivity: List<UserActivity>): Call<Void>

    /**
     * Retrofit repeats engagementUnits once for each element of the set, so {a, b} gives
     * engagementUnits=a&engagementUnits=b. getPolls works the same way.
     */
    @GET("/api/app/triviaQuizzes")
    fun getTriviaQuizzes(
        @Query("engagementUnits") ids: Set<String>,
    ): ApiResponse<List<TriviaQuizDto>>

    @GET("/api/app/polls")
    fun getPolls(
        @Query("engagementUnits") ids: Set<String>,
    ): ApiResponse<List<PollDto>>
}
