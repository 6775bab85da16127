/*
 * Binds a text list screen to a PrivacyPolicyViewModel. Two ObservableFields give the texts for
 * two TextViews, a third gives the RecyclerView items, and a state LiveData drives the included
 * loader and a divider's visibility. Setter calls and field changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the bits, re-registers the observed fields and updates
 * only the views behind the matching masks. The included loader binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LineDividerListBinding extends TextListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the root frame in slot 0 hosts the included loader layout, whose binding is
        // placed in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {5},
            new int[] {com.belravel.nba.warriors.R.layout.loader_screen});
        // This view carries no binding tag, so it is found by id into slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @Nullable
    private final app.databinding.LoadingBinding loaderBinding;
    @NonNull
    private final android.view.View lineDivider;

    public LineDividerListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array, indexed by slot, in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LineDividerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.loaderBinding = (app.databinding.LoadingBinding) bindings[5];
        // Makes the loader binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.loaderBinding);
        // This field takes slot 4, the tagged view whose visibility executeBindings sets; slot 6,
        // found by id, goes to the superclass constructor.
        this.lineDivider = (android.view.View) bindings[4];
        this.lineDivider.setTag(null);
        this.listView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x20, which every mask below contains, so the next pass rereads all four values; the
     * loader binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the loader binding still has bits to bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 53 is accepted; other ids return false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setTextViewModel((app.viewmodel.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in the 0x31, 0x32, 0x34 and 0x38 masks, so a new model refreshes both texts, the
     * loader state and the list on the next pass.
     */
    @Override
    public void setTextViewModel(@Nullable app.viewmodel.PrivacyPolicyViewModel TextViewModel) {
        this.mTextViewModel = TextViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the field from getFooter, 1 the field from getTitle, 2 the state LiveData and
     * 3 the items field. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextViewModelTitle((androidx.databinding.ObservableField<app.ui.StringResource>) object, fieldId);
            case 1 :
                return onChangeTextViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTextViewModelState((androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.HtmlContent>>) object, fieldId);
            case 3 :
                return onChangeTextViewModelPolicyItems((androidx.databinding.ObservableField<java.util.List<app.viewmodel.HtmlTextViewModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change of its whole value with fieldId 0; only that marks bit
     * 0x1.
     */
    private boolean onChangeTextViewModelTitle(androidx.databinding.ObservableField<app.ui.StringResource> TextViewModelTitle, int fieldId) {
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
     * Bit 0x2 reruns only the subtitle group.
     */
    private boolean onChangeTextViewModelDescription(androidx.databinding.ObservableField<java.lang.String> TextViewModelDescription, int fieldId) {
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
     * Bit 0x4 reruns only the state group, which drives the loader and the divider.
     */
    private boolean onChangeTextViewModelState(androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.HtmlContent>> TextViewModelState, int fieldId) {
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
    /**
     * Bit 0x8 reruns only the list group.
     */
    private boolean onChangeTextViewModelPolicyItems(androidx.databinding.ObservableField<java.util.List<app.viewmodel.HtmlTextViewModel>> TextViewModelPolicyItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes made during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.StringResource textViewModelTitleGet = null;
        androidx.databinding.ObservableField<app.ui.StringResource> textViewModelTitle = null;
        java.lang.String textViewModelDescriptionGet = null;
        androidx.lifecycle.LiveData<app.data2.Resource<app.model.HtmlContent>> textViewModelState = null;
        com.daltafen.ui.state.ResourceState textViewModelStateGetValueStatus = null;
        java.util.List<app.viewmodel.HtmlTextViewModel> textViewModelPolicyItemsGet = null;
        androidx.databinding.ObservableField<java.util.List<app.viewmodel.HtmlTextViewModel>> textViewModelPolicyItems = null;
        java.lang.String textViewModelTitleGetResolveTitle = null;
        app.data2.Resource<app.model.HtmlContent> textViewModelStateGetValue = null;
        boolean textViewModelStateStatusLoading = false;
        app.viewmodel.PrivacyPolicyViewModel textViewModel = mTextViewModel;
        androidx.databinding.ObservableField<java.lang.String> textViewModelDescription = null;

        // 0x3f covers every bit. Each of the four groups below tests its own field bit plus the
        // model bit 0x10 and the invalidate-all bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read textViewModel.footer
                    textViewModelTitle = null;
                if (textViewModel != null) {
                    textViewModelTitle = textViewModel.getFooter();
                }
                // Slot 0 observes the field returned by getFooter; its resolved text becomes
                // titleText.
                updateRegistration(0, textViewModelTitle);


                if (textViewModelTitle != null) {
                    // read textViewModel.title.get()
                    textViewModelTitleGet = textViewModelTitle.get();
                }


                // resolve needs a Context, taken from the root view; a null value leaves titleText
                // empty.
                if (textViewModelTitleGet != null) {
                    // read textViewModel.title.get().resolve(getRoot().getContext())
                    textViewModelTitleGetResolveTitle = textViewModelTitleGet.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read textViewModel.title
                    textViewModelDescription = null;
                if (textViewModel != null) {
                    textViewModelDescription = textViewModel.getTitle();
                }
                // Slot 1 observes the field returned by getTitle; its String goes to subtitleText
                // as is, without resolving.
                updateRegistration(1, textViewModelDescription);


                if (textViewModelDescription != null) {
                    // read textViewModel.description.get()
                    textViewModelDescriptionGet = textViewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read textViewModel.state
                    textViewModelState = null;
                if (textViewModel != null) {
                    textViewModelState = textViewModel.getState();
                }
                updateLiveDataRegistration(2, textViewModelState);


                if (textViewModelState != null) {
                    // read textViewModel.state.getValue()
                    textViewModelStateGetValue = textViewModelState.getValue();
                }


                // Loading is true only when a Resource exists and its status is LOADING; a null
                // model, LiveData or value leaves it false.
                if (textViewModelStateGetValue != null) {
                    // read textViewModel.state.getValue().getStatus()
                    textViewModelStateGetValueStatus = textViewModelStateGetValue.getStatus();

                    // read textViewModel.state.getValue().getStatus() == LOADING
                    textViewModelStateStatusLoading = textViewModelStateGetValueStatus == com.daltafen.ui.state.ResourceState.LOADING;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read textViewModel.policyItems
                    textViewModelPolicyItems = null;
                if (textViewModel != null) {
                    textViewModelPolicyItems = textViewModel.getPolicyItems();
                }
                // Slot 3 observes the items field, so changing the list reference triggers a
                // rebind of the RecyclerView.
                updateRegistration(3, textViewModelPolicyItems);


                if (textViewModelPolicyItems != null) {
                    // read textViewModel.policyItems.get()
                    textViewModelPolicyItemsGet = textViewModelPolicyItems.get();
                }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textViewModelTitleGetResolveTitle);
        }
        // One flag feeds both the loader and the divider, so both change together whenever the
        // state changes; with no Resource both receive false.
        if ((dirtyFlags & 0x34L) != 0) {

            this.loaderBinding.setLoading(textViewModelStateStatusLoading);
            this.lineDivider.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(textViewModelStateStatusLoading));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null model or field passes null list data to the adapter helper.
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.listView, textViewModelPolicyItemsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, textViewModelDescriptionGet);
        }
        // Runs the loader binding now, so the setLoading call above shows in this pass.
        executeBindingsOn(loaderBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textViewModel.title
        flag 1 (0x2L): textViewModel.description
        flag 2 (0x4L): textViewModel.state
        flag 3 (0x8L): textViewModel.policyItems
        flag 4 (0x10L): textViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
