/*
 * Retrofit endpoint that fetches the default settings as a suspending call wrapped in ApiResponse.
 */
package com.torsano.settings.api

import com.torsano.remote.common.ApiResponse
import com.torsano.remote.dtos.SettingsDto
import retrofit2.http.GET

interface SettingsApi {
    @GET("/api/app/settings/settings/default")
    suspend fun getDefaultSettings():ApiResponse<SettingsDto>
}
