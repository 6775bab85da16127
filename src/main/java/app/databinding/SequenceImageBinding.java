/*
 * Holds a static ImageView and a SequenceImageView for an image binding, with a bindable
 * TeamRosterObject.Player2 item. No setter is declared here, so sequenceItem stays null until a
 * subclass assigns it.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.TeamRosterObject;

import com.daltafen.ui.view.custom.SequenceImageView;

public abstract class SequenceImageBinding extends ViewDataBinding {

    @Bindable
    protected TeamRosterObject.Player2 sequenceItem;

    @Nullable
    public TeamRosterObject.Player2 getSequenceItem() {
      return sequenceItem;
    }

    @NonNull
    public final ImageView staticImage;

    @NonNull
    public final SequenceImageView sequenceImage;

    protected SequenceImageBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView staticImage, SequenceImageView sequenceImage
    ) {
        // localFieldCount sizes the base class's observer table before the two views are stored.
        super(bindingComponent, root, localFieldCount);
        this.staticImage = staticImage;
        this.sequenceImage = sequenceImage;
    }

}
