/*
 * Implements PlayerInteractor by keeping a reference to the ClipFragment it was built with; it
 * adds no behaviour of its own.
 */
package app.pager;

import app.player.PlayerInteractor;

import com.torsano.pager.ClipFragment;

public final class PagerInteractorHolder implements PlayerInteractor {
    public final ClipFragment fragment;

    public PagerInteractorHolder(ClipFragment clipFragment) {
        this.fragment = clipFragment;
    }
}
