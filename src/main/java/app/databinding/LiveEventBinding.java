/*
 * Holds the views of a live-event layout binding, the included CheckedLabelBinding among them, and
 * its bindable LiveEventViewModel. The constructor takes every view in one call and stores each in
 * a final field. Subclasses implement setViewModel, and getViewModel returns null until they
 * assign the field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.viewmodel.LiveEventViewModel;

public abstract class LiveEventBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final Button followButton;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * A nested binding for an included layout rather than a view.
     */
    @NonNull
    public final CheckedLabelBinding scoreBlock;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View dividerView;

    @Bindable
    protected LiveEventViewModel viewModel;

    @Nullable
    public LiveEventViewModel getViewModel() {
      return viewModel;
    }

    protected LiveEventBinding(Object bindingComponent,
            View view,
            int localFieldCount,
            AppCompatTextView titleText,
            AppCompatImageView iconImage,
            Button followButton,
            LinearLayout actionRow,
            Button shareButton,
            TextView statusText,
            AppCompatTextView timeText,
            CheckedLabelBinding scoreBlock,
            Guideline guideline,
            View dividerView) {
        // localFieldCount sizes the base class's table of observed fields before any view field is
        // set.
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.followButton = followButton;
        this.actionRow = actionRow;
        this.shareButton = shareButton;
        this.statusText = statusText;
        this.timeText = timeText;
        this.scoreBlock = scoreBlock;
        this.guideline = guideline;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable LiveEventViewModel viewModel);
}
