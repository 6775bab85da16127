/*
 * Holds a statistics layout made of fourteen ItemDetailBinding children and four plain views
 * (title, value, footer and a divider), plus a bindable GameStatisticsViewModel. A concrete
 * subclass passes every view and child binding in through the constructor and implements
 * setMatchup; the getter only returns the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.GameStatisticsViewModel;

public abstract class ItemGameTrackerTeamStatsBindingBase extends ViewDataBinding {
    /**
     * Each ItemDetailBinding field is a binding object for a nested row, not a view; that row's
     * views are reached through the child binding's own fields.
     */
    @NonNull
    public final ItemDetailBinding primaryItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ItemDetailBinding secondaryItem;

    @NonNull
    public final ItemDetailBinding tertiaryItem;

    @NonNull
    public final View divider;

    @NonNull
    public final ItemDetailBinding quaternaryItem;

    @NonNull
    public final ItemDetailBinding quinaryItem;

    @NonNull
    public final ItemDetailBinding senaryItem;

    @NonNull
    public final ItemDetailBinding septenaryItem;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ItemDetailBinding octonaryItem;

    @NonNull
    public final ItemDetailBinding nonaryItem;

    @NonNull
    public final ItemDetailBinding denaryItem;

    @NonNull
    public final ItemDetailBinding undenaryItem;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ItemDetailBinding duodenaryItem;

    @NonNull
    public final ItemDetailBinding tredenaryItem;

    @NonNull
    public final ItemDetailBinding quattuordenaryItem;

    /**
     * Starts null, so getMatchup returns null until a subclass assigns it.
     */
    @Bindable
    protected GameStatisticsViewModel matchup;

    @Nullable
    public GameStatisticsViewModel getMatchup() {
      return matchup;
    }

    /**
     * Parameters interleave the plain views among the child bindings rather than grouping them. A
     * subclass must match this order exactly, because many neighbours share a type and a swap
     * would still compile.
     */
    protected ItemGameTrackerTeamStatsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ItemDetailBinding primaryItem, TextView titleText, ItemDetailBinding secondaryItem,
            ItemDetailBinding tertiaryItem, View divider, ItemDetailBinding quaternaryItem,
            ItemDetailBinding quinaryItem, ItemDetailBinding senaryItem,
            ItemDetailBinding septenaryItem, TextView valueText, ItemDetailBinding octonaryItem,
            ItemDetailBinding nonaryItem, ItemDetailBinding denaryItem,
            ItemDetailBinding undenaryItem, TextView footerText, ItemDetailBinding duodenaryItem,
            ItemDetailBinding tredenaryItem, ItemDetailBinding quattuordenaryItem) {
        // The base records the component, the root and the observed-field count before the
        // eighteen references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryItem = primaryItem;
        this.titleText = titleText;
        this.secondaryItem = secondaryItem;
        this.tertiaryItem = tertiaryItem;
        this.divider = divider;
        this.quaternaryItem = quaternaryItem;
        this.quinaryItem = quinaryItem;
        this.senaryItem = senaryItem;
        this.septenaryItem = septenaryItem;
        this.valueText = valueText;
        this.octonaryItem = octonaryItem;
        this.nonaryItem = nonaryItem;
        this.denaryItem = denaryItem;
        this.undenaryItem = undenaryItem;
        this.footerText = footerText;
        this.duodenaryItem = duodenaryItem;
        this.tredenaryItem = tredenaryItem;
        this.quattuordenaryItem = quattuordenaryItem;
    }

    public abstract void setMatchup(@Nullable GameStatisticsViewModel matchup);
}
