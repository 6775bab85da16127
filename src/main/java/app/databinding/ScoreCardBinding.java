/*
 * Abstract binding for a score card layout. It holds six TextViews and two ImageViews as final
 * fields, stored in constructor order, plus a bindable GameEventViewModel read through
 * getViewModel.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.GameEventViewModel;

public abstract class ScoreCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView detail;

    @Bindable
    protected GameEventViewModel viewModel;

    /**
     * No setter is declared here, so the field is filled by subclass code; until then this returns
     * null.
     */
    @Nullable
    public GameEventViewModel getViewModel() {
      return viewModel;
    }

    /**
     * The eight views are stored unchanged in the order they arrive.
     */
    protected ScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, TextView time, ImageView thumbnail, TextView status, ImageView icon, TextView score, TextView detail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.thumbnail = thumbnail;
        this.status = status;
        this.icon = icon;
        this.score = score;
        this.detail = detail;
    }
}
