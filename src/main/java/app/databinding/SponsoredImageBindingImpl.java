/*
 * Binds a subtitled item view model to an image plus an included sponsored-by header. Setting the
 * view model marks bit 0x2. executeBindings then loads the item's image source into the image view
 * and pushes the subtitle flag and sponsorship logo string into the nested CheckedLabelBinding,
 * which it flushes at the end of every pass. The nested binding is observed as local field 0, and
 * invalidation, pending-binding checks and the lifecycle owner are all forwarded to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

public class SponsoredImageBindingImpl extends ImageHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Three slots: the root at 0 includes the sponsored-by layout, whose binding lands at
        // index 2; the image view is index 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, 
            new String[] {"layout_sponsored_by_white"},
            new int[] {2},
            new int[] {R.layout.layout_sponsored_by_white});
    }
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: header binding, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;

    public SponsoredImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private SponsoredImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (app.databinding.CheckedLabelBinding) bindings[2]
            );
        this.imageView.setTag(null);
        // Links the included binding to this one as its container before the first invalidateAll,
        // which then invalidates it too.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well keeps hasPendingBindings true until both have
        // executed.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone still counts, because this binding's executeBindings is
        // what flushes it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setViewModel((app.viewmodel.SubtitledItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.SubtitledItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so any LiveData it observes follows this
        // binding's lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSponsoredByChanged((app.databinding.CheckedLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSponsoredByChanged(app.databinding.CheckedLabelBinding SponsoredBy, int fieldId) {
        // Only field id 0 marks the header dirty (0x1). That bit lies outside the 0x6 mask, so it
        // causes no recomputation here, only the flush at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sponsorshipLogoImg = null;
        boolean hasSubtitle = false;
        app.viewmodel.SubtitledItemViewModel mViewModel = this.mViewModel;
        java.lang.String src = null;
        app.model.ImageModule item = null;

        // 0x6 means a view model change or full rebind. A null view model leaves hasSubtitle false
        // and both strings null, so loadImage gets a null source and the header gets a null label.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mViewModel != null) {
                    hasSubtitle = mViewModel.hasSubtitle();
                    item = mViewModel.getItem();
                }

                if (item != null) {
                    src = item.getSrc();
                    sponsorshipLogoImg = item.getSponsorshipLogoImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.databinding2.GSWBindingAdapters.loadImage(this.imageView, src, null, false, null, 0f);
            this.headerBinding.setChecked(hasSubtitle);
            this.headerBinding.setLabel(sponsorshipLogoImg);
        }
        executeBindingsOn(headerBinding);
    }
}
