/*
 * Holds an ImageView, a TextView and a nested CheckedLabelBinding for an included layout. It also
 * holds a bindable SubtitledItemViewModel, which the subclass stores through setRowData and
 * getRowData returns, or null before it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SubtitledItemViewModel;

public abstract class ImageTextIncludeBinding extends ViewDataBinding {

    @Bindable
    protected SubtitledItemViewModel rowData;

    @Nullable
    public SubtitledItemViewModel getRowData() {
      return rowData;
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final CheckedLabelBinding progress;
    @NonNull
    public final TextView text;

    /**
     * The constructor's textView parameter is stored in the field named text; the other parameters
     * keep their names.
     */
    protected ImageTextIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
            CheckedLabelBinding progress, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progress = progress;
        this.text = textView;
    }

    public abstract void setRowData(@Nullable SubtitledItemViewModel data);
}
