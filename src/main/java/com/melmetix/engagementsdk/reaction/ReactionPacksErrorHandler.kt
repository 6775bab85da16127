/*
 * Turns a failure in a reaction-pack flow into a callback call. The catch action built by
 * reactionPacksListErrorHandler passes the Throwable to a ReactionPacksErrorHandler. That handler
 * launches on the session's UI scope and reports the message with a null result.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ReactionPacksErrorHandler(private val session: ReactionSession, private val melmeTixCallback: MelmeTixCallback<List<ReactionPack>>) {

    suspend operator fun invoke(collector: FlowCollector<in ReactionPack>, e: Throwable){
        // The launch does not wait, so the callback runs later on uiScope and the catch emits
        // nothing downstream.
        session.uiScope.launch {
                melmeTixCallback.onResponse(null, e.message)
        }
    }
}

/** The catch action for a pack's flow: the error goes to the callback and the flow ends. */
internal fun reactionPacksListErrorHandler(
    session: ReactionSession,
    melmeTixCallback: MelmeTixCallback<List<ReactionPack>>
): suspend FlowCollector<ReactionPack>.(Throwable) -> Unit {
    val handler = ReactionPacksErrorHandler(session, melmeTixCallback)
    return { e -> handler(this, e) }
}
