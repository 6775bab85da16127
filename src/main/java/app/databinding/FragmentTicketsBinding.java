/*
 * Binds a tickets screen to a TicketsViewModel and a TicketClickListener. Four view-model LiveData
 * values drive the visibility of the loader, containers, label and buttons, and ten click handlers
 * forward taps to listener methods. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind; executeBindings snapshots the bits, re-reads only the LiveData whose bits
 * are set and pushes the results to the views. Bits 0x1 to 0x8 mark changes in LiveData slots 0 to
 * 3, 0x10 a new listener, 0x20 a new view model and 0x40 a full invalidation. Two included layouts
 * are carried as nested bindings that follow this binding's invalidation, lifecycle owner and
 * execution.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.TicketClickListener;
import com.daltafen.ui.viewmodel.TicketsViewModel;

public class FragmentTicketsBinding extends TicketsFragmentBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes two layouts, placed in slots 14 and 15 of the 28-slot array;
        // mapBindings fills those slots with their own nested bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen", "load_content_failed"},
            new int[] {14, 15},
            new int[] {com.belravel.nba.warriors.R.layout.loader_screen,
                com.belravel.nba.warriors.R.layout.load_content_failed});
        // Views that have ids but no bound expressions get fixed slots 16 to 27, so the
        // constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.gsw_toolbar, 16);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.textViewTopBarHeader, 17);
        sViewsWithIds.put(com.dranotix.tickets.R.id.barrier, 18);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.featured_my_tickets_pager, 19);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.indicator_featured_restaurants, 20);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.iv_tickets_header, 21);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.extra_line_message, 22);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.login_button_label, 23);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.my_warriors_account_button_label, 24);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.imageView17, 25);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.imageView19, 26);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.suit_xchange_text, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Included loader layout from slot 14; the visibility of its root view follows the
     * progress-visibility LiveData.
     */
    @Nullable
    private final app.databinding.LoadingBinding loaderScreen;
    /**
     * Included layout from slot 15; nothing in it is bound here, but invalidation, pending checks,
     * lifecycle owner and execution are forwarded to it.
     */
    @Nullable
    private final app.databinding.SelectableRowBinding loadFailed;
    /**
     * Slot 3; a tap fires source id 3, which calls onSeatUpgrade.
     */
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    /**
     * Slot 7; a tap fires source id 4, which calls onSuitExchange.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout bottomSection;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    /**
     * Each mClickListenerN is created once with source id N and never replaced, so it only needs
     * attaching on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener8;
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener9;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener10;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;

    public FragmentTicketsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and fills a 28-slot array: slot 0 is the root, 1 to 13 are
        // the views this class binds or listens to, 14 and 15 are the included bindings, and 16 to
        // 27 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTicketsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the LiveData slots 0 to 3 used by executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (com.rd.PageIndicatorView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Tags of the views this class binds are reset to null once they have been located.
        this.button.setTag(null);
        this.refreshButton.setTag(null);
        this.addTicketsButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.loginButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loaderScreen = (app.databinding.LoadingBinding) bindings[14];
        // setContainedBinding ties the included binding to this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to both nested
        // bindings.
        setContainedBinding(this.loaderScreen);
        this.loadFailed = (app.databinding.SelectableRowBinding) bindings[15];
        setContainedBinding(this.loadFailed);
        this.containerLayout = (android.widget.LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.bottomSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.bottomSection.setTag(null);
        this.accountButton.setTag(null);
        this.helpButton.setTag(null);
        this.loginLabel.setTag(null);
        this.loggedInContainer.setTag(null);
        this.signInButton.setTag(null);
        this.itineraryContainer.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener5 = new ClickHandler(this, 5);
        mClickListener4 = new ClickHandler(this, 4);
        mClickListener8 = new ClickHandler(this, 8);
        mClickListener6 = new ClickHandler(this, 6);
        mClickListener1 = new ClickHandler(this, 1);
        mClickListener9 = new ClickHandler(this, 9);
        mClickListener7 = new ClickHandler(this, 7);
        mClickListener2 = new ClickHandler(this, 2);
        mClickListener10 = new ClickHandler(this, 10);
        mClickListener3 = new ClickHandler(this, 3);
        // Sets bit 0x40 in place of the all-ones initializer. 0x40 is inside every mask in
        // executeBindings, so the first pass reads all four LiveData values and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x40; since every mask includes 0x40, dropping the
                // other bits loses no update.
                mDirtyFlags = 0x40L;
        }
        // The included layouts are invalidated as well, so they also rebind fully when this
        // binding next executes.
        loaderScreen.invalidateAll();
        loadFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs both
        // at its end.
        if (loaderScreen.hasPendingBindings()) {
            return true;
        }
        if (loadFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is routed to setActions and id 53 to setViewModel; any other id is rejected with
        // false and nothing is stored.
        if (21 == variableId) {
            setActions((TicketClickListener) variable);
        }
        else if (53 == variableId) {
            setViewModel((TicketsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable TicketClickListener Actions) {
        this.ticketClickListener = Actions;
        synchronized(this) {
            // Bit 0x10 lies outside every mask in executeBindings, so a new listener causes no
            // view update. onClick reads the field at tap time, so the change still takes effect
            // on the next tap.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TicketsViewModel viewModel) {
        this.ticketsViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is inside all four per-LiveData masks (0x61, 0x62, 0x64, 0x68), so a new
            // view model re-reads and re-registers every LiveData. Listeners are not reattached,
            // because 0x40 is absent.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe their own LiveData against the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        loaderScreen.setLifecycleOwner(lifecycleOwner);
        loadFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 progress visibility, 1
        // empty-state flag, 2 logged-in flag and 3 itineraries flag. Each handler sets the
        // matching bit 0x1, 0x2, 0x4 or 0x8; the handler names do not describe the slots.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStateA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStateB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStateC((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> Count, int fieldId) {
        // Slot 0, the progress-visibility LiveData. Only field id 0 sets bit 0x1 and returns true
        // to request a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateA, int fieldId) {
        // Slot 1, the empty-state LiveData. Bit 0x2 rebinds only loggedInContainer's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateB, int fieldId) {
        // Slot 2, the logged-in LiveData. Bit 0x4 rebinds the enabled state and visibility of both
        // buttons and the login label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateC(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateC, int fieldId) {
        // Slot 3, the itineraries LiveData. Bit 0x8 rebinds only itineraryContainer's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by callbacks during this pass wait for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketsViewModel viewModel = this.ticketsViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyStateVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoggedIn = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasItineraries = null;
        java.lang.Integer viewModelProgressVisibilityGetValue = null;
        java.lang.Boolean viewModelEmptyStateVisibleGetValue = null;
        java.lang.Boolean viewModelIsLoggedInGetValue = null;
        java.lang.Boolean viewModelHasItinerariesGetValue = null;
        int progressVisibility = 0;
        boolean emptyStateVisible = false;
        int emptyStateVisibility = 0;
        boolean isLoggedIn = false;
        int loggedInVisibleOrGone = 0;
        int loggedInGoneOrVisible = 0;
        int loggedInVisibleOrInvisible = 0;
        boolean hasItineraries = false;
        int itinerariesVisibility = 0;

        // 0x6f joins the four per-LiveData masks and omits 0x10, so a listener change alone skips
        // every read. With a null view model each LiveData stays null, its slot is updated with
        // null, and safeUnbox yields 0 or false.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Mask 0x61 covers a slot-0 change, a new view model or a full invalidation.
            // Registering on each such pass keeps slot 0 watching the current view model's
            // LiveData. Example: a null value unboxes to 0, which equals View.VISIBLE, so the
            // loader shows.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressVisibility()
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    updateLiveDataRegistration(0, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.getProgressVisibility().getValue()
                        viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getProgressVisibility().getValue())
                    progressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
            }
            // The empty-state flag ends up on loggedInContainer. Example: TRUE gives VISIBLE,
            // while FALSE or null gives GONE.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmptyStateVisible()
                        viewModelEmptyStateVisible = viewModel.getEmptyStateVisible();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyStateVisible);


                    if (viewModelEmptyStateVisible != null) {
                        // read viewModel.getEmptyStateVisible().getValue()
                        viewModelEmptyStateVisibleGetValue = viewModelEmptyStateVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyStateVisible().getValue())
                    emptyStateVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateVisibleGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(emptyStateVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyStateVisible().getValue()) ? View.VISIBLE : View.GONE
                    emptyStateVisibility = ((emptyStateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One flag feeds three visibilities so that the views switch together. Example: true
            // makes button and secondaryButton VISIBLE and loginLabel GONE. False or null makes
            // button GONE, secondaryButton INVISIBLE (keeping its layout space) and loginLabel
            // VISIBLE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsLoggedIn()
                        viewModelIsLoggedIn = viewModel.isLoggedIn();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoggedIn);


                    if (viewModelIsLoggedIn != null) {
                        // read viewModel.getIsLoggedIn().getValue()
                        viewModelIsLoggedInGetValue = viewModelIsLoggedIn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsLoggedIn().getValue())
                    isLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedInGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(isLoggedIn) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsLoggedIn().getValue()) ? View.VISIBLE : View.GONE
                    loggedInVisibleOrGone = ((isLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsLoggedIn().getValue()) ? View.GONE : View.VISIBLE
                    loggedInGoneOrVisible = ((isLoggedIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsLoggedIn().getValue()) ? View.VISIBLE : View.INVISIBLE
                    loggedInVisibleOrInvisible = ((isLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Example: hasItineraries true shows itineraryContainer; false or null removes it from
            // layout with GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasItineraries()
                        viewModelHasItineraries = viewModel.getHasItineraries();
                    }
                    updateLiveDataRegistration(3, viewModelHasItineraries);


                    if (viewModelHasItineraries != null) {
                        // read viewModel.getHasItineraries().getValue()
                        viewModelHasItinerariesGetValue = viewModelHasItineraries.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasItineraries().getValue())
                    hasItineraries = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasItinerariesGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(hasItineraries) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasItineraries().getValue()) ? View.VISIBLE : View.GONE
                    itinerariesVisibility = ((hasItineraries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Besides visibility, the enabled state of both buttons mirrors the logged-in flag; all
        // five calls share mask 0x64.
        if ((dirtyFlags & 0x64L) != 0) {

            this.button.setEnabled(isLoggedIn);
            this.button.setVisibility(loggedInVisibleOrGone);
            this.secondaryButton.setEnabled(isLoggedIn);
            this.secondaryButton.setVisibility(loggedInVisibleOrInvisible);
            this.loginLabel.setVisibility(loggedInGoneOrVisible);
        }
        // Listeners never change after construction, so they are attached only on a full
        // invalidation (0x40), not on every LiveData or variable change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mClickListener2);
            this.refreshButton.setOnClickListener(mClickListener10);
            this.addTicketsButton.setOnClickListener(mClickListener9);
            this.secondaryButton.setOnClickListener(mClickListener1);
            this.loginButton.setOnClickListener(mClickListener7);
            this.containerLayout.setOnClickListener(mClickListener3);
            this.bottomSection.setOnClickListener(mClickListener4);
            this.accountButton.setOnClickListener(mClickListener8);
            this.helpButton.setOnClickListener(mClickListener5);
            this.signInButton.setOnClickListener(mClickListener6);
        }
        // The int from the LiveData is applied directly as a visibility value to the included
        // loader's root view.
        if ((dirtyFlags & 0x61L) != 0) {

            this.loaderScreen.getRoot().setVisibility(progressVisibility);
        }
        // Mask 0x62: the empty-state flag, a new view model or a full invalidation.
        if ((dirtyFlags & 0x62L) != 0) {

            this.loggedInContainer.setVisibility(emptyStateVisibility);
        }
        // Mask 0x68: the itineraries flag, a new view model or a full invalidation.
        if ((dirtyFlags & 0x68L) != 0) {

            this.itineraryContainer.setVisibility(itinerariesVisibility);
        }
        // The nested bindings run after this binding's own views have been updated.
        executeBindingsOn(loaderScreen);
        executeBindingsOn(loadFailed);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case matches the handler created with that id in the constructor. Ids 6 and 9 both
        // call onManageOrAdd. A null listener turns a tap into a no-op, and unknown ids fall
        // through to default.
        switch(sourceId) {
            // Attached to secondaryButton.
            case 1: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onSeatMap();
                }
                break;
            }
            // Attached to button.
            case 2: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onManageTickets();
                }
                break;
            }
            // Attached to containerLayout.
            case 3: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onSeatUpgrade();
                }
                break;
            }
            // Attached to bottomSection.
            case 4: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onSuitExchange();
                }
                break;
            }
            // Attached to helpButton.
            case 5: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onReportProblem();
                }
                break;
            }
            // Attached to signInButton; same action as addTicketsButton (id 9).
            case 6: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onManageOrAdd();
                }
                break;
            }
            // Attached to loginButton.
            case 7: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.openClearApp();
                }
                break;
            }
            // Attached to accountButton.
            case 8: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onChatRequested();
                }
                break;
            }
            // Attached to addTicketsButton; same action as signInButton (id 6).
            case 9: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onManageOrAdd();
                }
                break;
            }
            // Attached to refreshButton.
            case 10: {
                // localize variables for thread safety
                TicketClickListener ticketClickListener = this.ticketClickListener;
                if (ticketClickListener != null) {
                    ticketClickListener.onRefresh();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
