/*
 * Forwards a successful result's data as a pack and throws an error result's exception. The
 * exception ends collection unless a catch operator on the flow handles it.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.core.services.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionPackResultCollector(
    private val collector: FlowCollector<ReactionPack>
) : FlowCollector<Result<ReactionPack>> {
    override suspend fun emit(value: Result<ReactionPack>) {
        when (value) {
            is Result.Success -> collector.emit(value.data)
            is Result.Error -> throw value.exception
        }
    }
}
