/*
 * Gives typed access to the eight views of a favorite-player sign-up screen and declares two
 * bindable inputs, a sign-up state holder and a view model. A subclass passes the views to the
 * constructor and implements the two abstract setters, which are the way callers hand in those
 * inputs; nothing in this class reads them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentFavoritePlayerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.daltafen.ui.view.custom.GSWChipGroup chipGroup;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView hintText;
    //Bindables
    @androidx.databinding.Bindable
    protected app.ui.inject.CompleteSignUpState stateHolder;
    /**
     * Like stateHolder above it, this is a bindable property, so a setter can announce a change
     * through notifyPropertyChanged, as PaymentBindingImpl.setViewModel does with its own id.
     */
    @androidx.databinding.Bindable
    protected com.daltafen.ui.viewmodel.CompleteSignUpViewModel viewModel;

  /**
   * The views arrive already cast and are kept in final fields; titleView, headerText and hintText
   * share one type, so their order here must match the constructor's parameters.
   */
  protected FragmentFavoritePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView  titleView
        , com.daltafen.ui.view.custom.GSWChipGroup  chipGroup
        , android.view.View  dividerView
        , android.widget.FrameLayout  frameLayout
        , androidx.core.widget.NestedScrollView  scrollView
        , com.google.android.material.button.MaterialButton  submitButton
        , android.widget.TextView  headerText
        , android.widget.TextView  hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.chipGroup = chipGroup;
        this.dividerView = dividerView;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.headerText = headerText;
        this.hintText = hintText;
    }
    /**
     * Both setters accept null, and the state setter takes the same type as the stateHolder field.
     */
    public abstract void setState(@Nullable app.ui.inject.CompleteSignUpState state);
    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.CompleteSignUpViewModel viewModel);
}
