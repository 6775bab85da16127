/*
 * Loads the Android cause URL of a MarchCauses.Cause into a single image view inside a
 * ConstraintLayout root. The constructor clears the view tags and calls invalidateAll. setItem, or
 * setVariable with id 15, stores the cause, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads the URL and passes it to loadImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.model.MarchCauses;

public class ImageBindingImpl extends ImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // There are no id-only views, so there is no slot map. mapBindings gets size 2, for the
        // root at slot 0 and the image at slot 1.
        sViewIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new item and bit 0x2 marks a full rebind from invalidateAll.
     */
    private long dirtyFlags = -1;
    public ImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }
    private ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((MarchCauses.Cause) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MarchCauses.Cause Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared under the lock. A setItem that arrives during
            // binding therefore sets fresh bits and requests another pass rather than being lost.
            this.dirtyFlags = 0;
        }
        // item.androidCauseUrl
        java.lang.String itemAndroidCauseUrl = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        app.model.MarchCauses.Cause item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null cause the URL stays null, and loadImage is still called with that
                // null URL.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    itemAndroidCauseUrl = item.getAndroidCauseURL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                GSWBindingAdapters.loadImage(this.imageView, itemAndroidCauseUrl, null, false, null, 0.0f);
        }
    }
}
