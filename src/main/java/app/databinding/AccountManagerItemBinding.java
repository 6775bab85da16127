/*
 * Holds typed references to the views of the account manager item layout and the CardFlipFragment
 * they show, so callers reach each view without a lookup. A caller gets an instance through
 * inflate, which inflates item_account_manager_scene_b through the data-binding runtime and casts
 * the result to this type. The caller then passes the model to setAccountModel, which a concrete
 * subclass implements, and getAccountModel returns whatever is currently stored. The view fields
 * are fixed at construction; only the model can change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardFlipFragment;

import com.belravel.nba.warriors.R;

/**
 * Abstract: the concrete subclass, the object ViewDataBinding.inflateInternal returns, implements
 * setAccountModel and carries the model's values into these views.
 */
public abstract class AccountManagerItemBinding extends ViewDataBinding {

    /**
     * Every view field below is final and assigned once in the constructor, so it refers to the
     * same view for the life of this binding; to get different views, inflate a new binding.
     */
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final LinearLayout barLayout;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Protected so that the subclass setter can store the model here; it stays null until a value
     * is stored.
     */
    @Bindable
    protected CardFlipFragment accountModel;

    /**
     * Returns the stored field directly with no copying or defaulting, so it is null whenever no
     * model has been set.
     */
    @Nullable
    public CardFlipFragment getAccountModel() {
      return accountModel;
    }

    /**
     * Arguments are stored by position, and several share a type (seven TextViews, three
     * CardViews, three buttons), so swapping two of the same type still compiles but binds the
     * wrong view.
     */
    protected AccountManagerItemBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    AppCompatButton primaryButton, @NonNull
    AppCompatButton secondaryButton, @NonNull
    AppCompatButton tertiaryButton, @NonNull
    View dividerView, @NonNull
    CardView cardOne, @NonNull
    ConstraintLayout bodyLayout, @NonNull
    CardView cardTwo, @NonNull
    TextView labelOne, @NonNull
    ImageView iconOne, @NonNull
    ImageView iconTwo, @NonNull
    LinearLayout barLayout, @NonNull
    ImageView iconThree, @NonNull
    TextView labelTwo, @NonNull
    CardView cardThree, @NonNull
    TextView labelThree, @NonNull
    TextView labelFour, @NonNull
    ConstraintLayout rootLayout, @NonNull
    FrameLayout frameOne, @NonNull
    FrameLayout frameTwo, @NonNull
    TextView textOne, @NonNull
    TextView textTwo, @NonNull
    TextView textThree, @NonNull
    TextView textFour) {
        // The base class gets the binding component, the root view and the count of locally
        // observed fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.dividerView = dividerView;
        this.cardOne = cardOne;
        this.bodyLayout = bodyLayout;
        this.cardTwo = cardTwo;
        this.labelOne = labelOne;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.barLayout = barLayout;
        this.iconThree = iconThree;
        this.labelTwo = labelTwo;
        this.cardThree = cardThree;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * The annotation allows null, so callers may clear the model through this setter.
     */
    public abstract void setAccountModel(@Nullable CardFlipFragment accountModel);

    /**
     * Convenience overload: it passes DataBindingUtil's default component and otherwise behaves
     * exactly like the two-argument inflate.
     */
    @NonNull
    public static AccountManagerItemBinding inflate(@NonNull
    LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountManagerItemBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    Object component) {
        // The parent is null and attachToParent is false, so the returned root has no layout
        // parent; the caller must add getRoot() to a container itself.
        return ((AccountManagerItemBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_account_manager_scene_b, null, false, component)));
    }
}
