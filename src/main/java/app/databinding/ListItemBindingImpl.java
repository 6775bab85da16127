/*
 * Binds a list row from a HomeModuleItem and drives an included badge binding. setItemModel marks
 * bit 0x2, and executeBindings then reads the item's data object and description flag. It loads
 * the opening image, sets the subtitle, and pushes the sponsor logo and the flag into the badge
 * before running the badge's own pending bindings. The badge is a contained binding, so
 * invalidation, pending checks and the lifecycle owner are forwarded to it, and its change events
 * arrive as local field 0 and set bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.ImageGalleryModuleObject;
import app.viewmodel.HomeModuleItem;

public class ListItemBindingImpl extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        // There are seven slots: the root (slot 0) includes layout_sponsored_by, whose binding
        // lands in slot 3, and three more views are found by id in slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_sponsored_by"},
            new int[] {3},
            new int[] {R.layout.layout_sponsored_by});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutDate, 4);
        sViewsWithIds.put(R.id.galleryDate, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included badge the same lifecycle owner as this row.
        badgeView.setLifecycleOwner(lifecycleOwner);
    }

    public ListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the badge binding, and the casts fix which
        // slot becomes which parent field, for example slot 3 as the FlagLabelBinding and slot 1
        // as the subtitle text view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (FlagLabelBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.iconEnd.setTag(null);
        setContainedBinding(this.badgeView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is invalidateAll, and the badge is invalidated as well so both rebind in
                // the same pass.
                mDirtyFlags = 0x4L;
        }
        badgeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A badge with pending work counts as pending here, even when this row's own flags are
        // clear.
        if (badgeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setItemModel((HomeModuleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable HomeModuleItem itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSponsorLayout((FlagLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSponsorLayout(FlagLabelBinding SponsorLayout, int fieldId) {
        // Only fieldId 0 from the badge sets bit 0x1 and reports a change, and other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModuleItem itemModel = this.itemModel;
        java.lang.String dataGetOpeningImage = null;
        boolean itemModelHasDescription = false;
        java.lang.String itemModelDataGetSponsorLogoImage = null;
        ImageGalleryModuleObject itemModelData = null;
        java.lang.String itemModelDataGetImageTitle = null;

        // Mask 0x6 is the item bit plus invalidateAll and leaves out 0x1, so a badge change alone
        // re-reads nothing and only reaches executeBindingsOn below. For example, flags of 0x1
        // give 0x1 & 0x6 = 0, so the item is not touched.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item or null data, hasDescription stays false and the three strings
                // stay null, which is what the views then receive.
                if (itemModel != null) {
                    // read itemModel.data
                    itemModelData = itemModel.getData();
                    // read itemModel.hasDescription
                    itemModelHasDescription = itemModel.hasDescription();
                }


                if (itemModelData != null) {
                    // read itemModel.data.openingImage
                    dataGetOpeningImage = itemModelData.getOpeningImage();
                    // read itemModel.data.imageTitle
                    itemModelDataGetImageTitle = itemModelData.getImageTitle();
                    // read itemModel.data.sponsorLogoImage
                    itemModelDataGetSponsorLogoImage = itemModelData.getSponsorLogoImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                GSWBindingAdapters.loadImage(this.iconEnd, dataGetOpeningImage, null, false, null, 0.0f);
                this.badgeView.setLabel(itemModelDataGetSponsorLogoImage);
                this.badgeView.setFlag(itemModelHasDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, itemModelDataGetImageTitle);
        }
        // Runs after the label and flag are set, so the badge binds the new values in this same
        // pass.
        executeBindingsOn(badgeView);
    }
}
