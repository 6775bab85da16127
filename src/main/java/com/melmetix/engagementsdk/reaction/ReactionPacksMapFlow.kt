/*
 * Presents a flow of reaction packs as a flow of flows. Collecting it collects the upstream
 * through ReactionPacksMapCollector, which gets the downstream collector and this object with its
 * session and callback. Each collect call collects the upstream anew.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReactionPacksMapFlow(
    val upstream: Flow<ReactionPack> ,
    val session : ReactionSession,
    val melmeTixCallback: MelmeTixCallback<List<ReactionPack>>,
) : Flow<Flow<ReactionPack>> {
    override suspend fun collect(collector: FlowCollector<Flow<ReactionPack>>) {
        // Each upstream value is mapped and forwarded to the downstream collector
        upstream.collect(ReactionPacksMapCollector(collector, this))
    }
}
