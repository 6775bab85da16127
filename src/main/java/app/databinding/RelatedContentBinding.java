/*
 * Binds a related-content card to an ArticleViewModel and drives an included sponsor panel
 * (layout_sponsored_by, typed FlagLabelBinding) from it. setViewModel sets bit 0x2, invalidateAll
 * sets 0x4 and also invalidates the panel, and a change reported by the panel sets 0x1.
 * executeBindings writes the date and title texts and hands the sponsorship logo and hasTitle to
 * the panel's setLabel and setFlag. It then always runs the panel's own pending bindings in the
 * same pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

import app.media.ArticleViewModel;
import app.model.CarouselObject;

public class RelatedContentBinding extends RelatedContentBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // The array has 7 slots in all. The include sits inside slot 1 (contentLayout), and its
        // binding lands in slot 4, which the constructor passes on as panel.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"layout_sponsored_by"}, new int[]{4}, new int[]{R.layout.layout_sponsored_by});
    }

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The pager and indicator are only located by id, in slots 5 and 6; no expression writes
        // to them.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.pagerRelatedContent, 5);
        viewsWithIds.put(R.id.relatedContentIndicator, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    private long dirtyFlags = -1;

    public RelatedContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private RelatedContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the panel binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (FlagLabelBinding) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (com.viewpagerindicator.UnderlinePageIndicator) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.dateText.setTag(null);
        // Registers the included panel with this parent binding. The methods below pass
        // invalidation, pending checks, the lifecycle owner and execution on to it.
        setContainedBinding(this.panel);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the panel too, so a full rebind redraws the included layout and not only
        // this binding's own views.
        panel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the panel alone also counts, because this binding's executeBindings is
        // what runs it.
        if (panel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the viewModel id. Other ids return false, and a value of another type fails the
        // cast.
        if (57 == variableId) {
            setViewModel((ArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner on included Bindings
        panel.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the panel; any other id is ignored.
        switch (localFieldId) {
            case 0: {
                return onSponsorChanged((FlagLabelBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onSponsorChanged(FlagLabelBinding Sponsor, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the panel sets bit 0x1, and other ids return false. 0x1 lies outside
            // the 0x6 mask, so it refreshes none of this binding's own views, yet the pass still
            // calls executeBindingsOn(panel).
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelDataSponsorshipLogoImage = null;
        boolean viewModelHasTitle = false;
        java.lang.String viewModelDataFormattedDate = null;
        CarouselObject viewModelData = null;
        ArticleViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null viewModel leaves data null and hasTitle false. The texts and the panel's
            // label are then cleared, and the panel receives flag false.
            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.getData();
                // read viewModel.hasTitle
                viewModelHasTitle = viewModel.hasTitle();
            }


            if (viewModelData != null) {
                // read viewModel.data.title
                viewModelDataTitle = viewModelData.getTitle();
                // read viewModel.data.formattedDate
                viewModelDataFormattedDate = viewModelData.getFormattedDate();
                // read viewModel.data.sponsorshipLogoImage
                viewModelDataSponsorshipLogoImage = viewModelData.getSponsorshipLogoImage();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDataFormattedDate);
            this.panel.setLabel(viewModelDataSponsorshipLogoImage);
            // Setting the panel's variables only marks the panel dirty. executeBindingsOn below
            // applies them within this same pass.
            this.panel.setFlag(viewModelHasTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelDataTitle);
        }
        // Runs outside the dirty check, so the panel's own pending changes are flushed on every
        // pass of this binding.
        executeBindingsOn(panel);
    }

}
