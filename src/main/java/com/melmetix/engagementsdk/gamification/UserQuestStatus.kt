package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** Whether a user quest or one of its tasks is done; the name is sent as the status filter. */
enum class UserQuestStatus {
    @SerializedName("incomplete")
    INCOMPLETE,

    @SerializedName("completed")
    COMPLETED
}
