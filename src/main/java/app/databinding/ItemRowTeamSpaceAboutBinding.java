/*
 * Shows one team fact in a row with an image and three text views. setItemViewModel stores the
 * fact, sets dirty bit 0x1 under the object lock and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings takes and clears the bits and, when either is set, loads the image and
 * writes the title, value and description. The guideline and divider are only mapped and untagged;
 * no data is bound to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.TeamAboutObject;

/**
 * Binding of item_row_team_space_about, one fact row of the team about screen, which
 * TeamSpaceAboutBinding inflates per fact and hands its fact as item (variable 15): the fact's image,
 * title, value and description.
 */
public class ItemRowTeamSpaceAboutBinding extends FeaturedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    // 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemRowTeamSpaceAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the LinearLayout root at index 0 and the guideline, image, three text views and
        // divider at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRowTeamSpaceAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.guideline.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass clears or fills every
        // bound view.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 15 is accepted; the value is cast to a fact, so any other non-null type there
        // throws ClassCastException.
        if (15 == variableId) {
            setItemViewModel((TeamAboutObject.Fact) variable);
            return true;
        }
        return false;
    }

    public void setItemViewModel(@Nullable TeamAboutObject.Fact itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of id 15 before the rebind request; the row changes only when
        // executeBindings runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamAboutObject.Fact fact = this.itemViewModel;
        // Mask 0x3 covers the fact bit and the full-rebind bit, so either one rewrites all four
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no fact every view is cleared.
            GSWBindingAdapters.loadImage(this.image, fact != null ? fact.getImage() : null, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.titleText, fact != null ? fact.getTitle() : null);
            // The fact's value goes into priceText.
            TextViewBindingAdapter.setText(this.priceText, fact != null ? fact.getValue() : null);
            TextViewBindingAdapter.setText(this.subtitleText, fact != null ? fact.getDescription() : null);
        }
    }
}
