/*
 * Binds a RestaurantCarousel to a row with an image and two text views: the icon loads the
 * featured promotion image, teamName shows the featured promotion subtitle and score shows the
 * title. setItem, or setVariable with id 15, stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the
 * lock, then rewrites all three views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.RestaurantsObject;

public class ItemTeamLeadersBinding extends ScoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTeamLeadersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root layout at 0, the image at 1 and the two text
        // views at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private ItemTeamLeadersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        super.icon.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.teamName.setTag(null);
        super.score.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x2 alone passes the 0x3 mask, so every view is
            // rewritten on the next pass.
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
        // Any other id returns false, and a value that is not a RestaurantCarousel under id 15
        // throws ClassCastException.
        if (15 == variableId) {
            setItem((RestaurantsObject.RestaurantCarousel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each call sets bit 0x1 and calls requestRebind, even when the same item is passed again.
     */
    public void setItem(@Nullable RestaurantsObject.RestaurantCarousel mScoreItem) {
        this.mScoreItem = mScoreItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding is built with zero local fields, so no field change is tracked and this
        // always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringScoreRecord = null;
        String scoreItemTitle = null;
        String scoreItemFeaturedPromotionImage = null;
        RestaurantsObject.RestaurantCarousel mScoreItem = this.mScoreItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // if mScoreItem != null
            if (mScoreItem != null) {
                scoreItemFeaturedPromotionImage = mScoreItem.getFeaturedPromotionImage();
                scoreItemTitle = mScoreItem.getTitle();
                stringScoreRecord = mScoreItem.getFeaturedPromotionSubtitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            GSWBindingAdapters.loadImage(this.icon, scoreItemFeaturedPromotionImage, null, false, null, 0.0F);
            // teamName takes the subtitle held in stringScoreRecord, and score takes the title.
            TextViewBindingAdapter.setText(this.teamName, stringScoreRecord);
            TextViewBindingAdapter.setText(this.score, scoreItemTitle);
        }
    }
}
