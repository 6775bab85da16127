/*
 * Binds a transportation content-and-CTAs item onto a section layout: the content body is rendered
 * as HTML into titleView and the content title into subtitleView. setItemModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings copies and clears those bits,
 * reads the content and writes both text views. The RecyclerView slot is only handed to the
 * superclass, and nothing here fills it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import com.belravel.nba.warriors.R;

public class ItemTransitSectionBinding extends ItemTransitSectionBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expressions, so it is found by id and placed in slot 3;
        // slots 0 to 2 are found through layout tags.
        sViewsWithIds.put(R.id.transitCtaRV, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Bit 0x1 means the item model was set, and 0x2 means a full invalidation; -1 keeps everything
     * dirty until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTransitSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTransitSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The RecyclerView keeps its tag, because it was found by id rather than by a binding tag.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the only one accepted; any other id returns false without changing
        // state.
        if (15 == variableId) {
            setItemModel((app.model.TransportationList.Transportation.ContentAndCtas) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable app.model.TransportationList.Transportation.ContentAndCtas ItemModel) {
        this.itemModel = ItemModel;
        // The bit is set under the lock before requestRebind, so the change is not lost if a bind
        // is running; setting the same model twice still causes a full rewrite.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String itemModelContentBody = null;
            java.lang.String itemModelContentTitle = null;
            app.model.TransportationList.Transportation.ContentAndCtas itemModel = this.itemModel;
            app.model.ArticleContent.ByLine itemModelContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item or null content leaves both strings null, so both text views are
                // cleared.
                if (itemModel != null) {
                    // read itemModel.content
                    itemModelContent = itemModel.getContent();
                }


                if (itemModelContent != null) {
                    // read itemModel.content.body
                    itemModelContentBody = itemModelContent.getBody();
                    // read itemModel.content.title
                    itemModelContentTitle = itemModelContent.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The body goes to titleView through setHtmlText, while the title goes to subtitleView
            // as plain text.
            GSWBindingAdapters.setHtmlText(this.titleView, itemModelContentBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemModelContentTitle);
        }
    }
}
