/*
 * Drives one view's visibility from a nullable Boolean. setLoading stores the value, sets bit 0x1
 * and requests a rebind. executeBindings copies and clears the flags under the lock, then writes
 * visibility only when bit 0x1 or 0x2 was pending. The layout maps two slots: the FrameLayout root
 * at 0, which becomes progressContainer, and the ProgressBar at 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

/**
 * Binding of the loader_screen layout: the root progress container shows while loading is true
 * and is gone otherwise. Dirty bits: 0x1 loading, 0x2 full invalidation.
 */
public class LoadingBindingImpl extends LoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    private long mDirtyFlags = -1L;

    public LoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the ProgressBar first and the root container second, so the slots are
        // passed as 1 then 0.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The mapper's BR names hold no "loading"; the including bindings call setLoading.
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // Stores the value without checking it; null is allowed here and is treated as false when
        // bound.
        this.loadingFlag = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Taking a snapshot and zeroing inside the lock means a setLoading that arrives during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = loadingFlag;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so setLoading(null) and setLoading(false) both give
            // GONE, and only true gives VISIBLE.
            this.progressContainer.setVisibility(safeUnbox(loading) ? View.VISIBLE : View.GONE);
        }
    }
}
