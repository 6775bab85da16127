/*
 * Maps each emitted list of pack ids to one merged flow of packs and hands that flow downstream.
 * For each id, the chain fetches details from the session's pack repository and drops null packs.
 * Any failure goes to the shared error handler.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge

internal class ReactionPackFlowsCollector(
    private val collector: FlowCollector<Flow<ReactionPack>>,
    private val session: ReactionSession,
    private val melmeTixCallback: MelmeTixCallback<List<ReactionPack>>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // One details flow per pack id, all merged into a single flow
        collector.emit(
            value.map { id ->
                ReactionPackFlow(ReactionPackDetailsFlow(session.reactionPackRepository, id)).filterNotNull()
                    .catch(reactionPacksListErrorHandler(session, melmeTixCallback))
            }.merge()
        )
    }
}
