/*
 * Binds a SubtitledItemViewModel's ImageModule to a row with one image and one title. setViewModel
 * sets dirty bit 1 and invalidateAll sets bit 2. executeBindings reads the module's title and
 * source URL and writes them when either bit is pending.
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
import app.model.ImageModule;
import app.viewmodel.SubtitledItemViewModel;

public class ItemRowBinding extends ImageOnlyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 2; the base constructor receives only the image from slot 1.
     */
    @NonNull
    private final TextView titleText;
    /**
     * Bit 1 means the view model changed and bit 2 a full rebind. The constructor's invalidateAll
     * resets the value to 2.
     */
    private long dirtyFlags = -1L;

    public ItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image and the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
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
            this.setViewModel((SubtitledItemViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stores the view model in the inherited state field, sets bit 1, notifies property 53 and
     * schedules a rebind.
     */
    public void setViewModel(@Nullable SubtitledItemViewModel viewModel) {
        this.state = viewModel;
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

        SubtitledItemViewModel state = this.state;
        String title = null;
        String imageUrl;
        // A null view model or a null item leaves both the title and the URL null. The title is
        // then cleared and loadImage receives a null URL.
        if ((dirtyFlags & 3L) != 0L) {
            ImageModule item = state != null ? state.getItem() : null;
            if (item != null) {
                title = item.getTitle();
                imageUrl = item.getSrc();
            } else {
                imageUrl = null;
            }
        } else {
            imageUrl = null;
        }

        // Writes only when bit 1 or bit 2 was pending, since mask 3 = 1 | 2.
        if ((dirtyFlags & 3L) != 0L) {
            GSWBindingAdapters.loadImage(this.imageView, imageUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }
}
