/*
 * Base binding for a tray layout made of header, body and footer ConstraintLayouts, a RecyclerView
 * list, an action button and several text and image views. It carries two independent bindable
 * variables, a PrideStepsViewModel and a BottomSheetToggler named item. Each has a getter here and
 * an abstract setter that a concrete subclass must implement. The constructor only stores the
 * twelve views, and nothing in this class reads either variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.BottomSheetToggler;
import app.viewmodel.PrideStepsViewModel;

public abstract class DonationTrayBindingBase extends ViewDataBinding {

    /**
     * Stays null until a subclass assigns it, so getViewModel may return null.
     */
    @Bindable
    protected PrideStepsViewModel viewModel;

    @Nullable
    public PrideStepsViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Kept separate from viewModel, so either one can be set or cleared without touching the
     * other; it is also null until a subclass sets it.
     */
    @Bindable
    protected BottomSheetToggler item;

    @Nullable
    public BottomSheetToggler getItem() {
      return item;
    }

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout topRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View spacer;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerText;

    /**
     * The twelve view arguments are matched to fields purely by position. Swapping two of the same
     * type, such as the ConstraintLayouts or the TextViews, would still compile but would store
     * the wrong view.
     */
    protected DonationTrayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, ConstraintLayout topRow, TextView titleText, ImageView arrowIcon,
        ConstraintLayout headerLayout, ConstraintLayout bodyLayout, RecyclerView itemList,
        View spacer, Button actionButton, TextView subtitleText, ConstraintLayout footerLayout,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.topRow = topRow;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.itemList = itemList;
        this.spacer = spacer;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable PrideStepsViewModel viewModel);

    public abstract void setItem(@Nullable BottomSheetToggler item);
}
