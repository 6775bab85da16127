/*
 * Fetches a user's room mute status through an unauthenticated GET to a caller-given URL, using
 * the data client inherited from the base repository.
 */
package com.melmetix.engagementsdk.chat.data.repository

import com.melmetix.engagementsdk.core.data.respository.BaseRepository
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.ChatUserMuteStatus
import okhttp3.HttpUrl.Companion.toHttpUrl

internal object ChatRoomRepository : BaseRepository() {

    /**
     * toHttpUrl throws IllegalArgumentException on a malformed URL before any request is made, so
     * that error is thrown rather than returned as a Result.
     */
    suspend fun getUserRoomMuteStatus(url: String): Result<ChatUserMuteStatus> =
        dataClient.remoteCall<ChatUserMuteStatus>(
            url = url.toHttpUrl(),
            requestType = RequestType.GET,
            requestBody = null,
            accessToken = null
        )
}
