/*
 * Keeps the event details layout in step with an EventDetailsViewModel and passes action button
 * clicks to a FoxtrotProduct. The constructor collects the inflated views and the included loader
 * binding, then invalidateAll schedules a first full pass. Setters and observable callbacks only
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits, reads only the view model values whose bits are set, and
 * re-registers their observables in local slots 0-15. It then writes the results into the views
 * and the loader. Clicks go through one ClickHandler to onClick.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;
import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.EventDetails;
import app.ui.StringResource;
import app.ui.inject.FoxtrotProduct;
import app.viewmodel.EventDetailsViewModel;

/**
 * Binds the event details screen: the view model drives every text, image and visibility, and the
 * mState only receives action button clicks. Each observable gets its own dirty bit, so a change to
 * one of them redraws only the views that depend on it.
 */
public class ScreenContentBinding extends AccountOverviewBinding implements ClickHandler.Listener {

    /**
     * Describes the one included layout. The binding array has 25 slots in total, and the
     * loader_screen layout sits inside the view in slot 1, with its binding stored in slot 18.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the ids of views that have no binding expressions to their slot in the bindings array,
     * so mapBindings can hand the constructor the barriers, guideline, topBar and line views.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        // The include sits under slot 1, the ConstraintLayout, and the loader's binding lands in
        // slot 18, which the constructor casts to LoadingBinding.
        INCLUDES.setIncludes(1, new String[]{"loader_screen"}, new int[]{18}, new int[]{R.layout.loader_screen});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.topBar, 17);
        VIEW_IDS.put(R.id.barrier2, 19);
        VIEW_IDS.put(com.dranotix.tickets.R.id.guideline, 20);
        VIEW_IDS.put(R.id.barrier3, 21);
        VIEW_IDS.put(R.id.barrier7, 22);
        VIEW_IDS.put(R.id.barrier8, 23);
        VIEW_IDS.put(R.id.line, 24);
    }

    // Bits 0-15 mark observed fields, bit 16 the view model, bit 17 the mState, bit 18 a full rebind.
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;
    private final ConstraintLayout mContentLayout;
    /**
     * Binding for the included loader layout. It gets the loading flag in executeBindings and is
     * invalidated, given the lifecycle owner and executed together with this binding.
     */
    private final LoadingBinding mLoaderBinding;
    /**
     * The single click listener for the action button. It is a ClickHandler that calls back
     * onClick with source id 1, and it is attached only on passes where bit 18 is set.
     */
    private final View.OnClickListener mRetryListener;

    /**
     * Inflation entry point. mapBindings walks the root view and fills a 25-slot array, using
     * INCLUDES and VIEW_IDS to place each view, and then the private constructor casts the slots.
     */
    public ScreenContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    private ScreenContentBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed here is the number of local observable slots, matching registrations 0-15
        // in executeBindings and the cases in onFieldChange. The slot indices cast here must agree
        // with INCLUDES and VIEW_IDS.
        super(bindingComponent, root, 16, (Barrier)bindings[19], (Barrier)bindings[21],
                (Barrier)bindings[22], (Barrier)bindings[23], (AppCompatButton)bindings[5],
                (TextView)bindings[16], (Guideline)bindings[20], (ImageView)bindings[2],
                (ImageView)bindings[6], (ImageView)bindings[12], (ImageView)bindings[9],
                (View)bindings[24], (View)bindings[17], (TextView)bindings[15],
                (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[8],
                (TextView)bindings[7], (TextView)bindings[14], (TextView)bindings[13],
                (TextView)bindings[11], (TextView)bindings[10]
        );
        // invalidateAll at the end of the constructor replaces this value, so it only holds until
        // then.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate this view; every bound view below gets
        // the same reset.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.badgeImage.setTag(null);
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (ConstraintLayout)bindings[1];
        this.mContentLayout.setTag(null);
        this.mLoaderBinding = (LoadingBinding)bindings[18];
        // Registers the loader as a child of this binding. hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindings also forward to it by hand.
        this.setContainedBinding(this.mLoaderBinding);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.footnoteText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.helperText.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from its root
        // view.
        this.setRootTag(root);
        // Created once and reused. Source id 1 is the only id this class issues, which is why
        // onClick does not check it.
        this.mRetryListener = new ClickHandler(this, 1);
        // Must come last, after every field is assigned, because it schedules the first
        // executeBindings pass, and that pass reads the views and mLoaderBinding.
        this.invalidateAll();
    }

