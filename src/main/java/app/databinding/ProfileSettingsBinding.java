/*
 * Declares the views and the bindable ProfileViewModel of a profile settings layout, and leaves
 * view mapping and the state setter to a subclass. The constructor only stores the views it is
 * handed, and the local field count tells the base class how many observed fields the subclass
 * will register.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ProfileSettingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountInfo;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView label;
    @NonNull
    public final FrameLayout frame;
    /**
     * A binding object for an included loader layout, not a view; it has its own bindings.
     */
    @NonNull
    public final LoadingBinding loaderBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final TextView heading;
    @NonNull
    public final View separatorOne;
    @NonNull
    public final View separatorTwo;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View separatorThree;
    @Bindable
    protected ProfileViewModel state;

    /**
     * Returns null until a non-null state has been set.
     */
    @Nullable
    public ProfileViewModel getState() {
      return state;
    }

    protected ProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView accountInfo
        , MaterialButton actionButton
        , TextView label
        , FrameLayout frame
        , LoadingBinding loaderBinding
        , View divider
        , AppCompatSpinner spinner
        , TextView heading
        , View separatorOne
        , View separatorTwo
        , TextView subtitle
        , View separatorThree
    ) {
        // _localFieldCount sizes the base class's table of observed fields, which the subclass
        // fills by slot number.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInfo = accountInfo;
        this.actionButton = actionButton;
        this.label = label;
        this.frame = frame;
        this.loaderBinding = loaderBinding;
        this.divider = divider;
        this.spinner = spinner;
        this.heading = heading;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.subtitle = subtitle;
        this.separatorThree = separatorThree;
    }
    /**
     * Implemented by the subclass; this class only reads the value back through getState.
     */
    public abstract void setState(@Nullable ProfileViewModel state);

}
