/*
 * Lets a VimeoVideoModuleObject be handed to HomeModuleViewModel.fetchStreamingToken through a
 * one-argument function value.
 */
package com.daltafen.ui.viewmodel

import app.model.VimeoVideoModuleObject

class FetchStreamingTokenRef(private val receiver: HomeModuleViewModel) : Function1<VimeoVideoModuleObject, Unit> {
    override fun invoke(p1: VimeoVideoModuleObject) {
        receiver.fetchStreamingToken(p1)
    }
}
