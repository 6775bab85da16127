/*
 * Binds an article quote view model to its layout: the quote text goes into one TextView and its
 * source into a second TextView, whose visibility follows the view model's sticky flag. The
 * constructor maps the inflated views and calls invalidateAll, which sets dirty bit 0x2.
 * setViewModel stores the model, sets bit 0x1 and requests a rebind. executeBindings takes a copy
 * of the dirty flags and clears them under the lock, then reads the model and writes all three
 * view properties whenever either bit is set.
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

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.ArticleContent;
import app.viewmodel.ArticleQuoteViewModel;

public class ArticleQuoteBinding extends ArticleQuoteBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the divider view at index 3 of the array that mapBindings fills, so the constructor
        // can cast it and hand it to the base class.
        sViewsWithIds.put(R.id.viewArticleQuoteDivider, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings reports true before the first executeBindings.
     */
    private long mDirtyFlags = -1;


    public ArticleQuoteBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills a 4-slot array: index 0 is the root ConstraintLayout, 1 and 2 are the
        // text views, and 3 is the divider.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes,
                        sViewsWithIds));
    }

    private ArticleQuoteBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 0x2. That bit still
            // falls inside the 0x3 mask in executeBindings.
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
        // Only id 53 is accepted, and it is routed to setViewModel. Any other id leaves the
        // binding unchanged and returns false.
        if (53 == variableId) {
            setViewModel((ArticleQuoteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is ever registered and this
        // method cannot mark the binding dirty.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ArticleQuoteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDataSrc = null;
        String viewModelDataQuote = null;
        ArticleQuoteViewModel viewModel = this.viewModel;
        ArticleContent.Quote viewModelData = null;
        boolean viewModelStickyBoolean0 = false;

        // Mask 0x3 covers both bits. With a null view model, or a model whose data is null, the
        // quote and source stay null and sticky stays false, so both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    viewModelStickyBoolean0 = viewModel.isSticky();
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    viewModelDataQuote = viewModelData.getQuote();
                    viewModelDataSrc = viewModelData.getSrc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, viewModelDataQuote);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelDataSrc);
            this.secondaryText.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelStickyBoolean0));
        }
    }

}