    /**
     * Reports pending work either here or in the loader. The flags are read under the lock because
     * setters and observable callbacks write them under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return (mLoaderBinding.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 262144 is 0x40000, bit 18 alone. Every view-model mask in executeBindings
                // contains it, so the next pass recomputes every value, re-registers every
                // observable and attaches the click listener. Assigning the value rather than
                // OR-ing it drops other pending bits, since this pass covers them anyway.
                mDirtyFlags = 262144;
        }

        // The loader is invalidated as well, so a full rebind also redraws the included layout.
        mLoaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a variable id to its setter: 57 goes to setViewModel and 21 goes to setState. Any
     * other id returns false so the caller knows it was not handled. A value of the wrong type for
     * a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {

            setViewModel((EventDetailsViewModel) variable);
        }
        else if (21 == variableId) {

            setState((FoxtrotProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model and sets bit 16 (0x10000), which every view-model mask contains, for
     * example 0x50001 and 0x50200. The next pass therefore reads every value from the new model
     * and moves each slot's registration to its observables. A null view model makes every text
     * null, every visibility GONE, and leaves the button disabled with alpha 0.2.
     */
    @Override
    public void setViewModel(@Nullable EventDetailsViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that variable 57 changed before the rebind is queued.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable FoxtrotProduct State) {

        this.mState = State;
        synchronized (this) {
            // Bit 17 appears in none of the masks in executeBindings, so changing the mState
            // redraws nothing. The mState is read only when a click happens.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the loader observes with the same lifecycle; LiveData registrations
     * need a lifecycle owner to deliver their changes.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mLoaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable in a local slot changes. localFieldId is the slot given to
     * updateRegistration or updateLiveDataRegistration, and each case sets that slot's own bit.
     * For example, a new value in the event details LiveData in slot 9 reaches onResultChanged,
     * which sets 0x200. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableField<StringResource>) object, fieldId);
            case 5 :
                return onFavoriteChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onEmptyChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onActionChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onResultChanged((MutableLiveData<Resource<EventDetails>>) object, fieldId);
            case 10 :
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onSubtitleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onHeaderChanged((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onFooterChanged((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onRefreshingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        // Slots outside 0-15 are never registered by this class, so they change nothing.
        return false;
    }

    /**
     * Slot 0 holds the view model's getButtonVisible field. Only fieldId 0, a change to the whole
     * observable, sets bit 0; any other property id returns false and no rebind follows. The
     * handlers below follow the same pattern, one bit per slot.
     */
    private boolean onVisibleChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getWebLinkVisible; bit 1 redraws the visibility of detailText.
     */
    private boolean onLoadedChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getHasLinkLiveData; bit 2 redraws the visibility of badgeImage.
     */
    private boolean onStateChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getRemindMeChecked. Bit 3 falls inside the 0x50088 mask, so it re-reads the
     * enabled state and recomputes the button alpha.
     */
    private boolean onSelectedChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getButtonText; bit 4 resolves the button label again.
     */
    private boolean onTitleChanged(ObservableField<StringResource> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getVideoSecondaryVisible; bit 5 redraws the visibility of statusText.
     */
    private boolean onFavoriteChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getTicketLinkVisible; bit 6 redraws the visibility of footnoteText.
     */
    private boolean onEmptyChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getButtonEnabled; bit 7 updates both the button's enabled state and its alpha.
     */
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getPrimaryLinkVisible; bit 8 redraws the visibility of helperText.
     */
    private boolean onActionChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getEventDetailsState; bit 9 rewrites every event text, the hero image and the
     * loader flag.
     */
    private boolean onResultChanged(MutableLiveData<Resource<EventDetails>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds getMessageLiveData; bit 10 rewrites the text of footnoteText.
     */
    private boolean onMessageChanged(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds getSecondaryLinkVisible; bit 11 redraws the visibility of amountText.
     */
    private boolean onSubtitleChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds getVideoLinkVisible; bit 12 redraws the visibility of iconImage.
     */
    private boolean onErrorChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds getVideoLinkEnabled; bit 13 redraws the visibility of arrowImage.
     */
    private boolean onHeaderChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds getTicketSecondaryVisible; bit 14 redraws the visibility of dateText.
     */
    private boolean onFooterChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds getPrimaryLinkEnabled; bit 15 redraws the visibility of both titleText and
     * labelText.
     */
    private boolean onRefreshingChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes the dirty bits, computes only the values whose mask matches,
     * then writes only the views whose mask matches. Each mask is one field bit plus 0x10000 and
     * 0x40000, so a value is recomputed when its own observable fires, when the view model is
     * replaced, or when everything is invalidated. Example: a new value in slot 5 gives dirty bits
     * 0x20, which matches only 0x50020, so only statusText's visibility is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works on one view model, even if setViewModel
        // runs meanwhile.
        EventDetailsViewModel mViewModel = this.mViewModel;
        int helperVisibility;
        String locationDescription;
        int actionButtonVisibility;
        int amountVisibility;
        int iconVisibility;
        boolean loading;
        String heroImgUrl;
        String footnote;
        int dateVisibility;
        String dateDescription;
        int badgeVisibility;
        String ticketPrice;
        String subtitle;
        String about;
        int detailVisibility;
        String locationName;
        int arrowVisibility;
        int statusVisibility;
        String title;
        int footnoteVisibility;
        boolean actionButtonEnabled;
        String actionButtonText;
        String ticketInfo;
        int titleVisibility;
        // 0x5ffff covers bits 0-16 and 18 but not 17, so a pass caused only by a mState change
        // skips all view model reads.
        if ((dirtyFlags & 0x5ffffL) != 0L) {
            // Each block below re-registers its slot before reading. Listeners therefore move from
            // the previous view model's observable to the current one, or are dropped when the
            // view model is null.
            long actionButtonVisibleFlags = dirtyFlags & 0x50001L;
            if (actionButtonVisibleFlags != 0L) {
                ObservableBoolean actionButtonVisible;
                if (mViewModel != null) {
                    actionButtonVisible = mViewModel.getButtonVisible();
                } else {
                    actionButtonVisible = null;
                }
                updateRegistration(0, actionButtonVisible);
                boolean visible;
                if (actionButtonVisible != null) {
                    visible = actionButtonVisible.get();
                } else {
                    visible = false;
                }
                if (actionButtonVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x400000000L : 0x200000000L;
                }
                actionButtonVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                // When this block is skipped the placeholder 0 is never applied, because the
                // matching setVisibility call below is guarded by the same mask.
                actionButtonVisibility = 0;
            }

            long detailVisibleFlags = dirtyFlags & 0x50002L;
            if (detailVisibleFlags != 0L) {
                LiveData<Boolean> detailVisible;
                if (mViewModel != null) {
                    detailVisible = mViewModel.getWebLinkVisible();
                } else {
                    detailVisible = null;
                }
                updateLiveDataRegistration(1, detailVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so the view is
                // hidden with GONE.
                boolean visible = ViewDataBinding.safeUnbox(detailVisible != null ? detailVisible.getValue() : null);
                if (detailVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x4000000000L : 0x2000000000L;
                }
                detailVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                detailVisibility = 0;
            }

            long badgeVisibleFlags = dirtyFlags & 0x50004L;
            if (badgeVisibleFlags != 0L) {
                LiveData<Boolean> badgeVisible;
                if (mViewModel != null) {
                    badgeVisible = mViewModel.getHasLinkLiveData();
                } else {
                    badgeVisible = null;
                }
                updateLiveDataRegistration(2, badgeVisible);
                boolean visible = ViewDataBinding.safeUnbox(badgeVisible != null ? badgeVisible.getValue() : null);
                if (badgeVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x100000L : 0x80000L;
                }
                badgeVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                badgeVisibility = 0;
            }

            if ((dirtyFlags & 0x50010L) != 0L) {
                ObservableField<StringResource> actionButtonTextField;
                if (mViewModel != null) {
                    actionButtonTextField = mViewModel.getButtonText();
                } else {
                    actionButtonTextField = null;
                }
                updateRegistration(4, actionButtonTextField);
                StringResource actionButtonTextResource;
                if (actionButtonTextField != null) {
                    actionButtonTextResource = actionButtonTextField.get();
                } else {
                    actionButtonTextResource = null;
                }
                if (actionButtonTextResource != null) {
                    // Resolving against the root view's context turns the StringResource into
                    // text. A null field or a null resource leaves the label null, which clears
                    // the button text.
                    actionButtonText = actionButtonTextResource.resolve(getRoot().getContext());
                } else {
                    actionButtonText = null;
                }
            } else {
                actionButtonText = null;
            }

            long statusVisibleFlags = dirtyFlags & 0x50020L;
            if (statusVisibleFlags != 0L) {
                LiveData<Boolean> statusVisible;
                if (mViewModel != null) {
                    statusVisible = mViewModel.getVideoSecondaryVisible();
                } else {
                    statusVisible = null;
                }
                updateLiveDataRegistration(5, statusVisible);
                boolean visible = ViewDataBinding.safeUnbox(statusVisible != null ? statusVisible.getValue() : null);
                if (statusVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x1000000L : 0x800000L;
                }
                statusVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                statusVisibility = 0;
            }

            long footnoteVisibleFlags = dirtyFlags & 0x50040L;
            if (footnoteVisibleFlags != 0L) {
                LiveData<Boolean> footnoteVisible;
                if (mViewModel != null) {
                    footnoteVisible = mViewModel.getTicketLinkVisible();
                } else {
                    footnoteVisible = null;
                }
                updateLiveDataRegistration(6, footnoteVisible);
                boolean visible = ViewDataBinding.safeUnbox(footnoteVisible != null ? footnoteVisible.getValue() : null);
                if (footnoteVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x40000000L : 0x20000000L;
                }
                footnoteVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                footnoteVisibility = 0;
            }

            // 0x50088 includes bit 3 as well as bit 7, so a change to the dimmed flag also
            // re-reads the enabled state that the alpha depends on.
            long actionButtonEnabledFlags = dirtyFlags & 0x50088L;
            if (actionButtonEnabledFlags != 0L) {
                ObservableBoolean actionButtonEnabledField;
                if (mViewModel != null) {
                    actionButtonEnabledField = mViewModel.getButtonEnabled();
                } else {
                    actionButtonEnabledField = null;
                }
                updateRegistration(7, actionButtonEnabledField);
                if (actionButtonEnabledField != null) {
                    actionButtonEnabled = actionButtonEnabledField.get();
                } else {
                    actionButtonEnabled = false;
                }
                if (actionButtonEnabledFlags != 0L) {
                    if (actionButtonEnabled) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                actionButtonEnabled = false;
            }

            long helperVisibleFlags = dirtyFlags & 0x50100L;
            if (helperVisibleFlags != 0L) {
                LiveData<Boolean> helperVisible;
                if (mViewModel != null) {
                    helperVisible = mViewModel.getPrimaryLinkVisible();
                } else {
                    helperVisible = null;
                }
                updateLiveDataRegistration(8, helperVisible);
                boolean visible = ViewDataBinding.safeUnbox(helperVisible != null ? helperVisible.getValue() : null);
                if (helperVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x4000000L : 0x2000000L;
                }
                helperVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                helperVisibility = 0;
            }

            // Every event text comes from the same Resource value, so all of them are rewritten
            // together whenever it changes.
            if ((dirtyFlags & 0x50200L) != 0L) {
                LiveData<Resource<EventDetails>> resultData;
                if (mViewModel != null) {
                    resultData = mViewModel.getEventDetailsState();
                } else {
                    resultData = null;
                }
                updateLiveDataRegistration(9, resultData);
                Resource<EventDetails> result;
                if (resultData != null) {
                    result = resultData.getValue();
                } else {
                    result = null;
                }
                ResourceState status;
                EventDetails details;
                if (result != null) {
                    status = result.getStatus();
                    details = result.getData();
                } else {
                    details = null;
                    status = null;
                }
                // Only the LOADING status is used here. Any other status, or no Resource at all,
                // clears the loader flag.
                loading = status == ResourceState.LOADING;
                // Texts come from getData whatever the status, so data carried with any status is
                // still shown. With no data, every text becomes null and the views are cleared.
                if (details != null) {
                    dateDescription = details.getDateDescription();
                    locationName = details.getLocationName();
                    ticketPrice = details.getTicketPrice();
                    ticketInfo = details.getTicketInfo();
                    title = details.getTitle();
                    locationDescription = details.getLocationDescription();
                    heroImgUrl = details.getHeroImgUrl();
                    about = details.getAbout();
                    subtitle = details.getSubtitle();
                } else {
                    dateDescription = null;
                    locationName = null;
                    subtitle = null;
                    ticketPrice = null;
                    ticketInfo = null;
                    title = null;
                    locationDescription = null;
                    heroImgUrl = null;
                    about = null;
                }
            } else {
                dateDescription = null;
                locationName = null;
                subtitle = null;
                ticketPrice = null;
                loading = false;
                ticketInfo = null;
                title = null;
                locationDescription = null;
                heroImgUrl = null;
                about = null;
            }

            // footnoteText takes its text from this LiveData and its visibility from slot 6, so
            // the two can change on separate passes.
            if ((dirtyFlags & 0x50400L) != 0L) {
                LiveData<String> footnoteData;
                if (mViewModel != null) {
                    footnoteData = mViewModel.getMessageLiveData();
                } else {
                    footnoteData = null;
                }
                updateLiveDataRegistration(10, footnoteData);
                if (footnoteData != null) {
                    footnote = footnoteData.getValue();
                } else {
                    footnote = null;
                }
            } else {
                footnote = null;
            }

            long amountVisibleFlags = dirtyFlags & 0x50800L;
            if (amountVisibleFlags != 0L) {
                LiveData<Boolean> amountVisible;
                if (mViewModel != null) {
                    amountVisible = mViewModel.getSecondaryLinkVisible();
                } else {
                    amountVisible = null;
                }
                updateLiveDataRegistration(11, amountVisible);
                boolean visible = ViewDataBinding.safeUnbox(amountVisible != null ? amountVisible.getValue() : null);
                if (amountVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x1000000000L : 0x800000000L;
                }
                amountVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                amountVisibility = 0;
            }

            long iconVisibleFlags = dirtyFlags & 0x51000L;
            if (iconVisibleFlags != 0L) {
                LiveData<Boolean> iconVisible;
                if (mViewModel != null) {
                    iconVisible = mViewModel.getVideoLinkVisible();
                } else {
                    iconVisible = null;
                }
                updateLiveDataRegistration(12, iconVisible);
                boolean visible = ViewDataBinding.safeUnbox(iconVisible != null ? iconVisible.getValue() : null);
                if (iconVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x10000000000L : 0x8000000000L;
                }
                iconVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }

            long arrowVisibleFlags = dirtyFlags & 0x52000L;
            if (arrowVisibleFlags != 0L) {
                LiveData<Boolean> arrowVisible;
                if (mViewModel != null) {
                    arrowVisible = mViewModel.getVideoLinkEnabled();
                } else {
                    arrowVisible = null;
                }
                updateLiveDataRegistration(13, arrowVisible);
                boolean visible = ViewDataBinding.safeUnbox(arrowVisible != null ? arrowVisible.getValue() : null);
                if (arrowVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x10000000L : 0x8000000L;
                }
                arrowVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                arrowVisibility = 0;
            }

            long dateVisibleFlags = dirtyFlags & 0x54000L;
            if (dateVisibleFlags != 0L) {
                LiveData<Boolean> dateVisible;
                if (mViewModel != null) {
                    dateVisible = mViewModel.getTicketSecondaryVisible();
                } else {
                    dateVisible = null;
                }
                updateLiveDataRegistration(14, dateVisible);
                boolean visible = ViewDataBinding.safeUnbox(dateVisible != null ? dateVisible.getValue() : null);
                if (dateVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x40000000000L : 0x20000000000L;
                }
                dateVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                dateVisibility = 0;
            }

            // titleVisibility drives two views, titleText and labelText.
            long titleVisibleFlags = dirtyFlags & 0x58000L;
            if (titleVisibleFlags != 0L) {
                LiveData<Boolean> titleVisible;
                if (mViewModel != null) {
                    titleVisible = mViewModel.getPrimaryLinkEnabled();
                } else {
                    titleVisible = null;
                }
                updateLiveDataRegistration(15, titleVisible);
                boolean visible = ViewDataBinding.safeUnbox(titleVisible != null ? titleVisible.getValue() : null);
                if (titleVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x100000000000L : 0x80000000000L;
                }
                titleVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
            }
        } else {
            // Reached when none of bits 0-16 or 18 is set, such as after only setState. None of
            // these placeholders reach a view, because every view write below is guarded by a mask
            // without bit 17.
            dateDescription = null;
            locationDescription = null;
            titleVisibility = 0;
            title = null;
            actionButtonEnabled = false;
            locationName = null;
            about = null;
            actionButtonVisibility = 0;
            actionButtonText = null;
            ticketPrice = null;
            ticketInfo = null;
            subtitle = null;
            dateVisibility = 0;
            amountVisibility = 0;
            statusVisibility = 0;
            footnoteVisibility = 0;
            loading = false;
            footnote = null;
            detailVisibility = 0;
            badgeVisibility = 0;
            arrowVisibility = 0;
            heroImgUrl = null;
            iconVisibility = 0;
            helperVisibility = 0;
        }

        // Set above only while the action button is enabled.
        long dimmedFlags = dirtyFlags & 0x100000000L;
        // Used only when the 0x50088 mask is not matched, and in that case the alpha is not
        // written at all.
        float defaultAlpha = 0.0F;
        float enabledAlpha;
        // Entered only when the enabled block ran and found the button enabled, so the dimmed
        // field is read and registered in slot 3 only in that case.
        if (dimmedFlags != 0L) {
            ObservableBoolean actionButtonDimmed;
            if (mViewModel != null) {
                actionButtonDimmed = mViewModel.getRemindMeChecked();
            } else {
                actionButtonDimmed = null;
            }
            updateRegistration(3, actionButtonDimmed);
            boolean dimmed;
            if (actionButtonDimmed != null) {
                dimmed = actionButtonDimmed.get();
            } else {
                dimmed = false;
            }
            if (dimmedFlags != 0L) {
                dirtyFlags |= dimmed ? 0x400000L : 0x200000L;
            }
            // Example: an enabled button with the dimmed flag true gets 0.7, and with the flag
            // false it gets 1.0.
            enabledAlpha = dimmed ? 0.7F : 1.0F;
        } else {
            enabledAlpha = 0.0F;
        }
        long actionButtonAlphaFlags = dirtyFlags & 0x50088L;
        // The alpha is 0.2 whenever the button is disabled, whatever the dimmed flag says;
        // otherwise it takes enabledAlpha, which is 0.7 or 1.0.
        float actionButtonAlpha = actionButtonAlphaFlags != 0L ? !actionButtonEnabled ? 0.2F : enabledAlpha : defaultAlpha;
        // View.setAlpha exists only from API level 11, hence the SDK check.
        if (actionButtonAlphaFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.actionButton.setAlpha(actionButtonAlpha);
        }
        // The enabled state uses the narrower mask 0x50080, so a change to the dimmed flag alone
        // re-applies only the alpha.
        if ((dirtyFlags & 0x50080L) != 0L) {
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        if ((dirtyFlags & 0x40000L) != 0L) {
            // The listener never changes, so it is attached only on a full rebind. Bit 18 is never
            // cleared by a view model or mState change alone.
            this.actionButton.setOnClickListener(mRetryListener);
        }
        if ((dirtyFlags & 0x50010L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        if ((dirtyFlags & 0x50001L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // Every view driven by the event details Resource is written in this one block, including
        // the loader's loading flag.
        if ((dirtyFlags & 0x50200L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            // Loads heroImgUrl into avatarImage; the other arguments are fixed for this screen.
            GSWBindingAdapters.loadImage(this.avatarImage, heroImgUrl, null, false, null, 0.0F);
            this.mLoaderBinding.setLoading(loading);
            TextViewBindingAdapter.setText(this.valueText, locationName);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.detailText, about);
            TextViewBindingAdapter.setText(this.statusText, locationDescription);
            TextViewBindingAdapter.setText(this.amountText, ticketPrice);
            TextViewBindingAdapter.setText(this.dateText, dateDescription);
            TextViewBindingAdapter.setText(this.helperText, ticketInfo);
        }
        if ((dirtyFlags & 0x58000L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.labelText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x51000L) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x52000L) != 0L) {
            this.arrowImage.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x50004L) != 0L) {
            this.badgeImage.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x50002L) != 0L) {
            this.detailText.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x50400L) != 0L) {
            TextViewBindingAdapter.setText(this.footnoteText, footnote);
        }
        if ((dirtyFlags & 0x50040L) != 0L) {
            this.footnoteText.setVisibility(footnoteVisibility);
        }
        if ((dirtyFlags & 0x50020L) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x50800L) != 0L) {
            this.amountText.setVisibility(amountVisibility);
        }
        if ((dirtyFlags & 0x54000L) != 0L) {
            this.dateText.setVisibility(dateVisibility);
        }
        if ((dirtyFlags & 0x50100L) != 0L) {
            this.helperText.setVisibility(helperVisibility);
        }
        // Runs the loader's pending bindings last, after setLoading above, so the included layout
        // updates in the same pass.
        ViewDataBinding.executeBindingsOn(mLoaderBinding);
    }

    /**
     * Invoked through mRetryListener when the action button is clicked.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The mState is read at click time, so the latest setState applies without a rebind. With
        // no mState set, the click does nothing.
        FoxtrotProduct mState = this.mState;
        boolean stateNotNull = mState != null;
        if (stateNotNull) {
            mState.onButtonClicked();
        }
    }

}
