/*
 * Exposes the chat-room fetch as a suspend function value that yields Result<ChatRoom>, so a
 * coroutine can await it while the blocking request runs off the calling thread. All six
 * constructor arguments go unchanged to the inner request object, which builds, executes and
 * parses the request.
 */
package com.melmetix.engagementsdk.chat.data.repository

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.RequestBody
import kotlinx.coroutines.Dispatchers

/**
 * Suspending wrapper that runs the blocking FetchChatRoomRemoteInner call inside
 * withContext(Dispatchers.IO). Each invoke builds a new inner instance.
 */
internal class FetchChatRoomRemote(
    private val url: HttpUrl,
    private val requestType: RequestType,
    private val requestBody: RequestBody,
    private val accessToken: String?,
    private val engagementDataClient: EngagementDataClientImpl,
    private val fullErrorJson: Boolean
) : suspend () -> Result<ChatRoom> {

    /**
     * Only the thread changes here. An exception thrown by the inner call, such as an IOException
     * from the network, passes straight out to the caller and is not turned into a Result.
     */
    override suspend fun invoke(): Result<ChatRoom> = withContext(Dispatchers.IO) {
        FetchChatRoomRemoteInner(url, requestType, requestBody, accessToken, engagementDataClient, fullErrorJson).invoke()
    }
}
