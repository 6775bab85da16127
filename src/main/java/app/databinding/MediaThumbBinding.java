/*
 * Declares the views of an image item, namely a check image, a media image, a constraint layout
 * and a name text, plus one bindable ViewItemViewModel. Subclasses pass the four views to the
 * constructor in the order of its parameters and implement the setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CheckImageBinding: the views that CheckImageBinding binds, and its variables.
 */
public abstract class MediaThumbBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgCheck;
    @NonNull
    public final android.widget.ImageView mediaImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout checkImage;
    @NonNull
    public final android.widget.TextView nameText;

    @Bindable
    protected app.viewmodel.ViewItemViewModel mediaItem;

    @Nullable
    public app.viewmodel.ViewItemViewModel getMediaItem() {
      return mediaItem;
    }

    protected MediaThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgCheck,
        android.widget.ImageView mediaImage,
        androidx.constraintlayout.widget.ConstraintLayout checkImage,
        android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCheck = imgCheck;
        this.mediaImage = mediaImage;
        this.checkImage = checkImage;
        this.nameText = nameText;
    }

    /**
     * The setter is named setViewModel, while the field and the getter use mediaItem, so callers
     * must look for it under this name.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.ViewItemViewModel mediaItem);
}
