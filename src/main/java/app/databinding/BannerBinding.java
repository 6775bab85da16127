/*
 * Binds a PromotionImageViewModel to a two-view layout made of the root ConstraintLayout and an
 * image view. setViewModel or invalidateAll sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock. It then reads
 * viewModel.data.src with a null check at each step and passes the resulting string to
 * GSWBindingAdapters.loadImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding2.GSWBindingAdapters;

public class BannerBinding extends BannerBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 views of this layout into an array indexed by binding slot.
        // No included layouts or id-only views exist, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind pushes the initial image source, which
        // may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. It replaces the flags rather than ORing into them, and
            // the mask 0x3 in executeBindings covers it together with the view-model bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is handled and any other id returns false. Passing a wrong object
        // type for id 53 fails with ClassCastException at the cast.
        if (53 == variableId) {
            setViewModel((app.viewmodel.PromotionImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.PromotionImageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidViewModelDataSrc = null;
        app.model.PromotionImage androidViewModelData = null;
        app.viewmodel.PromotionImageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    androidViewModelData = viewModel.getData();
                }


                // A null view model and null data both leave the source null, and that null is
                // still passed to loadImage.
                if (androidViewModelData != null) {
                    // read viewModel.data.src
                    androidViewModelDataSrc = androidViewModelData.getSrc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            GSWBindingAdapters.loadImage(this.image, androidViewModelDataSrc, null, false, null, 0f);
        }
    }
}
