/*
 * A subclass finds every view before calling the constructor, which stores them after
 * ViewDataBinding is set up. The model is read through getPlayer, and assigning it is left to a
 * subclass through the abstract setPlayer.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.media.VideoModuleViewModel;

/**
 * Base for the media player layout. It keeps a VideoModuleViewModel in mPlayer alongside the player,
 * card and text views.
 */
public abstract class MediaPlayerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until a subclass assigns it; getPlayer returns it without a check, so callers must
     * handle null.
     */
    @Bindable
    protected VideoModuleViewModel mPlayer;

    @Nullable
    public VideoModuleViewModel getPlayer() {
      return mPlayer;
    }
    @NonNull
    public final com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView timeView;
    /**
     * The controls are an included layout, held as its own FlagLabelBinding rather than as a plain
     * view.
     */
    @NonNull
    public final app.databinding.FlagLabelBinding controls;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The seven view arguments are stored in the order given; the included controls arrive already
     * built as a binding object.
     */
    protected MediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView titleView
        , android.widget.TextView dateView
        , android.widget.TextView timeView
        , app.databinding.FlagLabelBinding controls
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaPlayer = mediaPlayer;
        this.cardView = cardView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.controls = controls;
        this.rootLayout = rootLayout;
    }
    public abstract void setPlayer(@Nullable app.media.VideoModuleViewModel Player);
}
