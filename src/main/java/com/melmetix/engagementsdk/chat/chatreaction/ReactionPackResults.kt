/*
 * One page of reaction packs, with a total count, neighbouring page links and this page's packs.
 */
package com.melmetix.engagementsdk.chat.chatreaction

internal data class ReactionPackResults(
    val count: Int,
    val next: String?,
    val previous: String,
    val results: List<ReactionPack>
)
