/*
 * Abstract base for a statistics row binding. It keeps three non-null TextViews for title,
 * subtitle and value, assigned once in the constructor, plus four nullable bindable values (three
 * strings and a highlighted flag) with getters. Subclasses must implement the four setters, which
 * are how those values change.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowStatisticsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @Bindable
    protected String primaryText;

    @Nullable
    public String getPrimaryText() {
      return primaryText;
    }
    @Bindable
    protected String secondaryText;

    @Nullable
    public String getSecondaryText() {
      return secondaryText;
    }
    @Bindable
    protected String tertiaryText;

    @Nullable
    public String getTertiaryText() {
      return tertiaryText;
    }
    @Bindable
    protected Boolean highlighted;

    @Nullable
    public Boolean getHighlighted() {
      return highlighted;
    }

    /**
     * The views are supplied by the subclass after layout mapping; the binding component, root and
     * local field count go to ViewDataBinding unchanged.
     */
    protected ItemRowStatisticsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
    public abstract void setPrimaryText(@Nullable String primaryText);
    public abstract void setSecondaryText(@Nullable String secondaryText);
    public abstract void setTertiaryText(@Nullable String tertiaryText);
    public abstract void setHighlighted(@Nullable Boolean highlighted);
}
