/*
 * Base binding for an information screen. It keeps a ConstraintLayout, three images, a title, a
 * body text and a RecyclerView list, along with a ChaseInfoViewModel and a ChaseInfoState. The
 * constructor fixes the view references for the binding's life. A subclass implements setState and
 * setViewModel to fill the two protected fields that the getters return.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.ChaseInfoState;

import com.daltafen.ui.viewmodel.ChaseInfoViewModel;

public abstract class ChaseInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final RecyclerView list;
    /**
     * Null until setViewModel is implemented to store into it; getViewModel returns it directly.
     */
    @Bindable
    protected ChaseInfoViewModel mViewModel;

    @Nullable
    public ChaseInfoViewModel getViewModel() {
      return mViewModel;
    }
    /**
     * Holds the ChaseInfoState given to setState; getState reads nothing else.
     */
    @Bindable
    protected ChaseInfoState mState;

    @Nullable
    public ChaseInfoState getState() {
      return mState;
    }

    /**
     * The seven views are stored once in final fields, and the first three arguments go to
     * ViewDataBinding unchanged.
     */
    protected ChaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView logoImage, ImageView iconImage, ImageView arrowImage,
        TextView titleText, AppCompatTextView bodyText, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.list = list;
    }

    /**
     * The argument may be null, and getState then reads null as well.
     */
    public abstract void setState(@Nullable ChaseInfoState state);

    public abstract void setViewModel(@Nullable ChaseInfoViewModel viewModel);
}
