package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** The answer to a task progress update: the user quest as it stands afterwards. */
data class ProgressResponse(
    @SerializedName("user_quest") val userQuest: UserQuest? = null
)
