/*
 * Exposes an icon and three text views (title, subtitle and detail) from one layout, and one
 * bindable PlayByPlayViewModel. The subclass stores the model through setInfoData, and getInfoData
 * returns it, or null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlayByPlayViewModel;

public abstract class InfoBinding extends ViewDataBinding {

    @Bindable
    protected PlayByPlayViewModel infoData;

    @Nullable
    public PlayByPlayViewModel getInfoData() {
      return infoData;
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView detail;

    /**
     * ViewDataBinding is initialised first with the binding component, root and local field count,
     * and then the four views are stored.
     */
    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title,
            TextView subtitle, TextView detail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    public abstract void setInfoData(@Nullable PlayByPlayViewModel viewModel);
}
