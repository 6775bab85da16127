/*
 * Sets up a new ExoPlayer: attaches it to the owner's view if viewRef yields one, then applies the
 * captured repeatMode and playWhenReady.
 */
package com.torsano.views

import com.google.android.exoplayer2.ExoPlayer
import app.player.StorytellerPlayerImpl

internal class PlayerConfigurer(
    private val owner: StorytellerPlayerImpl,
    private val repeatMode: Int,
    private val playWhenReady: Boolean,
) : (ExoPlayer) -> Unit {
    override fun invoke(player: ExoPlayer) {
        owner.viewRef.get()?.let { owner.attachPlayerToView(player, it) }
        player.repeatMode = repeatMode
        player.playWhenReady = playWhenReady
    }
}
