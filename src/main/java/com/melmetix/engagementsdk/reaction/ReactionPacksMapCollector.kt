package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

/** Hands each pack on as a flow of its own, with the owning flow's error handling around it. */
internal class ReactionPacksMapCollector(
    private val collector: FlowCollector<Flow<ReactionPack>>,
    private val flow: ReactionPacksMapFlow
) : FlowCollector<ReactionPack> {
    override suspend fun emit(value: ReactionPack) {
        collector.emit(flowOf(value).catch(reactionPacksListErrorHandler(flow.session, flow.melmeTixCallback)))
    }
}
