/*
 * Emits a playcard-hidden event through the pager state view model without suspending, then
 * removes the playcard image from layout with GONE.
 */
package com.torsano.pager

import android.view.View

public class HidePlaycardAction(private val fragment: ClipFragment) : () -> Unit {
  public override fun invoke() {
    val clipLikeViewModel = fragment.pagerStateViewModel
    clipLikeViewModel.playcardHiddenEvents.tryEmit(Unit)
    val fragment = fragment
    val binding = fragment.binding
    val playcard = binding.storytellerClipVideo
    val view = playcard.storytellerVideoPagePlaycardImage
    view.visibility = View.GONE
  }
}
