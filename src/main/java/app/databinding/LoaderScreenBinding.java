/*
 * Binds a layout that holds one included loader layout and no variables of its own. Construction
 * maps two slots, links the included binding, and calls invalidateAll; the first executeBindings
 * then turns the included loader's loading state on and runs its bindings. Later passes only
 * forward to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class LoaderScreenBinding extends PlainViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final LoadingBinding loaderScreen;

    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // The binding array has two slots: the root in slot 0 includes the loader layout stored in
        // slot 1; no views are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"loader_screen"}, new int[]{1}, new int[]{R.layout.loader_screen});
        sViewsWithIds = null;
    }

    public LoaderScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoaderScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields: nothing is observed, which is why onFieldChange handles no ids.
        super(bindingComponent, root, 0
        );
        this.loaderScreen = (LoadingBinding) bindings[1];
        setContainedBinding(this.loaderScreen);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; it is set only here, so the loading call below runs
                // only after an invalidation.
                mDirtyFlags = 0x1L;
        }
        loaderScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderScreen.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The included binding receives a constant true; its own bindings then apply it.
            this.loaderScreen.setLoading(true);
        }
        // Runs the included binding on every pass, whether or not this binding's own bit was set.
        executeBindingsOn(loaderScreen);
    }
}
