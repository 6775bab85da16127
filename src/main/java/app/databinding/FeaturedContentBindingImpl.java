/*
 * Binds a scrolling content screen to two variables. A RestaurantFilterViewModel's three LiveData
 * values drive a title's enabled state and alpha and fill two RecyclerViews. A Navigator2 is
 * called from four click listeners. Setters and LiveData callbacks only set bits in dirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits and updates just the
 * views whose masks match. Clicks reach onClick through ClickHandler, which passes the id each
 * listener was built with.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FeaturedContentBindingImpl extends FeaturedContentBinding implements app.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(androidx.media.R.id.title, 7);
        viewIds.put(com.belravel.nba.warriors.R.id.separator, 8);
        viewIds.put(com.belravel.nba.warriors.R.id.title_section, 9);
        viewIds.put(com.belravel.nba.warriors.R.id.title_section_2, 10);
    }

    /**
     * Bits of pending work: 0x1, 0x2 and 0x4 for LiveData slots 0, 1 and 2, 0x8 for the navigator,
     * 0x10 for the header view model and 0x20 for a full invalidation. The initial -1 is replaced
     * by 0x20 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    public FeaturedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot; the private
        // constructor then casts each slot to the type the parent class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private FeaturedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, matching the LiveData ids 0 to 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to locate views during mapping, so they are cleared here.
        this.title.setTag(null);
        this.image.setTag(null);
        this.carousel.setTag(null);
        this.list.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.secondaryText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener4 = new app.callback.ClickHandler(this, 4);
        this.clickListener2 = new app.callback.ClickHandler(this, 2);
        this.clickListener3 = new app.callback.ClickHandler(this, 3);
        this.clickListener1 = new app.callback.ClickHandler(this, 1);
        // Schedules the first full bind, which attaches the listeners and registers all three
        // LiveData sources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because every mask in executeBindings
                // includes 0x20, so any older bits would add nothing.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only local flags are checked, since includes is null and this layout has no child
            // bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 60 select the two variables, and any other id returns false so the caller
        // knows the variable is not here. A value of the wrong type fails the cast with
        // ClassCastException.
        if (21 == variableId) {
            setContentViewModel((app.storyteller.callbacks.Navigator2) variable);
        }
        else if (60 == variableId) {
            setHeaderViewModel((app.viewmodel.RestaurantFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentViewModel(@Nullable app.storyteller.callbacks.Navigator2 ContentViewModel) {
        this.navigator = ContentViewModel;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings, so no view changes. Clicks read
            // navigator at the moment they fire.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setHeaderViewModel(@Nullable app.viewmodel.RestaurantFilterViewModel HeaderViewModel) {
        this.filterViewModel = HeaderViewModel;
        synchronized(this) {
            // 0x10 is in all three LiveData masks, so a new header view model re-reads and
            // re-registers all three sources.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; localFieldId is the slot that was
        // passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered from headerViewModel.getDietaryFilters() in
                // executeBindings.
                return onContentChanged((androidx.lifecycle.MutableLiveData<java.util.List<app.menu.CheckableViewModel>>) object, fieldId);
            // Field 1 is getAnyFilterSelected() and field 2 is getLocationFilters(), registered in
            // those slots by executeBindings.
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onItemsChanged((androidx.lifecycle.MutableLiveData<java.util.List<app.menu.CheckableViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentViewModeldataLoading, int fieldId) {
        // A LiveData value change arrives as fieldId 0; any other id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.MutableLiveData<java.util.List<app.menu.CheckableViewModel>> HeaderViewModeldataItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only the location filter block and the carousel update.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentChanged(androidx.lifecycle.MutableLiveData<java.util.List<app.menu.CheckableViewModel>> ContentViewModeldataItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 limits the rebind to the dietary filter block and the list.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-bind sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<app.menu.CheckableViewModel> headerViewModelDataItemsGet = null;
        java.util.List<app.menu.CheckableViewModel> headerViewModelDataItemsGet1 = null;
        app.viewmodel.RestaurantFilterViewModel headerViewModel = filterViewModel;
        float headerViewModelDataLoadingBooleanTruef0Androi = 0f;
        androidx.lifecycle.LiveData<java.util.List<app.menu.CheckableViewModel>> headerViewModelDataItems = null;
        boolean headerViewModelDataLoadingBoolean = false;
        androidx.lifecycle.LiveData<java.util.List<app.menu.CheckableViewModel>> headerViewModelDataItems1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> headerViewModelDataLoading = null;

        // 0x37 covers every bit that feeds a computed value. Example: a change to
        // getAnyFilterSelected alone sets 0x2, which passes 0x37 and 0x32 but fails 0x31 and 0x34,
        // so only the title's alpha and enabled state are recomputed.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (headerViewModel != null) {
                        // read headerViewModel.getDietaryFilters()
                        headerViewModelDataItems1 = headerViewModel.getDietaryFilters();
                    }
                // Registering even when the LiveData is null replaces whatever slot 0 observed
                // before, so a source from an older view model stops triggering rebinds.
                updateLiveDataRegistration(0, headerViewModelDataItems1);


                if (headerViewModelDataItems1 != null) {
                    // read headerViewModel.getDietaryFilters().getValue()
                    headerViewModelDataItemsGet1 = headerViewModelDataItems1.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (headerViewModel != null) {
                        // read headerViewModel.getAnyFilterSelected()
                        headerViewModelDataLoading = headerViewModel.getAnyFilterSelected();
                    }
                updateLiveDataRegistration(1, headerViewModelDataLoading);


                if (headerViewModelDataLoading != null) {
                    // read headerViewModel.getAnyFilterSelected().getValue(), null counts as false
                    headerViewModelDataLoadingBoolean = ViewDataBinding.safeUnbox(headerViewModelDataLoading.getValue());
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(headerViewModelDataLoadingBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read headerViewModel.getAnyFilterSelected().getValue() ? 1.0f : 0.7f
                    headerViewModelDataLoadingBooleanTruef0Androi = ((headerViewModelDataLoadingBoolean) ? (1.0f) : (0.7f));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (headerViewModel != null) {
                        // read headerViewModel.getLocationFilters()
                        headerViewModelDataItems = headerViewModel.getLocationFilters();
                    }
                updateLiveDataRegistration(2, headerViewModelDataItems);


                if (headerViewModelDataItems != null) {
                    // read headerViewModel.getLocationFilters().getValue()
                    headerViewModelDataItemsGet = headerViewModelDataItems.getValue();
                }
            }
        }
        // Example: a true selection flag makes the title fully opaque and enabled, while false
        // gives alpha 0.7 and disabled. setAlpha is skipped below SDK 11, but setEnabled always
        // runs.
        if ((dirtyFlags & 0x32L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.title.setAlpha(headerViewModelDataLoadingBooleanTruef0Androi);
            }
            this.title.setEnabled(headerViewModelDataLoadingBoolean);
        }
        // Listeners are attached only on a full invalidation (0x20), because the listener objects
        // are final and never change after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.title.setOnClickListener(this.clickListener4);
            this.image.setOnClickListener(this.clickListener1);
            this.secondaryText.setOnClickListener(this.clickListener3);
            this.footerText.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null list, coming from a null view model, LiveData or value, is handed to the
            // adapter unchanged.
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.carousel, headerViewModelDataItemsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.list, headerViewModelDataItemsGet1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the field into a local once means the null check and the call see the
                // same navigator; with no navigator set, the click does nothing.
                app.storyteller.callbacks.Navigator2 contentViewModel = navigator;
                boolean contentViewModelJavaLangObjectNull = false;



                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {



                    contentViewModel.reset();
                }
                break;
            }
            case 2: {
                boolean contentViewModelJavaLangObjectNull = false;
                app.storyteller.callbacks.Navigator2 contentViewModel = navigator;



                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {



                    contentViewModel.next();
                }
                break;
            }
            case 3: {
                boolean contentViewModelJavaLangObjectNull = false;
                app.storyteller.callbacks.Navigator2 contentViewModel = navigator;



                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {



                    contentViewModel.goBack();
                }
                break;
            }
            case 4: {
                boolean contentViewModelJavaLangObjectNull = false;
                app.storyteller.callbacks.Navigator2 contentViewModel = navigator;



                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {



                    contentViewModel.previous();
                }
                break;
            }
        }
    }
}
