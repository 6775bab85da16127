/*
 * Abstract binding for one stat row that keeps three nullable strings, the label, season value and
 * career value, in protected fields; a subclass's setters store into them and schedule the rebind,
 * while the getters here only return the stored value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_row_player_stats_season layout's binding: one stat row with its label, season
 * value and career value.
 */
public abstract class ItemRowPlayerStatsSeasonBinding extends ViewDataBinding {

    @Bindable
    protected String mLabel;

    @Nullable
    public String getLabel() {
      return mLabel;
    }
    @Bindable
    protected String mSeasonValue;

    @Nullable
    public String getSeasonValue() {
      return mSeasonValue;
    }
    @Bindable
    protected String mCareerValue;

    @Nullable
    public String getCareerValue() {
      return mCareerValue;
    }

    /**
     * The field count goes straight to ViewDataBinding; the shown subclass passes 0.
     */
    protected ItemRowPlayerStatsSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setSeasonValue(@Nullable String seasonValue);

    public abstract void setCareerValue(@Nullable String careerValue);
}
