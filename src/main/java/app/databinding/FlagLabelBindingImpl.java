/*
 * Binds an ImageView that is itself the layout root to two variables: flag decides visibility, and
 * label is handed to loadImage as the image source. Each setter sets its own dirty bit (flag 0x1,
 * label 0x2) and requests a rebind, while invalidateAll sets 0x4. executeBindings then touches
 * only what changed: visibility under mask 0x5 and the image under mask 0x6. As a result, toggling
 * flag does not reload the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;

public class FlagLabelBindingImpl extends FlagLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.ImageView imageView;

    private long dirtyFlags = -1;

    public FlagLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private FlagLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks used in executeBindings, so a full invalidation
            // refreshes visibility and image alike.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 56 is the flag variable and 42 the label; other ids return false. A value of the wrong
        // type throws ClassCastException in the cast, while null passes through.
        if (56 == variableId) {
            setFlag((Boolean) variable);
        } else if (42 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.flag = Flag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean flag = this.flag;
        java.lang.String label = this.label;
        boolean flagBoolean = false;
        int flagViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // read safeUnbox(flag)
            flagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0x5L) != 0) {
                if (flagBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read flag ? View.VISIBLE : View.INVISIBLE
            flagViewVISIBLEViewINVISIBLE = flagBoolean ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView.setVisibility(flagViewVISIBLEViewINVISIBLE);
        }
        // Example: after only setLabel, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so visibility is left
        // alone, while 0x2 & 0x6 is nonzero, so the image is reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            GSWBindingAdapters.loadImage(this.imageView, label, null, false, null, 0f);
        }
    }
}
