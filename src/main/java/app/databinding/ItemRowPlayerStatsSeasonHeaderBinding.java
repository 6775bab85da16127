/*
 * Abstract binding for the header above the stat rows, keeping the season and career strings in
 * protected fields that a subclass's setters fill and the getters return as stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_row_player_stats_season_header layout's binding: the season and career values
 * above the stat rows.
 */
public abstract class ItemRowPlayerStatsSeasonHeaderBinding extends ViewDataBinding {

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
    protected ItemRowPlayerStatsSeasonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSeasonValue(@Nullable String seasonValue);

    public abstract void setCareerValue(@Nullable String careerValue);
}
