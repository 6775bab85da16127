/*
 * Exposes three TextViews of a layout as final fields set once at construction; no variable is
 * bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    protected ThreeTextBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    TextView textOne, @NonNull
    TextView textTwo, @NonNull
    TextView textThree) {
        // The base constructor runs first; the three TextViews are then stored in argument order,
        // so swapping two arguments compiles but binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
