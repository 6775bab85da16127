/*
 * Abstract binding for a row showing a stat leader. It keeps four text views, an icon and a
 * divider as final fields, and three bindable variables (a BaseLeader, a selected flag and a click
 * listener), each with a nullable getter.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.StatLeaders.BaseLeader;

public abstract class ScoreRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView badge;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView value;

    @Bindable
    protected BaseLeader leader;

    @Nullable
    public BaseLeader getLeader() {
      return leader;
    }

    /**
     * A boxed Boolean, so the getter can return null as well as true or false.
     */
    @Bindable
    protected Boolean selected;

    @Nullable
    public Boolean getSelected() {
      return selected;
    }

    /**
     * Held as a bindable variable; the row is handed its click behaviour through this field rather
     * than wiring one itself.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    @Nullable
    public View.OnClickListener getClickListener() {
      return clickListener;
    }

    protected ScoreRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, TextView subtitle, TextView badge, View divider, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.badge = badge;
        this.divider = divider;
        this.value = value;
    }
}
