/*
 * Hides controls and overlay while the clip loads, using INVISIBLE so their layout space is kept,
 * and shows them otherwise.
 */
package com.torsano.pager

import android.view.View
import com.torsano.domain.entities.clips.Clip

class ClipLoadingVisibilityUpdater (
    val fragment: ClipPagerFragment
) {

    suspend fun update(state: Clip) {
        fragment.controlsView.visibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE
        fragment.overlayView.visibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE
    }
}
