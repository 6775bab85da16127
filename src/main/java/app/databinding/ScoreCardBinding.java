package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.GameEventViewModel;

/**
 * Abstract binding for the score card, with eight views and one variable, viewModel.
 */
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

    @Nullable
    public GameEventViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Arguments are positional. thumbnail is the first ImageView and icon the second, and the six
     * TextViews follow field order. A swap between views of the same type still compiles but binds
     * the wrong views.
     */
    protected ScoreCardBinding(Object obj, View view, int i2, TextView textView, TextView textView2, TextView textView3, ImageView imageView, TextView textView4, ImageView imageView2, TextView textView5, TextView textView6) {
        super(obj, view, i2);
        this.title = textView;
        this.subtitle = textView2;
        this.time = textView3;
        this.thumbnail = imageView;
        this.status = textView4;
        this.icon = imageView2;
        this.score = textView5;
        this.detail = textView6;
    }
}
