/*
 * Holds typed references to a player-stats screen's views, including guidelines, images, a
 * RecyclerView, texts, a button and an included CheckedLabelBinding. It also holds a bindable
 * PlayerStatsHomeViewModel. A concrete subclass passes the views to the constructor and implements
 * setViewModel. After that the view fields stay fixed, while the view model may be replaced or
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PlayerStatsHomeViewModel;

public abstract class ScheduleListBinding extends ViewDataBinding {

    @Bindable
    protected PlayerStatsHomeViewModel mViewModel;

    /**
     * Returns null while no view model has been stored.
     */
    @Nullable
    public PlayerStatsHomeViewModel getViewModel() {
      return mViewModel;
    }
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    /**
     * progressIndicator is a nested binding rather than a view, so its content is reached through
     * that binding's own members.
     */
    @NonNull
    public final CheckedLabelBinding progressIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView backgroundImage;

    /**
     * Parameter order differs from field order: actionButton comes before emptyText, so callers
     * must follow the parameter list. The several TextView and ImageView arguments share types, so
     * swapping two of them compiles but wires the wrong view.
     */
    protected ScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline startGuideline, Guideline endGuideline, ImageView leftImage, ImageView rightImage,
            CheckedLabelBinding progressIndicator, RecyclerView recyclerView, TextView titleText,
            TextView subtitleText, TextView footerText, Button actionButton, TextView emptyText,
            ConstraintLayout contentLayout, View divider, ImageView backgroundImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.backgroundImage = backgroundImage;
    }

    public abstract void setViewModel(@Nullable PlayerStatsHomeViewModel viewModel);
}
