/*
 * Binds an EventDateTimeViewModel to a card with one image and three text views. setItem sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings reads the
 * item's labels and writes them to the views whenever either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.menu.EventDateTimeViewModel;

public class ItemCardBinding extends LabelCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the item changed and bit 2 a full rebind. The constructor's invalidateAll
     * replaces the initial value with 2.
     */
    private long dirtyFlags = -1L;

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the image, and 2 to 4 the title, subtitle and
        // caption texts. No includes or id lookups are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (53 == variableId) {
            this.setItem((EventDateTimeViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setItem(@Nullable EventDateTimeViewModel item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EventDateTimeViewModel value = this.item;
        String title = null;
        String caption;
        String subtitle;
        String imageUrl;
        // Mask 3 covers both bits. The primary label becomes the image URL, the tertiary label the
        // title, the secondary label the caption and the formatted date-time the subtitle.
        if ((dirtyFlags & 3L) != 0L && value != null) {
            subtitle = value.getFormattedDateTime();
            caption = value.getSecondaryLabel();
            title = value.getTertiaryLabel();
            imageUrl = value.getPrimaryLabel();
        } else {
            caption = null;
            subtitle = null;
            imageUrl = null;
        }

        // With neither bit pending, the views are left untouched.
        if ((dirtyFlags & 3L) != 0L) {
            GSWBindingAdapters.loadImage(this.imageView, imageUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.captionText, caption);
        }

    }
}
