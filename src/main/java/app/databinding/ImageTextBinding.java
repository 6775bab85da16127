/*
 * Pairs one ImageView and one TextView with a SubtitledItemViewModel; the views are fixed at
 * construction and the model is exposed read-only.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SubtitledItemViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Protected with no setter declared in this class, so only code within this hierarchy or
     * package can assign it.
     */
    @Bindable
    protected SubtitledItemViewModel detailModel;

    @Nullable
    public SubtitledItemViewModel getDetailModel() {
      // Returns the field as stored, which is null until something assigns a model.
      return detailModel;
    }

    protected ImageTextBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    ImageView imageView, @NonNull
    TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
