/*
 * Wraps a layout whose one referenced view is a GSWMediaPlayer and exposes it as the final
 * mediaPlayer field, set once by the constructor. It declares no bindable variable, so subclasses
 * have no setter to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.custom.GSWMediaPlayer;

public abstract class MediaPlayerBinding7 extends ViewDataBinding {
  @NonNull
  public final GSWMediaPlayer mediaPlayer;

  protected MediaPlayerBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      GSWMediaPlayer mediaPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaPlayer = mediaPlayer;
  }
}
