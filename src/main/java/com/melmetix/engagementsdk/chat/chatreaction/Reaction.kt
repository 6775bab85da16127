package com.melmetix.engagementsdk.chat.chatreaction

/** One emoji of a reaction pack: its id, name and image file. */
data class Reaction(
    val id: String,
    val name: String,
    val file: String,
    val mimetype: String? = null
)
