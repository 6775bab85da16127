/*
 * Declares the views and the one bindable variable of a video player layout: a guideline, a custom
 * media player, date and title texts and the container. A subclass supplies the views through the
 * constructor and implements setViewModel; getViewModel returns whatever is stored in viewModel,
 * which is null until something sets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MediaPlayerBindingImpl: the views that MediaPlayerBindingImpl binds, and its variables.
 */
public abstract class MediaPlayerBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline13;
    @NonNull
    public final com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Marked bindable so a subclass can report changes to this variable to the binding's
     * observers.
     */
    @Bindable
    protected app.media.VideoModuleViewModel viewModel;

    @Nullable
    public app.media.VideoModuleViewModel getViewModel() {
      return viewModel;
    }

    protected MediaPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Guideline guideline13,
        com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer,
        android.widget.TextView dateText,
        android.widget.TextView titleText,
        androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline13 = guideline13;
        this.mediaPlayer = mediaPlayer;
        this.dateText = dateText;
        this.titleText = titleText;
        this.container = container;
    }

    /**
     * Declared without a body, so the view model reaches the layout only through a subclass's
     * implementation.
     */
    public abstract void setViewModel(@Nullable app.media.VideoModuleViewModel viewModel);
}
