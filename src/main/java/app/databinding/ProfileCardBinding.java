/*
 * Holds fourteen references for a card binding, among them an included FlagLabelBinding and a
 * constraint Barrier, plus a bindable GameOverviewViewModel. The constructor copies each into a
 * final public field. No setter for the view model is declared at this level, so getViewModel only
 * returns what a subclass assigns to the protected field, and null before that.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.GameOverviewViewModel;

public abstract class ProfileCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * A layout helper that draws nothing of its own, kept as a field like the views.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * The binding of an included layout rather than a view; its views are reached through it.
     */
    @NonNull
    public final FlagLabelBinding statsBlock;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView footerNote;

    @NonNull
    public final Button secondaryButton;

    @Bindable
    protected GameOverviewViewModel viewModel;

    @Nullable
    public GameOverviewViewModel getViewModel() {
      return viewModel;
    }

    protected ProfileCardBinding(Object bindingComponent,
            View view,
            int localFieldCount,
            AppCompatImageView iconImage,
            ImageView logoImage,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView detailText,
            AppCompatTextView valueText,
            AppCompatTextView labelText,
            AppCompatTextView captionText,
            Barrier barrier,
            FlagLabelBinding statsBlock,
            Button primaryButton,
            AppCompatTextView footerText,
            AppCompatTextView footerNote,
            Button secondaryButton) {
        // localFieldCount sizes the base class's observer table and is passed up before any field
        // is set.
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.barrier = barrier;
        this.statsBlock = statsBlock;
        this.primaryButton = primaryButton;
        this.footerText = footerText;
        this.footerNote = footerNote;
        this.secondaryButton = secondaryButton;
    }
}
