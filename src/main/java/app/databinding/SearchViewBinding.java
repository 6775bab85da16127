/*
 * Holds the views of a search bar layout (a root ConstraintLayout with an edit text and a clear
 * button) and binds no variables or observable data, so a binding pass only clears its dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchViewBinding extends GswSearchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.gsw_search_edit_text, 1);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.gsw_search_view_clear_button, 2);
    }

    public SearchViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, exposed as searchLayout, and 1 and 2 are the edit
        // text and clear button, located through their ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the absence of LiveData slots, which is also why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.searchLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything; no variable reaches the views.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        // Only clears the flag left by invalidateAll, which turns hasPendingBindings false; no
        // view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
