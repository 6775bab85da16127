/*
 * Gson model holding three string-to-string maps, read from the JSON keys chat, reactions and
 * control.
 */
package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

data class Channels(
    @SerializedName("chat")
    val chat: Map<String, String>,
    @SerializedName("reactions")
    val reactions: Map<String, String>,
    @SerializedName("control")
    val control: Map<String, String>,

)
