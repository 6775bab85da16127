/*
 * Binds a TicketListItemViewModel to a linear layout holding a link-out image and an included
 * CheckedLabelBinding. The model item's source is loaded into the image, while hasTitle and the
 * item's sponsorship logo string go to the included binding as its checked state and its label.
 * The included binding is a child: invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to it, and its own changes come back through onFieldChange as flag
 * 0x1. Flag 0x2 marks a new model and 0x4 a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

/**
 * Binds item_hm_image_link_out_module: the link-out image and, above it, the included
 * sponsored-by header, shown when the module has a sponsorship logo.
 */
public class ImageIncludeBindingImpl extends ImageIncludeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: 0 the root, 1 the image, 2 the included header.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the root view (index 0), so mapBindings builds its binding from
        // layout_sponsored_by_white and stores it in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_sponsored_by_white"},
            new int[] {2},
            new int[] {R.layout.layout_sponsored_by_white});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ImageIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the included header, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (app.databinding.CheckedLabelBinding) bindings[2]
            );
        this.image.setTag(null);
        // Registers the included binding as contained by this one; this binding then drives its
        // passes through executeBindingsOn.
        setContainedBinding(this.progress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the full-invalidate bit; the child is
                // invalidated as well, so both refresh on the next pass.
                mDirtyFlags = 0x4L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report true.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setItemData((app.viewmodel.TicketListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable app.viewmodel.TicketListItemViewModel ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // 0x2 marks a new model; it is one of the two bits the 0x6 mask in executeBindings
            // reads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware observation in it follows this
        // binding's owner.
        progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; the constructor declares exactly one
                // local field.
                return onChangeProgress((app.databinding.CheckedLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(app.databinding.CheckedLabelBinding Progress, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and reports the change as handled; any other id sets
        // nothing and returns false.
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
        app.viewmodel.TicketListItemViewModel itemData = this.itemData;
        app.model.ImageLinkOutModule item = null;
        java.lang.String src = null;
        java.lang.String sponsorshipLogoImg = null;
        boolean hasTitle = false;

        // Mask 0x6 takes flags 0x2 and 0x4 but not 0x1. Example: if only the child reported a
        // change, dirtyFlags is 0x1, 0x1 & 0x6 is 0, the item is not re-read and only
        // executeBindingsOn runs.
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemData != null) {
                    item = itemData.getItem();
                    hasTitle = itemData.hasTitle();
                }
                // A null itemData leaves item null, so src and the logo string stay null and
                // hasTitle stays false; those values are still passed on below.
                if (item != null) {
                    src = item.getSrc();
                    sponsorshipLogoImg = item.getSponsorshipLogoImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.databinding2.GSWBindingAdapters.loadImage(this.image, src, null, false, null, 0f);
            this.progress.setChecked(hasTitle);
            this.progress.setLabel(sponsorshipLogoImg);
        }
        // Runs after setChecked and setLabel, so the child applies the values set in this same
        // pass.
        executeBindingsOn(progress);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): itemData
        flag 2 (0x4L): null
    flag mapping end*/
}
