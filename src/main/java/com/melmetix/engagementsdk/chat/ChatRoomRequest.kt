/*
 * Carries a chat room's title and visibility, both nullable and mutable.
 */
package com.melmetix.engagementsdk.chat

data class ChatRoomRequest(
    var title: String?,
    var visibility: Visibility?
)
