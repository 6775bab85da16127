/*
 * Binds a SubtitledItemViewModel to a linear layout with an image, a title text and an included
 * CheckedLabelBinding. executeBindings reads the model's ImageModule once, loads its source, shows
 * its title, and hands hasSubtitle and the sponsorship logo string to the included binding as its
 * checked state and label. The included binding is a contained child: invalidation, pending
 * checks, the lifecycle owner and each pass are forwarded to it, and its own changes come back
 * through onFieldChange as flag 0x1. Flag 0x2 marks new row data and 0x4 a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

/**
 * Binds item_image_module_minimized: the compact image module, its title under the image and,
 * above it, the included sponsored-by header, shown when the module has a sponsorship logo.
 */
public class ImageTextIncludeBindingImpl extends ImageTextIncludeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: 0 the root, 1 the image, 2 the title, 3 the included header.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the root (index 0), so mapBindings inflates
        // layout_sponsored_by_white into slot 3 as a CheckedLabelBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_sponsored_by_white"},
            new int[] {3},
            new int[] {R.layout.layout_sponsored_by_white});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ImageTextIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the included header, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (app.databinding.CheckedLabelBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.text.setTag(null);
        // Registers the included binding as contained by this one before invalidateAll, which also
        // invalidates it.
        setContainedBinding(this.progress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 falls inside the 0x6 mask, so the first pass writes every view even
                // before any row data is set.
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
            // 53 is the variable id for the row data; any other id leaves the binding untouched
            // and returns false.
            setRowData((app.viewmodel.SubtitledItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowData(@Nullable app.viewmodel.SubtitledItemViewModel RowData) {
        this.rowData = RowData;
        synchronized(this) {
            // 0x2 marks new row data; it is one of the two bits the 0x6 mask in executeBindings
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
        app.viewmodel.SubtitledItemViewModel rowData = this.rowData;
        app.model.ImageModule item = null;
        java.lang.String src = null;
        java.lang.String title = null;
        java.lang.String sponsorshipLogoImg = null;
        boolean hasSubtitle = false;

        // Example: after setRowData alone, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the item
        // is re-read. A child-only change gives 0x1 & 0x6 = 0, so the item is not re-read and only
        // the child pass runs.
        if ((dirtyFlags & 0x6L) != 0) {
                if (rowData != null) {
                    item = rowData.getItem();
                    hasSubtitle = rowData.hasSubtitle();
                }
                // A null rowData or null item leaves src, title and the logo string null and
                // hasSubtitle false; those defaults are still written below.
                if (item != null) {
                    src = item.getSrc();
                    title = item.getTitle();
                    sponsorshipLogoImg = item.getSponsorshipLogoImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.databinding2.GSWBindingAdapters.loadImage(this.image, src, null, false, null, 0f);
            // The item's title goes to the text view between the image and the included binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, title);
            this.progress.setChecked(hasSubtitle);
            this.progress.setLabel(sponsorshipLogoImg);
        }
        // Runs after setChecked and setLabel, so the child applies those values in this same pass.
        executeBindingsOn(progress);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): rowData
        flag 2 (0x4L): null
    flag mapping end*/
}
