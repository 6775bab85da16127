/*
 * Binds a HomeModuleItem to a constraint layout with an image, a title text and an included
 * CheckedLabelBinding footer. executeBindings reads the item's data object once, loads its opening
 * image, sets its image title, and hands hasDescription and the sponsor logo string to the footer
 * as its checked state and label. The footer is a contained child: invalidation, pending checks,
 * the lifecycle owner and each pass are forwarded to it, and its changes arrive through
 * onFieldChange as flag 0x1. Flag 0x2 marks a new header model and 0x4 a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

/**
 * Binds item_gallery_module_minimized: the gallery's opening image, its title and the included
 * sponsored-by logo (layout_sponsored_by_white), shown when the gallery has a sponsor logo.
 */
public class ImageTextHeaderBindingImpl extends ImageTextHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include lives in the root (index 0) and fills slot 3, so bindings[3] is the footer
        // binding, while slots 1 and 2 are the image and the title.
        sIncludes.setIncludes(0,
            new String[] {"layout_sponsored_by_white"},
            new int[] {3},
            new int[] {R.layout.layout_sponsored_by_white});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImageTextHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the included footer binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (app.databinding.CheckedLabelBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        // Registers the footer as contained by this binding before invalidateAll runs, which
        // invalidates the footer too.
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone falls inside the 0x6 mask, so the first pass writes every view
                // even with no header model set.
                mDirtyFlags = 0x4L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer alone is enough to report true.
        return footer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The mapper's BR names hold no "headerData"; GalleryModuleViewHolder calls setHeaderData.
        return false;
    }

    @Override
    public void setHeaderData(@Nullable app.viewmodel.HomeModuleItem HeaderData) {
        // No property-change notification is sent here; only flag 0x2 is set before the rebind
        // request.
        this.headerData = HeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same owner, so any lifecycle-aware observation in it follows this
        // binding's owner.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the footer; the constructor declares exactly one local field.
                return onChangeFooter((app.databinding.CheckedLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(app.databinding.CheckedLabelBinding Footer, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true; other ids set nothing and return false.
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
        app.viewmodel.HomeModuleItem headerData = this.headerData;
        app.model.ImageGalleryModuleObject headerDataData = null;
        java.lang.String headerDataDataOpeningImage = null;
        java.lang.String headerDataDataImageTitle = null;
        java.lang.String headerDataDataSponsorLogoImage = null;
        boolean headerDataHasDescription = false;

        // Example: after setHeaderData alone, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the
        // data is re-read. After a footer-only change (0x1) the result is 0, these views are left
        // as they are and only the footer pass runs.
        if ((dirtyFlags & 0x6L) != 0) {
            if (headerData != null) {
                // read headerData.data
                headerDataData = headerData.getData();
                // read headerData.hasDescription()
                headerDataHasDescription = headerData.hasDescription();
            }
            // A null headerData or null data leaves the image source, title and logo null and
            // hasDescription false; those defaults are still written below.
            if (headerDataData != null) {
                // read headerData.data.openingImage
                headerDataDataOpeningImage = headerDataData.getOpeningImage();
                // read headerData.data.imageTitle
                headerDataDataImageTitle = headerDataData.getImageTitle();
                // read headerData.data.sponsorLogoImage
                headerDataDataSponsorLogoImage = headerDataData.getSponsorLogoImage();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.databinding2.GSWBindingAdapters.loadImage(this.image, headerDataDataOpeningImage, null, false, null, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerDataDataImageTitle);
            this.footer.setChecked(headerDataHasDescription);
            this.footer.setLabel(headerDataDataSponsorLogoImage);
        }
        // Runs last, so the footer applies the checked state and label set above in this same
        // pass.
        executeBindingsOn(footer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): headerData
        flag 2 (0x4L): null
    flag mapping end*/
}
