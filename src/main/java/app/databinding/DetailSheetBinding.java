/*
 * Holds typed references to the views of a detail sheet, with many text views, three buttons, a
 * guideline and an action row. It also holds two bindable inputs, a DetailSheetState and a
 * PlayerSocialViewModel. The constructor fills every view field once and none is reassigned. The
 * two inputs are written through abstract setters that a subclass implements and read through
 * getters that return null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.DetailSheetState;
import app.viewmodel.PlayerSocialViewModel;

public abstract class DetailSheetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    @NonNull
    public final AppCompatTextView quaternaryText;
    @NonNull
    public final AppCompatTextView quinaryText;
    @NonNull
    public final AppCompatTextView senaryText;
    @NonNull
    public final AppCompatTextView septenaryText;
    @NonNull
    public final AppCompatTextView octonaryText;
    @NonNull
    public final AppCompatTextView nonaryText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button helpButton;
    /**
     * A Guideline only positions other views inside a ConstraintLayout and draws nothing, so
     * moving it means changing its layout params rather than its visibility or size.
     */
    @NonNull
    public final Guideline sheetGuideline;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView detailOne;
    @NonNull
    public final AppCompatTextView detailTwo;
    @NonNull
    public final AppCompatTextView detailThree;
    @NonNull
    public final AppCompatTextView detailFour;
    @NonNull
    public final AppCompatTextView detailFive;
    @NonNull
    public final AppCompatTextView detailSix;
    @NonNull
    public final AppCompatTextView detailSeven;
    @NonNull
    public final AppCompatTextView detailEight;

    /**
     * Null until setDetailSheetState runs; getDetailSheetState returns this same reference.
     */
    @Bindable
    protected DetailSheetState mDetailSheetState;

    @Nullable
    public DetailSheetState getDetailSheetState() {
      return mDetailSheetState;
    }
    /**
     * Set through setViewModel rather than a method named after this field;
     * getPlayerSocialViewModel reads it back.
     */
    @Bindable
    protected PlayerSocialViewModel mPlayerSocialViewModel;

    @Nullable
    public PlayerSocialViewModel getPlayerSocialViewModel() {
      return mPlayerSocialViewModel;
    }

    /**
     * Twenty-three view arguments follow localFieldCount in field order. Eighteen of them are
     * AppCompatTextViews and three are Buttons, so a swapped pair still compiles and silently
     * binds the wrong view.
     */
    protected DetailSheetBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView tertiaryText, AppCompatTextView quaternaryText, AppCompatTextView quinaryText, AppCompatTextView senaryText, AppCompatTextView septenaryText, AppCompatTextView octonaryText, AppCompatTextView nonaryText, Button confirmButton, Button cancelButton, Button helpButton, Guideline sheetGuideline, LinearLayout actionRow, AppCompatTextView captionText, AppCompatTextView detailOne, AppCompatTextView detailTwo, AppCompatTextView detailThree, AppCompatTextView detailFour, AppCompatTextView detailFive, AppCompatTextView detailSix, AppCompatTextView detailSeven, AppCompatTextView detailEight) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.senaryText = senaryText;
        this.septenaryText = septenaryText;
        this.octonaryText = octonaryText;
        this.nonaryText = nonaryText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.helpButton = helpButton;
        this.sheetGuideline = sheetGuideline;
        this.actionRow = actionRow;
        this.captionText = captionText;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
        this.detailSeven = detailSeven;
        this.detailEight = detailEight;
    }

    public abstract void setDetailSheetState(@Nullable DetailSheetState viewState);

    /**
     * Parameter type matches mPlayerSocialViewModel, the field that getPlayerSocialViewModel
     * reads.
     */
    public abstract void setViewModel(@Nullable PlayerSocialViewModel viewModel);
}
