/*
 * Binds a support screen to a SupportFeedbackViewModel. Two feedback lists feed two RecyclerViews,
 * and the email check and the config's sponsor logo string drive an included label binding and the
 * button row's visibility. Setters and observed LiveData changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, rereads only the values
 * whose masks match and updates only those views. The included statusBar binding is invalidated,
 * given the lifecycle owner and executed together with this binding, so callers can treat the two
 * as one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatSupportBinding extends ButtonListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; the view in slot 3 hosts the included sponsored-by layout,
        // whose binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"layout_sponsored_by"},
            new int[] {4},
            new int[] {com.belravel.nba.warriors.R.layout.layout_sponsored_by});
        // The chat button carries no binding tag, so it is found by its id and placed in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.chatSupportButton, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public ChatSupportBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-element array indexed by slot; the
        // private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatSupportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (app.databinding.FlagLabelBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Makes the included binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.statusBar);
        // Clears the tag that marked this view for lookup by mapBindings.
        this.buttonRow.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.itemList.setTag(null);
        this.secondaryList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it in; every mask in executeBindings contains 0x10, so the
     * next pass rereads all values. The included binding is invalidated too, because it keeps its
     * own dirty state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        statusBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set, or when the included binding still
     * has work, since executeBindings also runs that binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 53 is accepted; false for any other id tells the caller that nothing was
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setButtonViewModel((app.viewmodel.SupportFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x8, which is in all three masks of executeBindings. A new
     * model therefore rereads both lists, the email check and the logo. The views change on the
     * later rebind, not in this call.
     */
    @Override
    public void setButtonViewModel(@Nullable app.viewmodel.SupportFeedbackViewModel ButtonViewModel) {
        this.mButtonViewModel = ButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Passes the owner on, so LiveData read by the included binding is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the topics LiveData, 1 the included binding and 2 the categories LiveData. An
     * unknown id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonViewModelFeedBackTopics((androidx.lifecycle.MutableLiveData<java.util.List<app.viewmodel.HomeModuleItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeStatusBar((app.databinding.FlagLabelBinding) object, fieldId);
            case 2 :
                return onChangeButtonViewModelFeedBackCategories((androidx.lifecycle.MutableLiveData<java.util.List<app.viewmodel.HomeModuleItemViewModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id LiveData changes arrive with, sets bit 0x1. Only the 0x19 group then
     * reruns, refreshing secondaryList and nothing else.
     */
    private boolean onChangeButtonViewModelFeedBackTopics(androidx.lifecycle.MutableLiveData<java.util.List<app.viewmodel.HomeModuleItemViewModel>> ButtonViewModelFeedBackTopics, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 appears in no mask of executeBindings, so a change reported here leads to a pass
     * that only runs executeBindingsOn for the included binding.
     */
    private boolean onChangeStatusBar(app.databinding.FlagLabelBinding StatusBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is only in the 0x1c mask, so just the categories list is refetched and reapplied to
     * itemList.
     */
    private boolean onChangeButtonViewModelFeedBackCategories(androidx.lifecycle.MutableLiveData<java.util.List<app.viewmodel.HomeModuleItemViewModel>> ButtonViewModelFeedBackCategories, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change that arrives during the pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model reference.
        app.viewmodel.SupportFeedbackViewModel buttonViewModel = mButtonViewModel;
        java.lang.String buttonViewModelConfigEventSponsorGetLogoImageTicketSupport = null;
        java.util.List<app.viewmodel.HomeModuleItemViewModel> buttonViewModelFeedBackTopicsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<app.viewmodel.HomeModuleItemViewModel>> buttonViewModelFeedBackCategories = null;
        boolean buttonViewModelHasEmail = false;
        java.util.List<app.viewmodel.HomeModuleItemViewModel> buttonViewModelFeedBackCategoriesGetValue = null;
        app.ui.AppConfigState buttonViewModelConfigEventSponsor = null;
        androidx.lifecycle.LiveData<java.util.List<app.viewmodel.HomeModuleItemViewModel>> buttonViewModelFeedBackTopics = null;
        app.model.AppConfig buttonViewModelConfigEventSponsorGetValue = null;

        // 0x1d is the union of the three masks below; a pass with only 0x2 set reads no values.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read buttonViewModel.feedBackTopics
                    buttonViewModelFeedBackTopics = null;
                if (buttonViewModel != null) {
                    buttonViewModelFeedBackTopics = buttonViewModel.getFeedbackTopics();
                }
                // Moves the observer in slot 0 to the current LiveData; with no model it passes
                // null, which drops the observation and leaves the list value null.
                updateLiveDataRegistration(0, buttonViewModelFeedBackTopics);


                if (buttonViewModelFeedBackTopics != null) {
                    // read buttonViewModel.feedBackTopics.getValue()
                    buttonViewModelFeedBackTopicsGetValue = buttonViewModelFeedBackTopics.getValue();
                }
            }
            // With no model, hasEmail stays false and the logo string stays null, so the label is
            // cleared and the flag is false.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read buttonViewModel.hasEmail()
                    buttonViewModelHasEmail = false;
                if (buttonViewModel != null) {
                    // read buttonViewModel.hasEmail()
                    buttonViewModelHasEmail = buttonViewModel.hasEmail();

                    // read buttonViewModel.getAppConfigDataHolder()
                    buttonViewModelConfigEventSponsor = buttonViewModel.getAppConfigDataHolder();
                }


                if (buttonViewModelConfigEventSponsor != null) {
                    // read buttonViewModel.getAppConfigDataHolder().getValue()
                    buttonViewModelConfigEventSponsorGetValue = buttonViewModelConfigEventSponsor.getValue();
                }
                if (buttonViewModelConfigEventSponsorGetValue != null) {
                    // read buttonViewModel.getAppConfigDataHolder().getValue().getSponsorLogoImageTicketSupport()
                    buttonViewModelConfigEventSponsorGetLogoImageTicketSupport = buttonViewModelConfigEventSponsorGetValue.getSponsorLogoImageTicketSupport();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read buttonViewModel.feedBackCategories
                    buttonViewModelFeedBackCategories = null;
                if (buttonViewModel != null) {
                    buttonViewModelFeedBackCategories = buttonViewModel.getFeedbackCategories();
                }
                // Slot 2 follows the categories LiveData the same way slot 0 follows topics.
                updateLiveDataRegistration(2, buttonViewModelFeedBackCategories);


                if (buttonViewModelFeedBackCategories != null) {
                    // read buttonViewModel.feedBackCategories.getValue()
                    buttonViewModelFeedBackCategoriesGetValue = buttonViewModelFeedBackCategories.getValue();
                }
            }
        }

        // Example: a model whose hasEmail is true and whose config value has a logo string sets
        // that label, a true flag and booleanToVisibility(true) on the button row. A null config
        // value leaves the label null but still applies the flag.
        if ((dirtyFlags & 0x18L) != 0) {

            this.statusBar.setLabel(buttonViewModelConfigEventSponsorGetLogoImageTicketSupport);
            this.statusBar.setFlag(buttonViewModelHasEmail);
            this.buttonRow.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(buttonViewModelHasEmail));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.itemList, buttonViewModelFeedBackCategoriesGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.secondaryList, buttonViewModelFeedBackTopicsGetValue);
        }
        // Runs the included binding now, so the label and flag set above show in this same pass.
        executeBindingsOn(statusBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonViewModel.feedBackTopics
        flag 1 (0x2L): statusBar
        flag 2 (0x4L): buttonViewModel.feedBackCategories
        flag 3 (0x8L): buttonViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
