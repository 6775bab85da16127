/*
 * Hands a finished list of reaction packs to the callback as a success with no error message.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback

internal suspend fun deliverReactionPacks(
  melmeTixCallback: MelmeTixCallback<List<ReactionPack>>,
  list: List<ReactionPack>
) {
  melmeTixCallback.onResponse(
    list,
    null
  )
}
