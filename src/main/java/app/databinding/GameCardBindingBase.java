/*
 * Holds the seven views of a leader card and one bindable variable, viewModel, for a subclass to
 * fill. The subclass passes the views by position to the protected constructor, which stores each
 * in a final field, and it implements setViewModel to store the item and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GameCardBindingImpl: the views that GameCardBindingImpl binds, and its variables.
 */
public abstract class GameCardBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final android.widget.TextView subTitleText;
    @NonNull
    public final android.widget.ImageView playerImage;
    @NonNull
    public final android.widget.TextView playerNameText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View underlineTeamLeaderAssists;
    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Stays null until setViewModel stores a value, and getViewModel returns whatever is held,
     * with no fallback.
     */
    @Bindable
    protected app.viewmodel.BaseLeaderItem viewModel;

    @Nullable
    public app.viewmodel.BaseLeaderItem getViewModel() {
      return viewModel;
    }

    /**
     * Views are matched by position, not by name. The four TextView parameters are interchangeable
     * at compile time, so swapping two of them stores the wrong view.
     */
    protected GameCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout cardLayout,
        android.widget.TextView subTitleText,
        android.widget.ImageView playerImage,
        android.widget.TextView playerNameText,
        android.widget.TextView titleText,
        android.view.View underlineTeamLeaderAssists,
        android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.subTitleText = subTitleText;
        this.playerImage = playerImage;
        this.playerNameText = playerNameText;
        this.titleText = titleText;
        this.underlineTeamLeaderAssists = underlineTeamLeaderAssists;
        this.valueText = valueText;
    }

    public abstract void setViewModel(@Nullable app.viewmodel.BaseLeaderItem viewModel);
}
