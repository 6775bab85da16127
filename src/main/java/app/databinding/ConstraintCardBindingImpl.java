/*
 * Binds a nullable SearchResult (cardData) onto a row of seven views. setCardData or invalidateAll
 * sets a dirty bit and requests a rebind; executeBindings then takes and clears the bits under the
 * lock and, if either bit is set, reads four strings from cardData and writes them to the image
 * and three text views. The badge and divider views only have their tags cleared and are never
 * written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_get_here_search_result, one Get Here search result: its icon, name, location text and
 * type. The container is the row's root, so a tap anywhere on the row reaches the holder's listener.
 */
public class ConstraintCardBindingImpl extends ConstraintCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ConstraintCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. The root container is slot 0, and no views are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConstraintCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, or a cast fails or the wrong view
        // is bound. The 0 means no observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to find each view.
        this.image.setTag(null);
        this.container.setTag(null);
        this.badge.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value, so after construction only bit 0x2 is
                // pending and the first pass binds even if cardData is never set.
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
        // 53 matches the id passed to notifyPropertyChanged below. Any other id returns false so
        // the caller knows the variable does not belong here.
        if (53 == variableId) {
            setCardData((app.ui.adapter.SearchResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardData(@Nullable app.ui.adapter.SearchResult CardData) {
        this.cardData = CardData;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both requests are served by one pass.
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
        // Copying and clearing under the lock means a setter called during this pass sets a fresh
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.adapter.SearchResult cardData = this.cardData;
        java.lang.String cardDataName = null;
        java.lang.String cardDataLocation = null;
        java.lang.String cardDataType = null;
        java.lang.String cardDataIconUrl = null;

        // Mask 0x3 covers both bits: after only setCardData the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null result clears every text and the icon.
                if (cardData != null) {
                    // read cardData.name
                    cardDataName = cardData.getName();
                    // read cardData.location
                    cardDataLocation = cardData.getLocation();
                    // read cardData.type
                    cardDataType = cardData.getType();
                    // read cardData.iconUrl
                    cardDataIconUrl = cardData.getIconUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon URL is the only varying argument; the other five are fixed for every row.
            app.databinding2.GSWBindingAdapters.loadImage(this.image, cardDataIconUrl, null, false, null, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cardDataLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, cardDataType);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardData
        flag 1 (0x2L): null
    flag mapping end*/
}
