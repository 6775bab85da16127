/*
 * Declares the view handles and two bindable view-model slots for a layout that has a two-button
 * radio group, three lists and a divider. A subclass supplies the views through the constructor
 * and implements both setters. The views are fixed once built, while options and filter stay null
 * until their setters run, so layout expressions that read them must handle null.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BoxScoreViewModel;
import app.viewmodel.GameTrackerViewModel2;

public abstract class FilterOptionsBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton firstOption;
    @NonNull
    public final RadioButton secondOption;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final View divider;
    /**
     * Holds the value given to setOptions; the field is protected so the implementing subclass can
     * write it before it notifies the layout.
     */
    @Bindable
    protected GameTrackerViewModel2 options;

    @Nullable
    public GameTrackerViewModel2 getOptions() {
      return options;
    }
    @Bindable
    protected BoxScoreViewModel filter;

    @Nullable
    public BoxScoreViewModel getFilter() {
      return filter;
    }

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
     * each view argument is stored exactly as given.
     */
    protected FilterOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RadioButton firstOption, RadioButton secondOption,
                                   RecyclerView firstList, RecyclerView secondList,
                                   RecyclerView thirdList, RadioGroup optionGroup, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.optionGroup = optionGroup;
        this.divider = divider;
    }

    public abstract void setOptions(@Nullable GameTrackerViewModel2 Options);

    public abstract void setFilter(@Nullable BoxScoreViewModel Filter);
}
