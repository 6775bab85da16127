/*
 * Holds three text views for a stat row and three bindable strings for title, subtitle and value.
 * Each string has a getter and an abstract setter left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SeasonStatRowBinding extends ViewDataBinding {

    @Bindable
    protected String mTitleValue;

    @Nullable
    public String getTitleValue() {
      return mTitleValue;
    }
    @Bindable
    protected String mSubtitleValue;

    @Nullable
    public String getSubtitleValue() {
      return mSubtitleValue;
    }
    @Bindable
    protected String mValueText;

    @Nullable
    public String getValueText() {
      return mValueText;
    }
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;

    /**
     * The three TextView arguments share a type, so order matters: title, subtitle, then value.
     */
    protected SeasonStatRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
            TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Each setter takes a nullable string, so implementations must accept null.
     */
    public abstract void setTitleValue(@Nullable String titleValue);

    public abstract void setSubtitleValue(@Nullable String subtitleValue);

    public abstract void setValueText(@Nullable String valueText);
}
