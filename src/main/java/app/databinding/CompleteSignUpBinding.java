/*
 * Base binding for the final sign-up step. It holds back, next and skip buttons, a progress
 * container, a title, a body text and two dividers. It also keeps a CompleteSignUpViewModel and a
 * CardDetailsListener as bindable values. A subclass supplies the views through the constructor
 * and implements the two setters that fill the fields the getters return.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.CardDetailsListener;

import com.daltafen.ui.viewmodel.CompleteSignUpViewModel;

public abstract class CompleteSignUpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatButton skipButton;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View footerDivider;
    /**
     * getViewModel returns this field unchanged, so it is null until the subclass's setViewModel
     * assigns it.
     */
    @Bindable
    protected CompleteSignUpViewModel mViewModel;

    @Nullable
    public CompleteSignUpViewModel getViewModel() {
      return mViewModel;
    }
    /**
     * Named state but typed as CardDetailsListener; setState and getState are its only accessors
     * here.
     */
    @Bindable
    protected CardDetailsListener mState;

    @Nullable
    public CardDetailsListener getState() {
      return mState;
    }

    /**
     * Each of the eight views is stored in the final field of the same name after ViewDataBinding
     * is initialised with the component, the root and the local field count.
     */
    protected CompleteSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton backButton, AppCompatButton nextButton, FrameLayout progressContainer,
        View divider, TextView titleText, AppCompatButton skipButton, TextView bodyText,
        View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.progressContainer = progressContainer;
        this.divider = divider;
        this.titleText = titleText;
        this.skipButton = skipButton;
        this.bodyText = bodyText;
        this.footerDivider = footerDivider;
    }

    /**
     * The implementation must assign mState for getState to see the new listener; null is allowed.
     */
    public abstract void setState(@Nullable CardDetailsListener state);

    /**
     * The implementation must assign mViewModel, which is the field getViewModel reads.
     */
    public abstract void setViewModel(@Nullable CompleteSignUpViewModel viewModel);
}
