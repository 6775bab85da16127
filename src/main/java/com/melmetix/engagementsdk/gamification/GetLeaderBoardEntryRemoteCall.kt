package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.RequestBody
import kotlinx.coroutines.Dispatchers

/**
 * Suspending entry point. It runs the blocking request block inside withContext(Dispatchers.IO), so
 * callers suspend until the HTTP call finishes and then receive a Result.
 */
internal suspend fun getLeaderBoardEntryRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    engagementDataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<LeaderBoardEntry> = withContext(Dispatchers.IO) {
    getLeaderBoardEntryRemoteCallBlock(
        url,
        requestType,
        requestBody,
        accessToken,
        engagementDataClient,
        fullErrorJson
    )
}
