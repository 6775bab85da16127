/*
 * Adds progress to one user quest task each time a user and configuration pair is emitted. emit
 * picks the URL: fetchUrl when given, else the configuration's task progress template with the
 * task id filled in. It then launches a coroutine on the client's uiScope. That coroutine POSTs
 * with the user's token through remoteProgressCall and passes the result through the client's
 * transformProgressResult before the callback handles it.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Raises a task's progress by its own step, or by customIncrement when one is given. */
internal class ProgressIncrementCollector(
    private val fetchUrl: String?,
    private val client: InternalMelmeTixQuestClient,
    private val melmeTixCallback: MelmeTixCallback<UserQuest>,
    private val customIncrement: Float?,
    private val userQuestTaskID: String
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        // fetchUrl takes precedence over the template; with neither, url is null.
        val url = fetchUrl ?: value.second.userQuestTaskProgressUrlTemplate?.replace("{user_quest_task_id}", userQuestTaskID)
        client.uiScope.launch {
            // Checked inside the coroutine so that this failure also reaches the callback from
            // uiScope.
            if (url == null) {
                melmeTixCallback.onResponse(null, "No progress URL")
                return@launch
            }
            // A null customIncrement leaves the body as the empty object {}, so only the task's
            // own step applies; 2.5 gives {"custom_increment":2.5}.
            val body = JsonObject().apply {
                customIncrement?.let { addProperty("custom_increment", it) }
            }.toString().toRequestBody("application/json".toMediaType())
            val result = client.dataClient.remoteProgressCall(
                url.toHttpUrl(), RequestType.POST, body, value.first.accessToken
            )
            melmeTixCallback.processResult(client.transformProgressResult(result))
        }
    }
}
