/*
 * Binds a carousel item view model to a layout with a pager, a page indicator and an included
 * sponsored-by header. Setting the view model marks bit 0x2 and schedules a rebind.
 * executeBindings then reads the model's data and title flag, and pushes the logo image string and
 * the flag into the nested CheckedLabelBinding. The nested binding is observed as local field 0,
 * so its changes mark bit 0x1, and every pass ends by flushing it. Invalidation, pending-binding
 * checks and the lifecycle owner are all forwarded to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

public class GalleryPagerBindingImpl extends PagedCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // The root view at binding index 0 includes the sponsored-by layout, whose binding lands
        // at index 1 of the four-slot array.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, 
            new String[] {"layout_sponsored_by_white"},
            new int[] {1},
            new int[] {R.layout.layout_sponsored_by_white});
    }
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bound values: the pager at index 2 and the indicator at
        // index 3, matching the casts in the private constructor.
        viewsWithIds.put(R.id.pagerGallery, 2);
        viewsWithIds.put(R.id.indicator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: header binding, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;

    public GalleryPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private GalleryPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the included header binding, which
        // onFieldChange routes to onSponsoredByChanged.
        super(bindingComponent, root, 1
            , (app.databinding.CheckedLabelBinding) bindings[1]
            , (com.rd.PageIndicatorView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Links the included header binding to this binding as its container before the first
        // invalidateAll.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4, so the next executeBindings takes the 0x6 branch
                // and recomputes from the view model; the header is invalidated as well.
                dirtyFlags = 0x4L;
        }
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
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setViewModel((app.media.CarouselItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.media.CarouselItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 marks the header dirty; any other property id returns false and requests
        // nothing.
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
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataSponsorshipLogoImage = null;
        app.media.CarouselItemViewModel viewModel = this.mViewModel;
        app.model.CarouselObject data = null;
        boolean hasTitle = false;

        // Mask 0x6 covers a view model change or a full rebind. A header-only change (0x1 & 0x6 =
        // 0) skips this block and only flushes the header below. With a null view model the header
        // gets false and a null label.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    data = viewModel.getData();
                    hasTitle = viewModel.hasTitle();
                }

                if (data != null) {
                    dataSponsorshipLogoImage = data.getSponsorshipLogoImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBinding.setChecked(hasTitle);
            this.headerBinding.setLabel(dataSponsorshipLogoImage);
        }
        executeBindingsOn(headerBinding);
    }
}
