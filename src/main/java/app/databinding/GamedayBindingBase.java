/*
 * Holds a game-day layout's views and one bindable variable, mViewModel, for a subclass to fill
 * and bind. The subclass passes eight views in a fixed order to the protected constructor, which
 * keeps each in a final field, and it implements setViewModel to store a GameDayViewModel and
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GamedayBinding: the views that GamedayBinding binds, and its variables.
 */
public abstract class GamedayBindingBase extends ViewDataBinding {

    /**
     * ConstraintLayout does not draw a Guideline. It only serves as a line that other views are
     * positioned against.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineMiddle;
    /**
     * The four button fields are typed as plain View, so only View methods such as
     * setOnClickListener are available on them without a cast.
     */
    @NonNull
    public final android.view.View homeGameDayArenaButton;
    @NonNull
    public final android.view.View homeGameDayFoodButton;
    @NonNull
    public final android.view.View homeGameDayRetailButton;
    @NonNull
    public final android.view.View homeGameDayTransitButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView homeGamedayGetYou;
    @NonNull
    public final android.widget.TextView homeGamedayReady;

    @Bindable
    protected app.viewmodel.GameDayViewModel mViewModel;

    /**
     * Returns the stored field as it is, which is null until setViewModel assigns it. The field
     * keeps an m prefix that the getter and setter names drop.
     */
    @Nullable
    public app.viewmodel.GameDayViewModel getViewModel() {
      return mViewModel;
    }

    protected GamedayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Guideline guidelineMiddle,
        android.view.View homeGameDayArenaButton,
        android.view.View homeGameDayFoodButton,
        android.view.View homeGameDayRetailButton,
        android.view.View homeGameDayTransitButton,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.TextView homeGamedayGetYou,
        android.widget.TextView homeGamedayReady) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineMiddle = guidelineMiddle;
        this.homeGameDayArenaButton = homeGameDayArenaButton;
        this.homeGameDayFoodButton = homeGameDayFoodButton;
        this.homeGameDayRetailButton = homeGameDayRetailButton;
        this.homeGameDayTransitButton = homeGameDayTransitButton;
        this.rootLayout = rootLayout;
        this.homeGamedayGetYou = homeGamedayGetYou;
        this.homeGamedayReady = homeGamedayReady;
    }

    public abstract void setViewModel(@Nullable app.viewmodel.GameDayViewModel mViewModel);
}
