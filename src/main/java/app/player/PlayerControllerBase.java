/*
 * Base for video player controllers that works on the ExoPlayer of a StorytellerPlayerImpl: it
 * reads the duration in whole seconds and pauses playback, while subclasses supply view
 * attachment, loading, playback and state flows. Its concrete methods cast the controller to
 * StorytellerPlayerImpl, so any other subclass fails with ClassCastException when they run.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class PlayerControllerBase {
  public PlayerControllerBase() {
    this.lastKnownDuration = "";
  }

  public final Long getDurationSeconds() {
    ExoPlayer player;
    if ((player = ((StorytellerPlayerImpl) this).getExoPlayer()) != null) {
      Long duration;
      if ((duration = player.getDuration()) != null) {
        Long result;
        // -9223372036854775807L marks an unknown duration
        if (duration == -9223372036854775807L) {
          result = null;
        } else {
          long millis = duration;
          // Integer division drops the fraction, so 90,500 ms gives 90 s.
          result = millis / 1000;
        }

        duration = result;
        return duration;
      }
    }

    return null;
  }

  public static void pauseVideo(PlayerControllerBase controller) {
    ExoPlayer player;
    if ((player = ((StorytellerPlayerImpl) controller).getExoPlayer()) != null) {
      // Clearing playWhenReady halts playback but keeps the player and its position.
      player.setPlayWhenReady(false);
    }
  }

  public final void pausePlayback() {
    pauseVideo(this);
  }

  public abstract void attachView(StyledPlayerView reelsfeedVideoView);

  public abstract void load(PlayerOwner player, Function1<ViewGroup, Unit> retry);

  public abstract MutableStateFlow getScope();

  public abstract MutableStateFlow getBackgroundScope();

  public abstract void play(String mediaUrl, PlayerOwner player, boolean flag, StyledPlayerView playerView, Function1<ViewGroup, Unit> sessionInfoListener);

  public volatile String lastKnownDuration;
}
