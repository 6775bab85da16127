/*
 * Holds typed references to the views of one account-manager layout and one bindable
 * CardFlipFragment value, and inflates that layout into an instance of this type. The constructor
 * passes in the views once and they stay fixed. Only the bindable value changes: it is written
 * through the abstract setter, which a subclass implements, and read back through the getter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardFlipFragment;
import com.belravel.nba.warriors.R;

public abstract class AccountManagerSceneBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Starts null and stays null until setAccountViewModel runs; getAccountViewModel returns it as
     * stored.
     */
    @Bindable
    protected CardFlipFragment mAccountViewModel;

    @Nullable
    public CardFlipFragment getAccountViewModel() {
      return mAccountViewModel;
    }

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields this
     * binding can track; each view argument is stored in the field of the same name.
     */
    protected AccountManagerSceneBinding(Object bindingComponent, View root, int localFieldCount, View dividerView, ConstraintLayout contentLayout, CardView cardView, TextView titleText, ImageView avatarImage, TextView subtitleText, ConstraintLayout actionLayout, FrameLayout contentFrame) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static AccountManagerSceneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, using DataBindingUtil's default component as the
        // binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountManagerSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToParent false, so the returned root is detached and the
        // caller must add it to a container; the result is cast to this binding type.
        return (AccountManagerSceneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_manager_scene_a, null, false, component);
    }

    public abstract void setAccountViewModel(@Nullable CardFlipFragment viewModel);

}
