/*
 * Sets one status on several tasks of a user quest in a single PATCH each time a user and
 * configuration pair is emitted. The URL is fetchUrl, or else the detail template with userQuestID
 * substituted. The body lists each task id with the status. The request runs in a coroutine on
 * uiScope with the user's token, and the UserQuest result goes to the callback through
 * processResult.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Gives the listed tasks of a user quest the new status; the answer is the updated user quest. */
internal class UpdateTaskCollector(
    private val fetchUrl: String?,
    private val userQuestID: String,
    private val client: InternalMelmeTixQuestClient,
    private val melmeTixCallback: MelmeTixCallback<UserQuest>,
    private val userQuestTaskIDs: List<String>,
    private val status: UserQuestStatus
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        // fetchUrl takes precedence; otherwise userQuestID replaces {user_quest_id}, and a missing
        // template leaves url null.
        val url = fetchUrl ?: value.second.userQuestDetailUrlTemplate?.replace("{user_quest_id}", userQuestID)
        client.uiScope.launch {
            if (url == null) {
                melmeTixCallback.onResponse(null, "No user quest URL")
                return@launch
            }
            val tasks = JsonArray()
            // One entry per listed id, all with the same status; an empty list sends an empty
            // user_quest_tasks array.
            userQuestTaskIDs.forEach { id ->
                tasks.add(JsonObject().apply {
                    addProperty("id", id)
                    // The lowercased enum name matches its serialized name, so task ids t1 and t2
                    // with COMPLETED give
                    // {"user_quest_tasks":[{"id":"t1","status":"completed"},{"id":"t2","status":"completed"}]}.
                    addProperty("status", status.name.lowercase())
                })
            }
            val body = JsonObject().apply { add("user_quest_tasks", tasks) }
                .toString().toRequestBody("application/json".toMediaType())
            melmeTixCallback.processResult(
                client.dataClient.remoteCall<UserQuest>(url, RequestType.PATCH, body, value.first.accessToken)
            )
        }
    }
}
