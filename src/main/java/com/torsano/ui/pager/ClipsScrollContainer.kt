package com.torsano.ui.pager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.player.PtrSource

/**
 * The clips' content under their pull-to-refresh. It reports that it can still scroll up unless its
 * provider allows a refresh, so a pull starts a refresh only when the clips can be refreshed.
 */
class ClipsScrollContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var provider: PtrSource? = null

    fun setClipStateProvider(provider: PtrSource) {
        this.provider = provider
    }

    override fun canScrollVertically(direction: Int): Boolean =
        if (direction < 0) provider?.canBeRefreshed() != true else super.canScrollVertically(direction)
}
