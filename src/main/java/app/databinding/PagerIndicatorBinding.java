/*
 * Binds a layout holding a ViewPager and a PageIndicatorView, with an ArticleViewModel as its one
 * variable. No view reads that variable in this class: setPageData only stores it, and
 * executeBindings only clears the dirty flags. After the first pass, hasPendingBindings returns
 * false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.media.ArticleViewModel;
import com.rd.PageIndicatorView;
import com.belravel.nba.warriors.R;

public class PagerIndicatorBinding extends PageIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both views are found by id into slots 1 and 2. Slot 0 is the root, which gives the 3
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.pagerRelatedContent, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootView;

    public PagerIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    /**
     * The base class receives the indicator first and then the pager, the reverse of their slot
     * numbers.
     */
    private PagerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PageIndicatorView) bindings[2]
                , (ViewPager) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the id of the "mPageData" variable. Other ids return false.
        if (57 == variableId) {
            setPageData((app.media.ArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit, property notification or rebind request follows, so
     * a new value changes no view.
     */
    @Override
    public void setPageData(@Nullable ArticleViewModel mPageData) {
        this.mPageData = mPageData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views; zeroing the flags is what ends the pending state
     * that hasPendingBindings reports.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
