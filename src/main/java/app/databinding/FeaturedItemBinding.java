/*
 * Keeps the views of a featured item row (a guideline, an image, three text views and a divider)
 * together with two bindable inputs, a Fact item and a featured flag, which a concrete subclass
 * turns into view state. Both getters return whatever was last stored, so they are null until the
 * subclass assigns a value.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.TeamAboutObject;

public abstract class FeaturedItemBinding extends ViewDataBinding {

    @Bindable
    protected TeamAboutObject.Fact itemViewModel;

    @Nullable
    public TeamAboutObject.Fact getItemViewModel() {
      return itemViewModel;
    }

    /**
     * This is a boxed Boolean, so null is a separate state from false, and code that unboxes it
     * has to handle null.
     */
    @Bindable
    protected Boolean isFeatured;

    @Nullable
    public Boolean getIsFeatured() {
      return isFeatured;
    }

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Three TextView parameters come in a row (title, subtitle, price), so a caller that swaps two
     * of them still compiles but fills the wrong view.
     */
    protected FeaturedItemBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  Guideline guideline,
                                  ImageView image,
                                  TextView titleText,
                                  TextView subtitleText,
                                  TextView priceText,
                                  View divider) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.divider = divider;
    }

}
