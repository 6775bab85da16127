/*
 * Describes a named reaction pack by its file and the reactions it offers.
 */
package com.melmetix.engagementsdk.chat.chatreaction

data class ReactionPack(
    val name: String,
    val file: String,
    val emojis: List<Reaction>
)
