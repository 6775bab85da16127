/*
 * Base binding for an item made of an ImageView, a Guideline, a CardView and a LinearLayout, bound
 * to one nullable ArenaMenuFields.ArenaMenuField. The constructor stores the four views, and a
 * concrete subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ArenaMenuFields;

public abstract class IconItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout container;

    /**
     * Null until a subclass assigns it, and getViewModel hands it back unchanged.
     */
    @Bindable
    protected ArenaMenuFields.ArenaMenuField viewModel;

    @Nullable
    public ArenaMenuFields.ArenaMenuField getViewModel() {
      return viewModel;
    }

    /**
     * Stores each view argument in its field after super takes the binding component, root and
     * local-field count. Each argument has a distinct type, so a misordered call fails to compile.
     */
    protected IconItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView image, Guideline guideline, CardView card,
                           LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.guideline = guideline;
        this.card = card;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable ArenaMenuFields.ArenaMenuField viewModel);
}
