package com.melmetix.engagementsdk

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.analytics.AnalyticsService
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntryResult
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.engagementsdk.core.data.models.Program
import com.melmetix.engagementsdk.gamification.leaderBoardResourceRemoteCall
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.widget.services.messaging.pubnub.PubnubMessagingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * The engagement SDK. Its clients read the signed-in user together with the configuration that
 * the server gives for the app's client id: the configuration comes from
 * "{baseUrl}/applications/{clientId}/", the user from the configuration's profile url with the
 * user's access token.
 */
class EngagementSDK(
    val clientId: String,
    applicationContext: Context,
    internal val accessToken: String?,
    private val baseUrl: String
) {
    internal val applicationContext: Context = applicationContext.applicationContext
    internal val dataClient = EngagementDataClientImpl()
    internal val sdkScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // The PubNub clients connect to the server that the setting pubnub_origin_url names.
        PubnubMessagingClient.origin = this.applicationContext.getString(R.string.pubnub_origin_url)
    }

    /** The options that the user voted for, by the prediction's id, kept for its follow-up. */
    internal val predictionVotes: SharedPreferences =
        this.applicationContext.getSharedPreferences("melmetix_prediction_votes", Context.MODE_PRIVATE)

    /** Tells the app of each widget event, under the event's name and with its properties. */
    val analyticService = AnalyticsService()

    private var configuration: SdkConfiguration? = null
    private var user: MelmeTixUser? = null

    /** The configuration and the user, fetched once and then kept. */
    internal val configurationUserPairFlow: Flow<Pair<MelmeTixUser, SdkConfiguration>> = flow {
        val config = configuration ?: fetch<SdkConfiguration>("${baseUrl.trimEnd('/')}/applications/$clientId/")
            .also { configuration = it }
        val profile = user ?: fetch<MelmeTixUser>(config.profileUrl ?: error("no profile url"))
            .also { user = it }
        emit(profile to config)
    }

    internal suspend inline fun <reified T> fetch(url: String): T =
        when (val result = dataClient.remoteCall<T>(url, RequestType.GET, null, accessToken)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
        }

    /** A session on the program: its live widgets, its widget timeline and its chat room. */
    fun createContentSession(programId: String): MelmeTixContentSession =
        MelmeTixContentSession(this, programId)

    private val entryPages = ConcurrentHashMap<String, LeaderBoardEntryResult>()

    /** The leaderboards of the program. */
    fun getLeaderBoardsForProgram(programId: String, callback: MelmeTixCallback<List<LeaderBoardResource>>) =
        answer(callback) {
            val template = configurationUserPairFlow.first().second.programDetailUrlTemplate ?: error("no program url")
            fetch<Program>(template.replace("{program_id}", programId)).leaderboards.orEmpty()
        }

    /** A page of the leaderboard's entries: the first, or the one after (or before) the last fetched. */
    fun getLeaderBoardEntries(
        leaderBoardId: String,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<LeaderBoardEntryResult>
    ) = answer(callback) {
        val url = when (pagination) {
            MelmeTixPagination.FIRST -> leaderBoard(leaderBoardId).entries_url
            MelmeTixPagination.NEXT -> entryPages[leaderBoardId]?.next
            MelmeTixPagination.PREVIOUS -> entryPages[leaderBoardId]?.previous
        } ?: error("no such page")
        fetch<LeaderBoardEntryResult>(url).also { entryPages[leaderBoardId] = it }
    }

    /** The user's own entry on the leaderboard. */
    fun getLeaderBoardEntryForCurrentUserProfile(leaderBoardId: String, callback: MelmeTixCallback<LeaderBoardEntry>) =
        answer(callback) {
            val profileId = configurationUserPairFlow.first().first.id
            fetch<LeaderBoardEntry>("${leaderBoard(leaderBoardId).entries_url ?: error("no entries url")}$profileId/")
        }

    private suspend fun leaderBoard(leaderBoardId: String): LeaderBoardResource {
        val template = configurationUserPairFlow.first().second.leaderboardDetailUrlTemplate ?: error("no leaderboard url")
        val url = template.replace("{leaderboard_id}", leaderBoardId).toHttpUrl()
        return when (val result = leaderBoardResourceRemoteCall(url, RequestType.GET, null, accessToken, dataClient, false)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
        }
    }

    /** Runs the call in the SDK's scope and gives its result, or its error, to the callback on the main thread. */
    private fun <T> answer(callback: MelmeTixCallback<T>, call: suspend () -> T) {
        sdkScope.launch {
            val result: Result<T> = try {
                Result.Success(call())
            } catch (e: Exception) {
                Result.Error(e)
            }
            withContext(Dispatchers.Main) { callback.processResult(result) }
        }
    }

    /** The server's configuration for a client: the endpoints and the PubNub settings. */
    data class SdkConfiguration(
        @SerializedName("client_id") val clientId: String,
        @SerializedName("pubnub_subscribe_key") val pubNubKey: String? = null,
        @SerializedName("pubnub_heartbeat_interval") val pubnubHeartbeatInterval: Int = 0,
        @SerializedName("pubnub_presence_timeout") val pubnubPresenceTimeout: Int = 0,
        @SerializedName("reaction_packs_url") val reactionPacksUrl: String? = null,
        @SerializedName("reaction_pack_detail_url_template") val reactionPackDetailUrlTemplate: String? = null,
        @SerializedName("reaction_spaces_url") val reactionSpacesUrl: String? = null,
        @SerializedName("reaction_space_detail_url_template") val reactionSpaceDetailUrlTemplate: String? = null,
        @SerializedName("redemption_keys_url") val redemptionKeysUrl: String? = null,
        @SerializedName("redemption_key_detail_url_template") val redemptionKeyDetailUrlTemplate: String? = null,
        @SerializedName("redemption_key_detail_by_code_url_template") val redemptionKeyDetailByCodeUrlTemplate: String? = null,
        @SerializedName("user_quests_url_template") val userQuestsUrlTemplate: String? = null,
        @SerializedName("user_quest_rewards_url") val userQuestRewardsUrl: String? = null,
        @SerializedName("quests_url") val questsUrl: String? = null,
        @SerializedName("quest_rewards_url") val questRewardsUrl: String? = null,
        @SerializedName("user_quests_url") val userQuestsUrl: String? = null,
        @SerializedName("user_quest_detail_url_template") val userQuestDetailUrlTemplate: String? = null,
        @SerializedName("user_quest_task_progress_url_template") val userQuestTaskProgressUrlTemplate: String? = null,
        @SerializedName("profile_url") val profileUrl: String? = null,
        @SerializedName("program_detail_url_template") val programDetailUrlTemplate: String? = null,
        @SerializedName("chat_room_detail_url_template") val chatRoomDetailUrlTemplate: String? = null,
        @SerializedName("leaderboard_detail_url_template") val leaderboardDetailUrlTemplate: String? = null
    )
}
