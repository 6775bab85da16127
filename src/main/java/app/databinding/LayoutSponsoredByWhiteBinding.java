/*
 * Drives a single ImageView, which is also the layout root, from two variables. checked sets its
 * visibility and label is loaded as an image. Each setter ORs in its own bit, notifies with its id
 * and requests a rebind. executeBindings snapshots the flags, clears them under the lock, and
 * updates only the properties whose bit or the full-invalidate bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;

/**
 * Binding of layout_sponsored_by_white, the sponsor logo that the article and sponsored image
 * layouts include: checked shows the logo (otherwise it keeps its space, invisible), label is the
 * logo's image URL. The white twin of FlagLabelBindingImpl, which binds layout_sponsored_by.
 */
public class LayoutSponsoredByWhiteBinding extends CheckedLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.ImageView imageView;

    // 0x1 checked, 0x2 label, 0x4 full invalidate
    private long dirtyFlags = -1;

    public LayoutSponsoredByWhiteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the ImageView, which is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private LayoutSponsoredByWhiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 lies inside both masks in executeBindings, so the first pass sets
            // visibility and loads the image.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 56 is visible (checked here) and 42 sponsorUrl (label), as the mapper's BR keys name them.
        if (56 == variableId) {
            // A non-Boolean value fails this cast with ClassCastException.
            setChecked((Boolean) variable);
        } else if (42 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x5 is checked or invalidate. safeUnbox turns a null checked into false, giving
        // INVISIBLE. For example, setChecked(true) leaves the flags at 0x1: 0x1 & 0x5 is nonzero
        // and 0x1 & 0x6 is zero, so only the visibility changes.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setVisibility(ViewDataBinding.safeUnbox(checked) ? View.VISIBLE : View.INVISIBLE);
        }
        // Mask 0x6 is label or invalidate, so a label change alone reloads the image without
        // touching visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            GSWBindingAdapters.loadImage(this.imageView, label, null, false, null, 0f);
        }
    }
}
