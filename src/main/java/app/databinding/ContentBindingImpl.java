/*
 * Shows HTML content from an HtmlContentNavigation in a title TextView inside a linear layout with
 * a toolbar. It observes no LiveData, so only setContentData or invalidateAll marks it dirty (bits
 * 0x1 and 0x2). The next executeBindings pass then passes the formatted content to
 * GSWBindingAdapters.setHtmlText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.ui.inject.HtmlContentNavigation;

import com.belravel.nba.warriors.R;

public class ContentBindingImpl extends ContentBinding {

    /**
     * The layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression and is located by id into slot 3.
        sViewsWithIds.put(R.id.includeToolbarPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView titleTextView;

    public ContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 container, 2 title TextView, 3 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit alone satisfies the 0x3 mask in executeBindings.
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
            // Variable id 21 is the content data; any other id returns false.
            if (21 == variableId) {
                setContentData((HtmlContentNavigation) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContentData(@Nullable HtmlContentNavigation ContentData) {
        this.mContentData = ContentData;
        synchronized(this) {
            // Bit 0x1 records a new content object; notifyPropertyChanged and requestRebind below
            // then schedule a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so that a change made during the pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With null content data the text stays null and setHtmlText is still called with null.
        HtmlContentNavigation contentData = mContentData;
        java.lang.String contentDataHtmlContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (contentData != null) {
                    // read contentData.htmlContent
                    contentDataHtmlContent = contentData.getFormattedContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either bit, so both a new content object and invalidateAll refresh the text.
            GSWBindingAdapters.setHtmlText(this.titleTextView, contentDataHtmlContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
