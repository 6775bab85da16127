package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TextPairBinding4: the views that TextPairBinding4 binds, and its variables.
 */
public abstract class TeamLeaderTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final android.widget.TextView subtitleView;

    @Bindable
    protected String valueText;

    @Bindable
    protected String subtitleValue;

    @Bindable
    protected String titleValue;

    protected TeamLeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView titleView,
        android.widget.TextView valueView,
        android.widget.TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitleValue(@Nullable String valueText);

    public abstract void setSubtitleValue(@Nullable String subtitleValue);

    public abstract void setValueText(@Nullable String titleValue);
}
