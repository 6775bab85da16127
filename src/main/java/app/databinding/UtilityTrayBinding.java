/*
 * Abstract binding base for a tray layout with a list, two images, two text views, a button and a
 * divider. It holds two bindable variables, a UtilityTrayViewModel and a DetailViewModel item, and
 * declares getters only. The view references are fixed once a subclass passes them to the
 * constructor.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.DetailViewModel;
import com.daltafen.ui.viewmodel.UtilityTrayViewModel;

public abstract class UtilityTrayBinding extends ViewDataBinding {
    @Bindable
     protected UtilityTrayViewModel mViewModel;

    @Nullable
    public UtilityTrayViewModel getViewModel() {
      return mViewModel;
    }
    @Bindable
     protected DetailViewModel mItem;

    @Nullable
    public DetailViewModel getItem() {
      return mItem;
    }
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    /**
     * The parameter order (list, leftImage, rightImage, subtitleText, actionButton, titleText,
     * divider) differs from the field order, so a subclass must pass views in this order.
     */
    protected UtilityTrayBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, ImageView leftImage, ImageView rightImage, TextView subtitleText, Button actionButton, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.divider = divider;
    }
}
