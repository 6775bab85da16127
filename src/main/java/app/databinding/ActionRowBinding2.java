package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with three views and no layout variables.
 */
public abstract class ActionRowBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView label;

    /**
     * i2 is the observable slot count passed to ViewDataBinding. Views arrive as button,
     * container, label.
     */
    protected ActionRowBinding2(Object obj, View view, int i2, AppCompatButton appCompatButton, LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, i2);
        this.button = appCompatButton;
        this.container = linearLayout;
        this.label = appCompatTextView;
    }
}
