/*
 * Holds typed references to the views of an info screen, including a RecyclerView list, two
 * guidelines and four dividers. It also holds two bindable inputs, a HeaderState and a
 * ChaseInfoViewModel. The constructor fills the view fields once and none is reassigned. Each
 * input is stored through an abstract setter that a subclass implements and read through a getter
 * that returns null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.HeaderState;
import com.daltafen.ui.viewmodel.ChaseInfoViewModel;

public abstract class FragmentChaseInfoBinding extends ViewDataBinding {

    /**
     * Null until setHeaderState runs; getHeaderState returns it as stored.
     */
    @Bindable
    protected HeaderState mHeaderState;

    @Nullable
    public HeaderState getHeaderState() {
      return mHeaderState;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    /**
     * Only the reference is held here; the list shows no rows until an adapter and a layout
     * manager are attached to it.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @Bindable
    protected ChaseInfoViewModel mChaseInfoViewModel;

    @Nullable
    public ChaseInfoViewModel getChaseInfoViewModel() {
      return mChaseInfoViewModel;
    }

    /**
     * Several arguments share a type (four Views, three ImageViews, three TextViews, two
     * Guidelines), so a swapped pair compiles but binds each field to the other view.
     */
    protected FragmentChaseInfoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Guideline startGuideline, Guideline endGuideline, TextView titleText, ImageView logoImage, TextView subtitleText, ImageView iconImage, ImageView arrowImage, RecyclerView itemList, AppCompatTextView actionText, TextView footerText, View divider1, View divider2, View divider3, View divider4) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.itemList = itemList;
        this.actionText = actionText;
        this.footerText = footerText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    public abstract void setHeaderState(@Nullable HeaderState viewState);

    /**
     * Parameter type matches mChaseInfoViewModel, the field that getChaseInfoViewModel reads.
     */
    public abstract void setChaseInfoViewModel(@Nullable ChaseInfoViewModel viewModel);
}
