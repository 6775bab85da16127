/*
 * Locates the fifteen slot views through their resource ids and passes them up to the base class.
 * It keeps the dirty-flag cycle of a binding even though there is nothing to bind. Construction
 * schedules a first pass through invalidateAll, and every pass only resets the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

/**
 * Binds item_collections_news: three news entries, each a container with an image, a date, a title
 * and a subtitle. The layout has no variables; ArticleVideoModuleViewHolder fills the views itself.
 */
public class AbstractArticleListBindingImpl extends AbstractArticleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its index in the array that mapBindings fills; index 0 is
     * left for the root LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateText1, 1);
        sViewsWithIds.put(R.id.dateText2, 2);
        sViewsWithIds.put(R.id.dateText3, 3);
        sViewsWithIds.put(R.id.titleText1, 4);
        sViewsWithIds.put(R.id.titleText2, 5);
        sViewsWithIds.put(R.id.titleText3, 6);
        sViewsWithIds.put(R.id.subtitleText1, 7);
        sViewsWithIds.put(R.id.subtitleText2, 8);
        sViewsWithIds.put(R.id.subtitleText3, 9);
        sViewsWithIds.put(R.id.image1, 10);
        sViewsWithIds.put(R.id.image2, 11);
        sViewsWithIds.put(R.id.image3, 12);
        sViewsWithIds.put(R.id.container1, 13);
        sViewsWithIds.put(R.id.container2, 14);
        sViewsWithIds.put(R.id.container3, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AbstractArticleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 16: the root plus the fifteen indexed views, so adding a view to
        // sViewsWithIds means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AbstractArticleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the index that sViewsWithIds gave that view, so the argument order must
        // stay aligned with that table; for example, index 10 is image1. The 0 says there are no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and setting it marks the whole layout for a rebind;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until the next executeBindings sets the flags
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
