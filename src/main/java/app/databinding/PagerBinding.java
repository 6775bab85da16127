/*
 * Binds a pager layout whose only bound value is the title text, taken from the ArticleViewModel's
 * CarouselObject. setPagerData sets bit 1 and invalidateAll sets bit 2. executeBindings clears the
 * flags under the lock and, when either bit is present, writes the title, which is null if the
 * model or its data is null. No fields are observed, so only those two calls lead to a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import app.media.ArticleViewModel;
import app.model.CarouselObject;
import com.rd.PageIndicatorView;
import com.belravel.nba.warriors.R;

public class PagerBinding extends PagerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills four slots, using viewIds to find the pager and the indicator by id; the
     * private constructor then casts each slot.
     */
    public PagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public void setPagerData(@Nullable ArticleViewModel data) {
        this.viewModel = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    protected void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ArticleViewModel viewModel = this.viewModel;

        String articleTitle = null;
        if ((mDirtyFlags & 3L) != 0L) {
            CarouselObject data = viewModel != null ? viewModel.getData() : null;
            if (data != null) {
                articleTitle = data.getTitle();
            }
        }

        if ((mDirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, articleTitle);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L || false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    /**
     * The constructor declares zero local fields, so there is never an observed field change to
     * handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 57, the same id setPagerData announces, is accepted; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean applied = true;
        if (57 == variableId) {
            this.setPagerData((ArticleViewModel) value);
        } else {
            applied = false;
        }

        return applied;
    }

    static {
        // No included layouts; the pager and the indicator are placed in slots 2 and 3 by view id.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pagerRelatedContent, 2);
        viewIds.put(R.id.indicator, 3);
    }

    /**
     * Slot 0 is the root ConstraintLayout and slot 1 the title. Their tags are cleared, and
     * invalidateAll schedules the first binding pass.
     */
    private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PageIndicatorView) bindings[3], (ViewPager) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
