package com.melmetix.engagementsdk

import com.google.gson.annotations.SerializedName

/**
 * The engagement SDK. Its clients read the signed-in user together with the configuration that
 * the server gives for the app's client id.
 */
class EngagementSDK {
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
        @SerializedName("user_quest_task_progress_url_template") val userQuestTaskProgressUrlTemplate: String? = null
    )
}
