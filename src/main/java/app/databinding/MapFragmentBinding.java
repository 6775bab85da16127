/*
 * Keeps a map screen's widgets in step with a map view model, a route view model and an event
 * handler, covering text, visibility, enabled state, focus and list data. The constructor pulls
 * the inflated views into numbered slots, builds six numbered click listeners and calls
 * invalidateAll. Each observed LiveData or ObservableBoolean sits in a local slot, and a change to
 * it sets one bit in mDirtyFlags; the three setters set higher bits. executeBindings takes and
 * clears those bits, recomputes only the values whose masks match, then writes them to the views.
 * Clicks go through onClick by source id to the current handler, and an included loader binding is
 * invalidated, rebound and given the lifecycle owner along with this one.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GSWBindingAdapters;
import app.ui.StringResource;
import app.ui.adapter.CategoryItem;
import app.ui.inject.MapEventHandler;

import com.daltafen.ui.view.custom.GSWSearchView;
import com.daltafen.ui.view.custom.MapFloorSelector;
import com.daltafen.ui.viewmodel.ChaseGetHereViewModel;
import com.daltafen.ui.viewmodel.ChaseMapViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor calls back
 * into onClick with its own numeric source id, which selects the handler call.
 */
public class MapFragmentBinding extends MapGetHereBinding implements ClickHandler.Listener {

