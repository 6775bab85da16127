/*
 * Declares a binding with a single custom text view and a bindable StringResource, and leaves
 * setStats to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.custom.GSWTransparentTextView;

import app.ui.StringResource;

public abstract class StatsLabelBinding extends ViewDataBinding {

    @NonNull
    public final GSWTransparentTextView statsLabel;
    /**
     * A StringResource rather than a String, so turning it into text needs a Context at bind time;
     * getStatsModel returns it as last assigned.
     */
    @Bindable
    protected StringResource statsModel;

    @Nullable
    public StringResource getStatsModel() {
      return statsModel;
    }

    protected StatsLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, GSWTransparentTextView statsLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statsLabel = statsLabel;
    }

    public abstract void setStats(@Nullable StringResource stats);
}
