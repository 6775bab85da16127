/*
 * Declares the views of a roster row and the bindable player model they show, and leaves setPlayer
 * for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ViewItemViewModel;

public abstract class ItemRowTeamRosterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Marked bindable so changes can be announced with notifyPropertyChanged; getPlayerModel
     * returns it as last assigned, and null before any assignment.
     */
    @Bindable
    protected ViewItemViewModel playerModel;

    @Nullable
    public ViewItemViewModel getPlayerModel() {
      return playerModel;
    }

    /**
     * Stores the view references it is handed; _localFieldCount passes on the number of observable
     * slots the subclass registers.
     */
    protected ItemRowTeamRosterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView rightImage, ConstraintLayout container, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setPlayer(@Nullable ViewItemViewModel player);
}
