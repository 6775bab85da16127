package com.melmetix.engagementsdk.gamification

/** Filters a request for quests by their ids; no ids asks for every quest. */
data class GetQuestsRequestOptions(
    var questIds: List<String> = emptyList()
)
