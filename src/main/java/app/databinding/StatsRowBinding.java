/*
 * Abstract binding base holding three non-null TextViews (label, value and unit), fixed in the
 * constructor, and a nullable bindable FoodPassViewModel item with a getter. It declares no
 * abstract setter, so how the item gets set is left entirely to subclasses.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.FoodPassViewModel;

public abstract class StatsRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView unitView;
    @Bindable
    protected FoodPassViewModel item;

    @Nullable
    public FoodPassViewModel getItem() {
      return item;
    }

    protected StatsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView, TextView valueView, TextView unitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.unitView = unitView;
    }
}
