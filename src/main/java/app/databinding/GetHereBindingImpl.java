/*
 * Connects a screen's list, title, action button and text views to a view model and a Refreshable
 * state. Two LiveData values drive the visibility of the views: a loading flag and a
 * search-results flag. Setters and LiveData callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits and updates only the views that
 * depend on bits that are set. A click on the action button calls refresh on whatever state is
 * current at that moment.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.storyteller.callbacks.Refreshable;

import com.belravel.nba.warriors.R;

public class GetHereBindingImpl extends ChaseGetHereBinding  implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound expressions to their slot in the bindings array;
     * no_search_results goes to slot 6, which the constructor passes to the superclass as the
     * fourth view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_search_results, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows this to 0x10 before
     * the first pass. Bits: 0x1 loading LiveData, 0x2 search-results LiveData, 0x4 state, 0x8 view
     * model, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public GetHereBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills a 7-slot array: slot 0 is the root
        // LinearLayout and slots 1 to 6 are the child views the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GetHereBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, which matches localFieldId 0 (loading) and 1
        // (search results) in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so later tag lookups do not
        // see them.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.list.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.footerText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone already sits inside every mask that
        // executeBindings checks.
        synchronized(this) {
                // flag 0x10 makes every binding run again
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 21 is the state and 53 is the view model. For any other id the method
            // returns false. An object of the wrong type throws ClassCastException at the cast.
            if (21 == variableId) {
                setState((Refreshable) variable);
            }
            else if (53 == variableId) {
                setViewModel((com.daltafen.ui.viewmodel.ChaseGetHereViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setState(@Nullable Refreshable State) {
        this.mState = State;
        // Bit 0x4 is not part of any mask in executeBindings, so a new state changes no view;
        // onClick reads mState at click time instead.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.daltafen.ui.viewmodel.ChaseGetHereViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // values and re-registers both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration: 0 for loading
        // and 1 for search results. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty; any other id
        // returns false and causes no rebind.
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
    private boolean onEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        boolean notViewModelLoading = false;
        boolean notViewModelResults = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetResultsLiveData = null;
        com.daltafen.ui.viewmodel.ChaseGetHereViewModel viewModel = this.mViewModel;

        // Example: if only loading changed, dirtyFlags is 0x1. Then 0x1 & 0x19 is non-zero, so the
        // loading value is read again, while 0x1 & 0x1a is 0, so the results value and infoText
        // are left alone.
        if ((dirtyFlags & 0x1bL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.getLoadingLiveData()
                        viewModelLoadingLiveData = viewModel != null ? viewModel.getLoadingLiveData() : null;
                        // Moves the slot 0 observer to the current LiveData, or drops it when the
                        // view model or its LiveData is null.
                        updateLiveDataRegistration(0, viewModelLoadingLiveData);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
                        viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModelLoading)
                        notViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelLoading));
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel.getSearchResultsVisible()
                        viewModelGetResultsLiveData = viewModel != null ? viewModel.getSearchResultsVisible() : null;
                        updateLiveDataRegistration(1, viewModelGetResultsLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getResultsLiveData().getValue()))
                    notViewModelResults = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetResultsLiveData != null ? viewModelGetResultsLiveData.getValue() : null)));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleText.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelLoading));
            this.actionButton.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelLoading));
            // The list and footer take the opposite of the value used for the title and action
            // button.
            this.list.setVisibility(GSWBindingAdapters.booleanToVisibility(notViewModelLoading));
            this.footerText.setVisibility(GSWBindingAdapters.booleanToVisibility(notViewModelLoading));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.infoText.setVisibility(GSWBindingAdapters.booleanToVisibility(notViewModelResults));
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        Refreshable state = this.mState;



        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {

            state.refresh();
        }
    }
    // Total Flags: 5
}
