/*
 * Base type for a stat leader row. It holds six views fixed at construction: title, icon,
 * subtitle, label, divider and detail. It also keeps three bindable values, the leader stats, an
 * enabled flag and a click listener, each null until assigned. Only getters are declared here, so
 * each value is read back exactly as it was last stored.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.StatLeaders;

public abstract class TeamLeaderPointsBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView detail;

    @Bindable
    protected StatLeaders.BaseLeader mStats;

    @Nullable
    public StatLeaders.BaseLeader getStats() {
      return mStats;
    }

    /**
     * Boxed Boolean, so an unset state reads as null rather than false.
     */
    @Bindable
    protected Boolean mEnabled;

    @Nullable
    public Boolean getEnabled() {
      return mEnabled;
    }

    @Bindable
    protected View.OnClickListener mClickListener;

    @Nullable
    public View.OnClickListener getClickListener() {
      return mClickListener;
    }

    protected TeamLeaderPointsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, TextView subtitle, TextView label, View divider, TextView detail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.label = label;
        this.divider = divider;
        this.detail = detail;
    }
}
