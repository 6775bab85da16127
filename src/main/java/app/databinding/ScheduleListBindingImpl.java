/*
 * Binds a PlayerStatsHomeViewModel to a player stats panel that includes one sponsor label layout.
 * setViewModel and invalidateAll set dirty bits and request a rebind; executeBindings then reads
 * the model's paths, data, config and enabled flag and writes images, texts, list data and the
 * included binding's label and checked state. The included binding is observed as local field 0
 * and is invalidated, queried and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

/**
 * Dirty bits: 0x1 change in the included sponsor binding, 0x2 new view model, 0x4 full
 * invalidation.
 */
public class ScheduleListBindingImpl extends ScheduleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // binding fields
    private long mDirtyFlags = -1L;

    static {
        // The binding array has 14 slots: the root in slot 0 includes the white sponsor layout
        // stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_sponsored_by_white"}, new int[]{8},
                new int[]{R.layout.layout_sponsored_by_white});
        // Views found by resource id rather than by binding tag are placed in slots 9 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dranotix.tickets.R.id.guideline, 9);
        sViewsWithIds.put(R.id.viewPlayerStatsDivider, 10);
        sViewsWithIds.put(R.id.textViewPlayerStatsMore, 11);
        sViewsWithIds.put(R.id.touchAreaRecycler, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
    }

    public ScheduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ScheduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 is the single local field handled in onFieldChange; the slot numbers cast here
        // must stay in step with the static tables and the layout.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (app.databinding.CheckedLabelBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[12]
                , (android.widget.ImageView) bindings[10]
        );
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        // Makes this binding the containing binding of the included one, so its rebind requests
        // are passed up here.
        setContainedBinding(this.progressIndicator);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.emptyText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings (0x4 and 0x6), so it alone
                // rebinds everything.
                mDirtyFlags = 0x4L;
        }
        progressIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted; any other id returns false.
        if (53 == variableId) {
            setViewModel((app.viewmodel.PlayerStatsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.PlayerStatsHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so a new model re-reads all data but does not repeat
            // the grayscale call, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSponsoredByChanged((app.databinding.CheckedLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 when the observed sponsor binding reports a whole-object change (field id 0); other
     * field ids return false.
     */
    private boolean onSponsoredByChanged(app.databinding.CheckedLabelBinding SponsoredBy, int fieldId) {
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
            // Copying and zeroing the flags under the lock keeps changes that arrive during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPlayerStatsEnabled = false;
        java.lang.String viewModelBasePath = null;
        app.ui.AppConfigState viewModelConfigHolder = null;
        java.util.List<app.model.PlayerStatsHomeObject.Stat> viewModelDataStats = null;
        app.model.PlayerStatsHomeObject viewModelData = null;
        java.lang.String viewModelDataFirstName = null;
        java.lang.String viewModelDataImagePlayerUrl = null;
        app.viewmodel.PlayerStatsHomeViewModel viewModel = mViewModel;
        java.lang.String viewModelDataLastName = null;
        java.lang.String viewModelDataImageJerseyUrl = null;
        java.lang.String viewModelDomain = null;
        java.lang.String viewModelConfigValueSponsorLogoImagePlayerStatsModule = null;
        app.model.AppConfig viewModelConfigHolderValue = null;

        // All model values are read together when the model changes or on invalidation; 0x1 alone
        // reads nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no model every value stays null or false, and those defaults are still
                // written to the views below.
                if (viewModel != null) {
                    // read viewModel.basePath
                    viewModelBasePath = viewModel.getBasePath();
                    // read viewModel.configHolder
                    viewModelConfigHolder = viewModel.getAppConfigDataHolder();
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.domain
                    viewModelDomain = viewModel.getDomain();
                    // read viewModel.playerStatsEnabled
                    viewModelPlayerStatsEnabled = viewModel.isPlayerStatsEnabled();
                }


                // The config holder's current value is read here but not registered for
                // observation, so a later change reaches the views only when another rebind runs.
                if (viewModelConfigHolder != null) {
                    // read viewModel.configHolder.value
                    viewModelConfigHolderValue = viewModelConfigHolder.getValue();
                }
                // A null data object leaves names, image URLs and the stats list null.
                if (viewModelData != null) {
                    // read viewModel.data.firstName
                    viewModelDataFirstName = viewModelData.getFirstName();
                    // read viewModel.data.imagePlayerUrl
                    viewModelDataImagePlayerUrl = viewModelData.getImagePlayerUrl();
                    // read viewModel.data.stats
                    viewModelDataStats = viewModelData.getStats();
                    // read viewModel.data.lastName
                    viewModelDataLastName = viewModelData.getLastName();
                    // read viewModel.data.imageJerseyUrl
                    viewModelDataImageJerseyUrl = viewModelData.getImageJerseyUrl();
                }


                // The sponsor logo comes from the config value; if the holder or its value is
                // null, the label is set to null.
                if (viewModelConfigHolderValue != null) {
                    // read viewModel.configHolder.value.sponsorLogoImagePlayerStatsModule
                    viewModelConfigValueSponsorLogoImagePlayerStatsModule = viewModelConfigHolderValue.getSponsorLogoImagePlayerStatsModule();
                }
        }
        // Grayscale is applied only on full invalidation, and before loadImage below in the same
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            app.databinding2.GSWBindingAdapters.setGrayScale(this.leftImage, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.databinding2.GSWBindingAdapters.loadImage(this.leftImage, viewModelDataImagePlayerUrl, null, false, null, 0.0F);
            app.databinding2.GSWBindingAdapters.loadImage(this.rightImage, viewModelDataImageJerseyUrl, null, false, null, 0.0F);
            // Sets the included binding's label and checked state before its own bindings run at
            // the end of this method.
            this.progressIndicator.setLabel(viewModelConfigValueSponsorLogoImagePlayerStatsModule);
            this.progressIndicator.setChecked(viewModelPlayerStatsEnabled);
            // The stats list from data goes to the RecyclerView through the project adapter,
            // possibly null when data is missing.
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.recyclerView, viewModelDataStats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBasePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelDomain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelDataLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelDataFirstName);
        }
        // Runs the included binding on every pass so the label and checked values set above reach
        // its views.
        executeBindingsOn(progressIndicator);
    }
}
