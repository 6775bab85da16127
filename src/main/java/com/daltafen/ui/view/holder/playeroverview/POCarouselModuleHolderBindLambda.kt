package com.daltafen.ui.view.holder.playeroverview

import app.callback.HomeEventListener
import com.daltafen.ui.view.holder.home.CarouselModuleHolder

/**
 * Item callback created in the carousel holder's bind: forwards the selected item to the holder's listener.
 */
internal class POCarouselModuleHolderBindLambda(private val holder: CarouselModuleHolder)
    : Function1<Any, Unit> {

    /**
     * Reads the holder's listener on every call, so a null listener makes the selection a no-op.
     */
    override operator fun invoke(item: Any) {
        val listener: HomeEventListener? = holder.moduleCallBacker
        listener?.onItemSelected(item)
    }
}
