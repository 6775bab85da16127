/*
 * Declares the shared view fields and the view-model slot for a video layout built around a
 * GSWMediaPlayer; a subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.media.VideoModuleViewModel;

import com.daltafen.ui.view.custom.GSWMediaPlayer;

/**
 * Base for a video layout driven by VideoModuleViewModel. It exposes the guideline, the player, two
 * text views and the root as public final fields assigned once here.
 */
public abstract class ItemVideoModuleMinimizedBinding extends ViewDataBinding {

    /**
     * Holds the current view model. getViewModel only reads it back, and it stays null until a
     * subclass assigns it in setViewModel.
     */
    @Bindable
    protected VideoModuleViewModel mViewModel;

    @Nullable
    public VideoModuleViewModel getViewModel() {
      return mViewModel;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final GSWMediaPlayer mediaPlayer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected ItemVideoModuleMinimizedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline
        , GSWMediaPlayer mediaPlayer
        , TextView titleText
        , TextView subtitleText
        , ConstraintLayout rootLayout
    ) {
        // The base ViewDataBinding is built first with the local observable field count, and then
        // the views handed in by the subclass are stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.mediaPlayer = mediaPlayer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable VideoModuleViewModel viewModel_);
}
