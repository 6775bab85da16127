/*
 * When the event is a ClipPageHolder, writes the view model's selected clip into the endpoint
 * component's device info, storing null when that clip is active.
 */
package com.torsano.pager

import app.pager.ClipPageHolder
import app.pager.PagerStateBase
import app.di2.EndpointComponent

suspend fun ClipEventHandlerSuspend(
    event: PagerStateBase,
    fragment: ClipPagerFragment
) {

    // Any other event type passes through with no effect.
    when (event) {
        is ClipPageHolder -> {

            val clipId = fragment.clipPagerViewModel.selectedClip.value

            // An active clip is not stored
            (fragment.appComponentLazy.value as EndpointComponent)
                .deviceInfo
                .get()
                .clip = clipId?.takeUnless { it.isActive }
        }
    }
}