    /**
     * Include table for the 40-slot bindings array: the root layout in slot 0 includes the
     * loader_screen layout, and its binding object is placed in slot 22.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(40);
    /**
     * Maps view ids to slots 21 and 23 to 39 of the bindings array, so mapBindings can find these
     * views by id; the private constructor reads them back by the same indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must agree with the casts in the private constructor, where slot 22 is
        // read back as the LoadingBinding and slots 21 and 23 to 39 as plain views.
        sIncludes.setIncludes(0, new String[]{"loader_screen"}, new int[]{22}, new int[]{R.layout.loader_screen});
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.mapContainer, 23);
        sViewsWithIds.put(R.id.daltaFenMap, 24);
        sViewsWithIds.put(com.quadarix.core.R.id.mp_floor_selector, 25);
        sViewsWithIds.put(R.id.searchView, 26);
        sViewsWithIds.put(R.id.not_available_icon, 27);
        sViewsWithIds.put(R.id.not_available_title, 28);
        sViewsWithIds.put(R.id.btn_step_buttons, 29);
        sViewsWithIds.put(R.id.venue_overview_bottom_sheet, 30);
        sViewsWithIds.put(R.id.venueOverviewLayout, 31);
        sViewsWithIds.put(R.id.venueOverviewFragment, 32);
        sViewsWithIds.put(R.id.ic_steps_button, 33);
        sViewsWithIds.put(R.id.btn_steps, 34);
        sViewsWithIds.put(R.id.ic_directions, 35);
        sViewsWithIds.put(R.id.btn_direction_button, 36);
        sViewsWithIds.put(R.id.view_separator, 37);
        sViewsWithIds.put(R.id.tv_step_directions, 38);
        sViewsWithIds.put(R.id.list, 39);
    }
    /**
     * Root ConstraintLayout from slot 0; only its tag is cleared, and no value is ever written to
     * it.
     */
    @NonNull
    private final ConstraintLayout rootLayout4;
    /**
     * Binding of the included loader screen; executeBindings, hasPendingBindings, invalidateAll
     * and setLifecycleOwner all forward to it, and its root view's visibility is set from the
     * result count.
     */
    @Nullable
    private final LoadingBinding loaderBinding;
    /**
     * Divider view from slot 3, shown while search is open or search results are visible.
     */
    @NonNull
    private final View dividerView2;
    /**
     * Source id 4, attached to bottomPanel; a click calls showDirectionsSteps on the current
     * handler.
     */
    @Nullable
    private final View.OnClickListener onDirectionsClickListener;
    /**
     * Source id 5, attached to topPanel; a click calls toggleMapSteps.
     */
    @Nullable
    private final View.OnClickListener onStepsClickListener;
    /**
     * Source id 2, attached to primaryButton; a click calls selectEndFloor.
     */
    @Nullable
    private final View.OnClickListener onBackClickListener;
    /**
     * Source id 3, attached to footerBar; a click calls showStepButtons.
     */
    @Nullable
    private final View.OnClickListener onZoomClickListener;
    /**
     * Source id 1, attached to secondaryButton; a click calls selectStartFloor.
     */
    @Nullable
    private final View.OnClickListener onSearchClickListener;
    /**
     * Source id 6, attached to leftPanel; a click calls openVenueDetails with the map view model's
     * current location id.
     */
    @Nullable
    private final View.OnClickListener onCloseClickListener;
    /**
     * Dirty bits: 0x1 to 0x8000 for observable slots 0 to 15, 0x10000 for the map view model,
     * 0x20000 for the route view model, 0x40000 for the handler and 0x80000 for full invalidation.
     * It starts at -1 (all bits set) and is replaced by 0x80000 when the constructor calls
     * invalidateAll. After construction every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 40-element array using the include and id tables, and
     * the private constructor takes each view from that array by its slot index.
     */
    public MapFragmentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private MapFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 16 passed to the superclass is the number of observable slots that onFieldChange
        // handles (0 to 15). Every other argument is the view at the stated slot, so a change to
        // the layout's ids or includes shifts these indices.
        super(bindingComponent, root, 16, (ConstraintLayout) bindings[2], (LinearLayout) bindings[20], (LinearLayout) bindings[19], (LinearLayout) bindings[18], (ConstraintLayout) bindings[13], (TextView) bindings[36], (AppCompatButton) bindings[12], (AppCompatButton) bindings[11], (ConstraintLayout) bindings[29], (TextView) bindings[34], (RecyclerView) bindings[6], (RecyclerView) bindings[4], (FragmentContainerView) bindings[24], (ImageView) bindings[35], (ImageView) bindings[33], (ImageView) bindings[14], (RecyclerView) bindings[39], (ConstraintLayout) bindings[23], (LinearLayout) bindings[1], (MapFloorSelector) bindings[25], (TextView) bindings[8], (ImageView) bindings[27], (ConstraintLayout) bindings[10], (TextView) bindings[28], (RecyclerView) bindings[9], (GSWSearchView) bindings[26], (TextView) bindings[17], (TextView) bindings[16], (View) bindings[21], (TextView) bindings[15], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[38], (ConstraintLayout) bindings[30], (FragmentContainerView) bindings[32], (FrameLayout) bindings[31], (View) bindings[37]);
        // Tags on the bound views are cleared once the views have been collected into fields.
        this.rootLayout.setTag(null);
        this.leftPanel.setTag(null);
        this.topPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.footerBar.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.iconThree.setTag(null);
        this.mapContainer.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[22];
        // Registers the loader binding as a child of this binding.
        setContainedBinding(this.loaderBinding);
        this.dividerView2 = (View) bindings[3];
        this.dividerView2.setTag(null);
        this.labelText.setTag(null);
        this.cardLayout.setTag(null);
        this.mainRecycler.setTag(null);
        this.detailThree.setTag(null);
        this.detailOne.setTag(null);
        this.detailTwo.setTag(null);
        this.sublabelText.setTag(null);
        this.headerText.setTag(null);
        // Associates the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        this.onDirectionsClickListener = new ClickHandler(this, 4);
        this.onStepsClickListener = new ClickHandler(this, 5);
        this.onBackClickListener = new ClickHandler(this, 2);
        this.onZoomClickListener = new ClickHandler(this, 3);
        this.onSearchClickListener = new ClickHandler(this, 1);
        this.onCloseClickListener = new ClickHandler(this, 6);
        // Sets only the full-invalidation bit and requests a rebind, so the first executeBindings
        // registers every observable and writes every view.
        invalidateAll();
    }

    /**
     * Slot 2 (getTitleText) sets 0x4, which gates detailTwo's text. fieldId 0 is the whole-value
     * change notice, so it marks the bit and returns true; any other id returns false and marks
     * nothing.
     */
    private boolean onPrimaryTextChanged(final LiveData<StringResource> radioButton, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 (getDescriptionText) sets 0x200, which gates the text of detailThree.
     */
    private boolean onRouteTextChanged(final LiveData<StringResource> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 (getLocationDetailsVisible) sets 0x8000, which gates the visibility of leftPanel,
     * topPanel, bottomPanel, iconThree, detailOne and detailTwo together.
     */
    private boolean onErrorChanged(final LiveData<Boolean> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (getHoursText) sets 0x80, which gates detailOne's text.
     */
    private boolean onStatusTextChanged(final LiveData<StringResource> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (getBottomSheetVisible) sets 0x40, which gates footerBar's visibility.
     */
    private boolean onFlagChanged(final LiveData<Boolean> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 (getHasLocationId) sets 0x1000, which gates leftPanel's alpha and the focusability
     * of leftPanel and topPanel.
     */
    private boolean onAlphaFlagChanged(final LiveData<Boolean> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 sets 0x100, the bit gating the primaryButton enabled state.
     */
    private boolean onRouteEnabledChanged(final LiveData<Boolean> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14 sets 0x4000, the bit gating the secondaryButton enabled state.
     */
    private boolean onRouteEnabledTwoChanged(final LiveData<Boolean> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 (getResultCount) sets 0x800, which gates the visibility of the loader root view.
     */
    private boolean onCountChanged(final MutableLiveData<Integer> swipeTrackBar, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds the ObservableBoolean from getLoading and sets 0x400, which gates the
     * visibility of rootLayout and cardLayout.
     */
    private boolean onObservableChanged(final ObservableBoolean observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (getNoResultsText) sets 0x8, which gates labelText's text.
     */
    private boolean onSecondaryTextChanged(final LiveData<StringResource> edtText, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (getNoSearchResults) sets 0x10, which gates labelText's visibility. The same bit is
     * inside the 0x92010 mask, so headerText visibility is also recomputed.
     */
    private boolean onVisibilityChanged(final LiveData<Boolean> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (getCategoryChoices) sets 0x20, which gates the data of both primaryList and
     * secondaryList.
     */
    private boolean onItemsChanged(final MutableLiveData<List<CategoryItem>> items, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (getResultText) sets 0x2, which gates headerText's text.
     */
    private boolean onTitleChanged(final LiveData<StringResource> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (getSearchOpenState) sets 0x1. That bit is in 0x90001 and 0x92001, so a change
     * redraws primaryList, sublabelText, secondaryList and the divider.
     */
    private boolean onLoadingChanged(final LiveData<Boolean> changed, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 (getSearchResultsVisible) sets 0x2000. That bit drives mainRecycler, and through
     * 0x92001 and 0x92010 also the divider, secondaryList and headerText.
     */
    private boolean onSearchEnabledChanged(final LiveData<Boolean> visible, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg0) {
        // Each case copies floorData into a local before the null check, so a concurrent
        // setter cannot null it between the check and the call. A null handler makes the click a
        // no-op.
        switch (sourceId) {
            case 1:
                {
                    final MapEventHandler locationItem = this.floorData;
                    final boolean locationItemJavaLangObjectNull = locationItem != null;
                    if (locationItemJavaLangObjectNull) {
                        locationItem.selectStartFloor();
                    }
                    break;
                }
            case 2:
                {
                    final MapEventHandler locationItem = this.floorData;
                    final boolean locationItemJavaLangObjectNull = locationItem != null;
                    if (locationItemJavaLangObjectNull) {
                        locationItem.selectEndFloor();
                    }
                    break;
                }
            case 3:
                {
                    final MapEventHandler locationItem = this.floorData;
                    final boolean locationItemJavaLangObjectNull = locationItem != null;
                    if (locationItemJavaLangObjectNull) {
                        locationItem.showStepButtons();
                    }
                    break;
                }
            case 4:
                {
                    final MapEventHandler locationItem = this.floorData;
                    final boolean locationItemJavaLangObjectNull = locationItem != null;
                    if (locationItemJavaLangObjectNull) {
                        locationItem.showDirectionsSteps();
                    }
                    break;
                }
            case 5:
                {
                    final MapEventHandler locationItem = this.floorData;
                    final boolean locationItemJavaLangObjectNull = locationItem != null;
                    if (locationItemJavaLangObjectNull) {
                        locationItem.toggleMapSteps();
                    }
                    break;
                }
            case 6:
                {
                    final ChaseMapViewModel locationViewModel = this.mapViewModel;
                    final MapEventHandler locationItem = this.floorData;
                    final boolean locationItemJavaLangObjectNull = locationItem != null;
                    final boolean locationLocationViewModelJavaLangObjectNull = locationViewModel != null;
                    // Close needs both the handler and the map view model. It forwards the current
                    // selected id, which may itself be null; if getLocationId() returns null,
                    // nothing is called.
                    if (locationItemJavaLangObjectNull && locationLocationViewModelJavaLangObjectNull) {
                        LiveData<String> currentItem = locationViewModel.getLocationId();

                        final boolean locationLocationViewModelMCurrentItemJavaLangObjectNull = currentItem != null;
                        if (locationLocationViewModelMCurrentItemJavaLangObjectNull) {
                            locationItem.openVenueDetails(currentItem.getValue());
                        }
                    }
                    break;
                }
        }
    }

    /**
     * The handler is read only by onClick, at click time. Bit 0x40000 is in none of the masks
     * executeBindings tests, so the rebind requested here changes no views. 21 is the same id that
     * setVariable routes to this setter.
     */
    @Override
    public void setFloorState(@Nullable final MapEventHandler floorData) {
        this.floorData = floorData;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Every mask that reads a map view model value includes 0x10000. Replacing the model therefore
     * re-registers slots 0 to 7, 9 to 13 and 15 against the new model's observables and rewrites
     * every view they drive.
     */
    @Override
    public void setMapViewModel(@Nullable final ChaseMapViewModel mapViewModel) {
        this.mapViewModel = mapViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * 0x20000 is in 0xa4100, 0xa0100 and 0xa4000, so a new route model re-registers slots 8 and 14
     * and resets the enabled state of both buttons.
     */
    @Override
    public void setGetHereViewModel(@Nullable final ChaseGetHereViewModel getHereViewModel) {
        this.getHereViewModel = getHereViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock keeps any change that arrives during this
        // pass as a fresh bit for the next pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals so that every step of this pass uses the same
        // pair of objects.
        final ChaseMapViewModel locationViewModel = mapViewModel;
        final ChaseGetHereViewModel locationGetHereViewModel = getHereViewModel;
        LiveData<Boolean> secondaryTextVisibleData;
        Boolean secondaryTextVisibleValue;
        boolean mapUnavailable;
        String statusText;
        int searchResultsVisibility;
        boolean notLoading;
        Boolean searchEnabledValue;
        float actionsAlpha;
        int zoomVisibility;
        String titleText;
        int loadingVisibility;
        boolean loading;
        int mapAvailableVisibility;
        String routeText;
        String primaryText;
        List<CategoryItem> items;
        boolean actionsEnabled;
        boolean detailsVisible;
        String secondaryText;
        int secondaryTextVisibility;
        LiveData<Boolean> searchEnabledData;
        int loaderVisibility;
        boolean searchEnabled;
        // 0x9beff joins the map model's slot bits (all except 0x100 and 0x4000) with 0x10000 and
        // 0x80000. When none of them is set, the whole block is skipped and the else branch fills
        // in defaults.
        if ((dirtyFlags & 0x9beffL) != 0) {
            if ((dirtyFlags & 0x92001L) != 0) {
                // updateLiveDataRegistration(0, ...) points slot 0 at the current search-open
                // LiveData so its later changes reach onLoadingChanged. safeUnbox turns a null
                // model, LiveData or value into false.
                final LiveData<Boolean> loadingData = locationViewModel != null ? locationViewModel.getSearchOpenState() : null;
                updateLiveDataRegistration(0, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if ((dirtyFlags & 0x92001L) != 0) {
                    // Bits above 0x80000 exist only in this local copy and record which branch a
                    // value took. Later steps test 0x4000000 or 0x20000000 (search open read as
                    // false) and 0x200000000 (results visible read as true) to decide what to
                    // re-read.
                    dirtyFlags |= loading ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x90001L) != 0) {
                    dirtyFlags |= loading ? 0x2000000000L : 0x1000000000L;
                }
                notLoading = !loading;
                if ((dirtyFlags & 0x92001L) != 0) {
                    if (notLoading) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Example: with only 0x2000 dirty, 0x90001 is clear, so loadingVisibility falls to
                // VISIBLE. It is never applied, because the write near the end also requires
                // 0x90001.
                if ((dirtyFlags & 0x90001L) != 0 && !loading) {
                    loadingVisibility = View.GONE;
                } else {
                    loadingVisibility = View.VISIBLE;
                }
            } else {
                notLoading = false;
                loading = false;
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x90002L) != 0) {
                final LiveData<StringResource> titleData = locationViewModel != null ? locationViewModel.getResultText() : null;
                updateLiveDataRegistration(1, titleData);
                final StringResource titleValue = titleData != null ? titleData.getValue() : null;
                // resolve turns the StringResource into text using the root view's context; a null
                // model, LiveData or value leaves the text null.
                titleText = (titleValue != null) ? titleValue.resolve(getRoot().getContext()) : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x90004L) != 0) {
                final LiveData<StringResource> primaryTextData = locationViewModel != null ? locationViewModel.getTitleText() : null;
                updateLiveDataRegistration(2, primaryTextData);
                final StringResource primaryTextValue = primaryTextData != null ? primaryTextData.getValue() : null;
                primaryText = (primaryTextValue != null) ? primaryTextValue.resolve(getRoot().getContext()) : null;
            } else {
                primaryText = null;
            }
            if ((dirtyFlags & 0x90008L) != 0) {
                final LiveData<StringResource> secondaryTextData = locationViewModel != null ? locationViewModel.getNoResultsText() : null;
                updateLiveDataRegistration(3, secondaryTextData);
                final StringResource secondaryTextValue = secondaryTextData != null ? secondaryTextData.getValue() : null;
                secondaryText = (secondaryTextValue != null) ? secondaryTextValue.resolve(getRoot().getContext()) : null;
            } else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0x90010L) != 0) {
                // The LiveData and its raw value are kept in outer locals so that the header
                // decision later can fall back on them if the model is null.
                secondaryTextVisibleData = locationViewModel != null ? locationViewModel.getNoSearchResults() : null;
                updateLiveDataRegistration(4, secondaryTextVisibleData);
                secondaryTextVisibleValue = secondaryTextVisibleData != null ? secondaryTextVisibleData.getValue() : null;
                final boolean secondaryTextVisible = ViewDataBinding.safeUnbox(secondaryTextVisibleValue);
                if ((dirtyFlags & 0x90010L) != 0) {
                    dirtyFlags |= secondaryTextVisible ? 0x800000000L : 0x400000000L;
                }
                // True shows labelText; false or a missing value hides it with GONE.
                secondaryTextVisibility = (secondaryTextVisible) ? View.VISIBLE : View.GONE;
            } else {
                secondaryTextVisibleData = null;
                secondaryTextVisibleValue = null;
                secondaryTextVisibility = 0;
            }
            if ((dirtyFlags & 0x90020L) != 0) {
                // The category list is not unboxed or copied; the same list object is handed to
                // both recycler views.
                final LiveData<List<CategoryItem>> itemsData = locationViewModel != null ? locationViewModel.getCategoryChoices() : null;
                updateLiveDataRegistration(5, itemsData);
                items = itemsData != null ? itemsData.getValue() : null;
            } else {
                items = null;
            }
            if ((dirtyFlags & 0x90040L) != 0) {
                final LiveData<Boolean> zoomVisibleData = locationViewModel != null ? locationViewModel.getBottomSheetVisible() : null;
                updateLiveDataRegistration(6, zoomVisibleData);
                final boolean zoomVisible = ViewDataBinding.safeUnbox(zoomVisibleData != null ? zoomVisibleData.getValue() : null);
                if ((dirtyFlags & 0x90040L) != 0) {
                    dirtyFlags |= zoomVisible ? 0x200000L : 0x100000L;
                }
                zoomVisibility = (zoomVisible) ? View.VISIBLE : View.GONE;
            } else {
                zoomVisibility = 0;
            }
            if ((dirtyFlags & 0x90080L) != 0) {
                final LiveData<StringResource> statusTextData = locationViewModel != null ? locationViewModel.getHoursText() : null;
                updateLiveDataRegistration(7, statusTextData);
                final StringResource statusTextValue = statusTextData != null ? statusTextData.getValue() : null;
                statusText = (statusTextValue != null) ? statusTextValue.resolve(getRoot().getContext()) : null;
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x90200L) != 0) {
                final LiveData<StringResource> routeTextData = locationViewModel != null ? locationViewModel.getDescriptionText() : null;
                updateLiveDataRegistration(9, routeTextData);
                final StringResource routeTextValue = routeTextData != null ? routeTextData.getValue() : null;
                routeText = (routeTextValue != null) ? routeTextValue.resolve(getRoot().getContext()) : null;
            } else {
                routeText = null;
            }
            if ((dirtyFlags & 0x90400L) != 0) {
                // Slot 10 holds an ObservableBoolean rather than a LiveData, so updateRegistration
                // is used. A null model or observable reads as false.
                final ObservableBoolean locationRegister = locationViewModel != null ? locationViewModel.getLoading() : null;
                updateRegistration(10, locationRegister);
                final boolean mapAvailable = locationRegister != null ? locationRegister.get() : false;
                if ((dirtyFlags & 0x90400L) != 0) {
                    dirtyFlags |= mapAvailable ? 0x80000000L : 0x40000000L;
                }
                // True shows rootLayout. The negated value goes to cardLayout through
                // booleanToVisibility.
                mapAvailableVisibility = (mapAvailable) ? View.VISIBLE : View.GONE;
                mapUnavailable = !mapAvailable;
            } else {
                mapUnavailable = false;
                mapAvailableVisibility = 0;
            }
            if ((dirtyFlags & 0x90800L) != 0) {
                final LiveData<Integer> loaderVisibilityData = locationViewModel != null ? locationViewModel.getResultCount() : null;
                updateLiveDataRegistration(11, loaderVisibilityData);
                // safeUnbox turns a null count into 0, and this integer is later passed unchanged
                // to setVisibility on the loader root.
                loaderVisibility = ViewDataBinding.safeUnbox(loaderVisibilityData != null ? loaderVisibilityData.getValue() : null);
            } else {
                loaderVisibility = 0;
            }
            if ((dirtyFlags & 0x91000L) != 0) {
                final LiveData<Boolean> actionsEnabledData = locationViewModel != null ? locationViewModel.getHasLocationId() : null;
                updateLiveDataRegistration(12, actionsEnabledData);
                actionsEnabled = ViewDataBinding.safeUnbox(actionsEnabledData != null ? actionsEnabledData.getValue() : null);
                if ((dirtyFlags & 0x91000L) != 0) {
                    dirtyFlags |= actionsEnabled ? 0x800000L : 0x400000L;
                }
                // Disabled actions are drawn at half opacity. Alpha is applied only to
                // leftPanel, while focusability is applied to both leftPanel and topPanel.
                actionsAlpha = actionsEnabled ? 1.0F : 0.5F;
            } else {
                actionsEnabled = false;
                actionsAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x92010L) != 0) {
                // This block also runs on 0x10 alone, because the header decision needs the
                // results-visible value whenever the no-search-results value changes.
                searchEnabledData = locationViewModel != null ? locationViewModel.getSearchResultsVisible() : null;
                updateLiveDataRegistration(13, searchEnabledData);
                searchEnabledValue = searchEnabledData != null ? searchEnabledData.getValue() : null;
                searchEnabled = ViewDataBinding.safeUnbox(searchEnabledValue);
                if ((dirtyFlags & 0x92000L) != 0) {
                    dirtyFlags |= searchEnabled ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x92010L) != 0) {
                    if (searchEnabled) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // When 0x2000, 0x10000 or 0x80000 is set, mainRecycler is VISIBLE exactly when
                // search results are visible.
                if ((dirtyFlags & 0x92000L) != 0 && !searchEnabled) {
                    searchResultsVisibility = View.GONE;
                } else {
                    searchResultsVisibility = View.VISIBLE;
                }
            } else {
                searchEnabledData = null;
                searchEnabledValue = null;
                searchEnabled = false;
                searchResultsVisibility = 0;
            }
            if ((dirtyFlags & 0x98000L) != 0) {
                // safeUnbox turns a missing value into false, which hides all six detail views.
                final LiveData<Boolean> detailsVisibleData = locationViewModel != null ? locationViewModel.getLocationDetailsVisible() : null;
                updateLiveDataRegistration(15, detailsVisibleData);
                detailsVisible = ViewDataBinding.safeUnbox(detailsVisibleData != null ? detailsVisibleData.getValue() : null);
            } else {
                detailsVisible = false;
            }
        } else {
            items = null;
            secondaryText = null;
            searchEnabledData = null;
            secondaryTextVisibleData = null;
            titleText = null;
            primaryText = null;
            secondaryTextVisibleValue = null;
            searchEnabledValue = null;
            routeText = null;
            statusText = null;
            detailsVisible = false;
            zoomVisibility = 0;
            actionsEnabled = false;
            loaderVisibility = 0;
            loadingVisibility = 0;
            mapAvailableVisibility = 0;
            actionsAlpha = 0.0F;
            notLoading = false;
            secondaryTextVisibility = 0;
            loading = false;
            mapUnavailable = false;
            searchEnabled = false;
            searchResultsVisibility = 0;
        }
        boolean routeEnabled;
        boolean routeSearchEnabled;
        // 0xa4100 covers the route model's slots 8 and 14, its variable bit 0x20000 and full
        // invalidation. A null route model leaves both buttons disabled, since safeUnbox of null
        // is false.
        if ((dirtyFlags & 0xa4100L) != 0) {
            if ((dirtyFlags & 0xa0100L) != 0) {
                // getHasPreviousLeg in slot 8 decides whether primaryButton is enabled.
                final LiveData<Boolean> locationGetHereViewModelMRouteReady = locationGetHereViewModel != null ? locationGetHereViewModel.getHasPreviousLeg() : null;
                updateLiveDataRegistration(8, locationGetHereViewModelMRouteReady);
                routeEnabled = ViewDataBinding.safeUnbox(locationGetHereViewModelMRouteReady != null ? locationGetHereViewModelMRouteReady.getValue() : null);
            } else {
                routeEnabled = false;
            }
            if ((dirtyFlags & 0xa4000L) != 0) {
                // getHasNextLeg in slot 14 decides whether secondaryButton is enabled.
                final LiveData<Boolean> locationGetHereViewModelMRouteInProgress = locationGetHereViewModel != null ? locationGetHereViewModel.getHasNextLeg() : null;
                updateLiveDataRegistration(14, locationGetHereViewModelMRouteInProgress);
                routeSearchEnabled = ViewDataBinding.safeUnbox(locationGetHereViewModelMRouteInProgress != null ? locationGetHereViewModelMRouteInProgress.getValue() : null);
            } else {
                routeSearchEnabled = false;
            }
        } else {
            routeSearchEnabled = false;
            routeEnabled = false;
        }
        // Search state is re-evaluated when the loading branch needs it
        boolean showItemsList;
        // 0x4000000 and 0x20000000 are set only when search-open was read as false. Example: only
        // 0x1 is dirty and search has just closed. The slot 13 block did not run, so searchEnabled
        // still holds its false default; this re-reads slot 13 so the divider and items list use
        // the real value.
        if ((dirtyFlags & 0x24000000L) != 0) {
            if (locationViewModel != null) {
                searchEnabledData = locationViewModel.getSearchResultsVisible();
            }
            updateLiveDataRegistration(13, searchEnabledData);
            // If the LiveData is null, the value captured earlier is used instead; null unboxes to
            // false.
            searchEnabled = ViewDataBinding.safeUnbox(searchEnabledData != null ? searchEnabledData.getValue() : searchEnabledValue);
            if ((dirtyFlags & 0x92000L) != 0) {
                dirtyFlags |= searchEnabled ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x92010L) != 0) {
                if (searchEnabled) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            // With search closed, the items list shows only while search results are hidden.
            if ((dirtyFlags & 0x20000000L) != 0) {
                showItemsList = !searchEnabled;
            } else {
                showItemsList = false;
            }
        } else {
            showItemsList = false;
        }
        int itemsListVisibility;
        int dividerVisibility;
        // The divider shows when search is open or results are visible, and secondaryList only
        // when both are false. Example: open false and results true gives a VISIBLE divider and a
        // GONE list.
        if ((dirtyFlags & 0x92001L) != 0) {
            final boolean showDivider;
            if (loading) {
                showDivider = true;
            } else {
                showDivider = searchEnabled;
            }
            // With search open, the list is hidden no matter what showItemsList held before.
            if (!notLoading) {
                showItemsList = false;
            }
            if ((dirtyFlags & 0x92001L) != 0) {
                dirtyFlags |= showDivider ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x92001L) != 0) {
                dirtyFlags |= showItemsList ? 0x8000000000L : 0x4000000000L;
            }
            dividerVisibility = showDivider ? View.VISIBLE : View.GONE;
            itemsListVisibility = showItemsList ? View.VISIBLE : View.GONE;
        } else {
            itemsListVisibility = 0;
            dividerVisibility = 0;
        }
        boolean showTitle;
        // 0x200000000 is set only when results-visible came out true, so the no-search-results
        // value is read only then. Its negation becomes the candidate header visibility.
        if ((dirtyFlags & 0x200000000L) != 0) {
            // With a null model, the LiveData captured in the first block is reused; its value
            // falls back to the captured raw value.
            final LiveData<Boolean> secondaryVisibleData = locationViewModel != null ? locationViewModel.getNoSearchResults() : secondaryTextVisibleData;
            updateLiveDataRegistration(4, secondaryVisibleData);
            final boolean secondaryTextVisible = ViewDataBinding.safeUnbox(secondaryVisibleData != null ? secondaryVisibleData.getValue() : secondaryTextVisibleValue);
            if ((dirtyFlags & 0x90010L) != 0) {
                dirtyFlags |= secondaryTextVisible ? 0x800000000L : 0x400000000L;
            }
            showTitle = !secondaryTextVisible;
        } else {
            showTitle = false;
        }
        int titleVisibility;
        if ((dirtyFlags & 0x92010L) != 0) {
            // The header is hidden whenever search results are not visible. This also covers
            // passes where the block above was skipped, so showTitle keeps its false default.
            if (!searchEnabled) {
                showTitle = false;
            }
            if ((dirtyFlags & 0x92010L) != 0) {
                dirtyFlags |= showTitle ? 0x80000000000L : 0x40000000000L;
            }
            // So headerText is VISIBLE only when results are visible and no-search-results is
            // false, for example true and false gives VISIBLE.
            titleVisibility = showTitle ? View.VISIBLE : View.GONE;
        } else {
            titleVisibility = 0;
        }
        // Each write below is gated by the bits that produced its value, so views whose inputs did
        // not change are left alone.
        if ((dirtyFlags & 0x90400L) != 0) {
            this.rootLayout.setVisibility(mapAvailableVisibility);
            this.cardLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(mapUnavailable));
        }
        if ((dirtyFlags & 0x91000L) != 0) {
            // View.setAlpha exists only from API level 11, so the alpha is skipped on older
            // platforms while focusability is still set.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.leftPanel.setAlpha(actionsAlpha);
            }
            this.leftPanel.setFocusable(actionsEnabled);
            this.topPanel.setFocusable(actionsEnabled);
        }
        // 0x80000 is set only by invalidateAll, so listeners are attached once per full
        // invalidation. They look up floorData at click time, so replacing the handler needs
        // no reattach.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.leftPanel.setOnClickListener(this.onCloseClickListener);
            this.topPanel.setOnClickListener(this.onStepsClickListener);
            this.bottomPanel.setOnClickListener(this.onDirectionsClickListener);
            this.footerBar.setOnClickListener(this.onZoomClickListener);
            this.primaryButton.setOnClickListener(this.onBackClickListener);
            this.secondaryButton.setOnClickListener(this.onSearchClickListener);
        }
        if ((dirtyFlags & 0x98000L) != 0) {
            // The same details flag drives all six views, so they always appear and disappear
            // together.
            this.leftPanel.setVisibility(GSWBindingAdapters.booleanToVisibility(detailsVisible));
            this.topPanel.setVisibility(GSWBindingAdapters.booleanToVisibility(detailsVisible));
            this.bottomPanel.setVisibility(GSWBindingAdapters.booleanToVisibility(detailsVisible));
            this.iconThree.setVisibility(GSWBindingAdapters.booleanToVisibility(detailsVisible));
            this.detailOne.setVisibility(GSWBindingAdapters.booleanToVisibility(detailsVisible));
            this.detailTwo.setVisibility(GSWBindingAdapters.booleanToVisibility(detailsVisible));
        }
        if ((dirtyFlags & 0x90040L) != 0) {
            this.footerBar.setVisibility(zoomVisibility);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {
            // primaryButton follows hasPreviousLeg and secondaryButton follows hasNextLeg, and
            // each is gated by its own slot bit.
            this.primaryButton.setEnabled(routeEnabled);
        }
        if ((dirtyFlags & 0xa4000L) != 0) {
            this.secondaryButton.setEnabled(routeSearchEnabled);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            // Both views show while search is open and are GONE otherwise.
            this.primaryList.setVisibility(loadingVisibility);
            this.sublabelText.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x90020L) != 0) {
            // Both lists receive the same list on each change of slot 5 or either view model.
            GSWBindingAdapters.setRecyclerViewData(this.primaryList, items);
            GSWBindingAdapters.setRecyclerViewData(this.secondaryList, items);
        }
        if ((dirtyFlags & 0x92001L) != 0) {
            this.secondaryList.setVisibility(itemsListVisibility);
            this.dividerView2.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x90800L) != 0) {
            // The loader root's visibility comes straight from the result count computed above.
            this.loaderBinding.getRoot().setVisibility(loaderVisibility);
        }
        if ((dirtyFlags & 0x90008L) != 0) {
            // TextViewBindingAdapter.setText compares with the current text before setting, so an
            // unchanged string does not reset the view.
            TextViewBindingAdapter.setText(this.labelText, secondaryText);
        }
        if ((dirtyFlags & 0x90010L) != 0) {
            this.labelText.setVisibility(secondaryTextVisibility);
        }
        // Gated by 0x92000 alone, so a change to only no-search-results leaves mainRecycler
        // untouched.
        if ((dirtyFlags & 0x92000L) != 0) {
            this.mainRecycler.setVisibility(searchResultsVisibility);
        }
        if ((dirtyFlags & 0x90200L) != 0) {
            TextViewBindingAdapter.setText(this.detailThree, routeText);
        }
        if ((dirtyFlags & 0x90080L) != 0) {
            TextViewBindingAdapter.setText(this.detailOne, statusText);
        }
        if ((dirtyFlags & 0x90004L) != 0) {
            TextViewBindingAdapter.setText(this.detailTwo, primaryText);
        }
        if ((dirtyFlags & 0x90002L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, titleText);
        }
        // Header visibility is gated by 0x92010 because it depends on both the results-visible and
        // no-search-results values.
        if ((dirtyFlags & 0x92010L) != 0) {
            this.headerText.setVisibility(titleVisibility);
        }
        // Runs the loader binding's own pending updates after this binding's views have been
        // written.
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags. The loader binding is then asked separately.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than OR-ed. This is enough because every mask tested
            // on the stored bits contains 0x80000, so the next pass recomputes and rewrites
            // everything. Dropping 0x40000 loses nothing, since no mask reads it.
            mDirtyFlags = 0x80000L;
        }
        // The loader binding is invalidated too, so its next executeBindingsOn call rewrites it
        // fully.
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers must match the indices given to updateLiveDataRegistration and
        // updateRegistration in executeBindings, because each cast assumes the type registered
        // there. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((LiveData<StringResource>) object, fieldId);
            case 2:
                return onPrimaryTextChanged((LiveData<StringResource>) object, fieldId);
            case 3:
                return onSecondaryTextChanged((LiveData<StringResource>) object, fieldId);
            case 4:
                return onVisibilityChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onItemsChanged((MutableLiveData<List<CategoryItem>>) object, fieldId);
            case 6:
                return onFlagChanged((LiveData<Boolean>) object, fieldId);
            case 7:
                return onStatusTextChanged((LiveData<StringResource>) object, fieldId);
            case 8:
                return onRouteEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 9:
                return onRouteTextChanged((LiveData<StringResource>) object, fieldId);
            case 10:
                return onObservableChanged((ObservableBoolean) object, fieldId);
            case 11:
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 12:
                return onAlphaFlagChanged((LiveData<Boolean>) object, fieldId);
            case 13:
                return onSearchEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 14:
                return onRouteEnabledTwoChanged((LiveData<Boolean>) object, fieldId);
            case 15:
                return onErrorChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The owner is passed to the loader binding as well, so both bindings observe LiveData
        // under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 57, 61 and 21 match the ids each setter passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing, and a value of the wrong type fails at the cast
        // with ClassCastException.
        if (57 == variableId) {
            setMapViewModel((ChaseMapViewModel) variable);
        } else if (61 == variableId) {
            setGetHereViewModel((ChaseGetHereViewModel) variable);
        } else if (21 == variableId) {
            setFloorState((MapEventHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
