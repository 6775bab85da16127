/*
 * Binds a game-mode screen to a view model: it observes nine slots (seven LiveData values from the
 * view model and two included bindings), turns their values into text, visibility and loader
 * state, and forwards two clicks to a card input listener. Each change from an observed slot, a
 * setter or a full invalidation sets one bit in mDirtyFlags under a lock. executeBindings later
 * takes and clears those bits and refreshes only the views whose mask matches. The included
 * sponsoredSection and loaderSection are invalidated, given the lifecycle owner and bound together
 * with this binding. Setters and LiveData changes only schedule a rebind; views are touched only
 * in executeBindings.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.MelmeTixEventObject;
import app.model.UserObject;
import app.tickets.MelmeTixWidgetHolder;
import app.ui.inject.CardInputListener;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.GameModeViewModel;
import com.melmetix.engagementsdk.MelmeTixWidget;
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Pair;

/**
 * Implements ClickHandler.Listener so the two ClickHandler objects made in the constructor call
 * back into onClick with their source id.
 */
public class FragmentGameModeBindingImpl extends FragmentGameModeBinding implements ClickHandler.Listener {

    /**
     * Binding index 0 hosts the loader layout at index 13 and index 1 hosts the sponsor layout at
     * index 12; the 26 matches the size of the bindings array passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to fixed slots in the bindings array, such as the toolbar at 11 and the pager
     * at 25, so the constructor can cast those slots to their view types.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdsByIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        includedLayouts.setIncludes(0, new String[] {"loader_screen"}, new int[] {13}, new int[] {R.layout.loader_screen});
        includedLayouts.setIncludes(1, new String[] {"layout_sponsored_by"}, new int[] {12}, new int[] {R.layout.layout_sponsored_by});
        viewIdsByIndex = new android.util.SparseIntArray();
        viewIdsByIndex.put(R.id.toolbar, 11);
        viewIdsByIndex.put(R.id.appBar, 14);
        viewIdsByIndex.put(R.id.headerDivider, 15);
        viewIdsByIndex.put(R.id.gameModeLogo, 16);
        viewIdsByIndex.put(R.id.box_score_pager, 17);
        viewIdsByIndex.put(R.id.box_score_pager_indicator, 18);
        viewIdsByIndex.put(R.id.userBars, 19);
        viewIdsByIndex.put(R.id.backgroundSignUpBar, 20);
        viewIdsByIndex.put(R.id.trophy, 21);
        viewIdsByIndex.put(R.id.tvPts, 22);
        viewIdsByIndex.put(R.id.tabLayoutMain, 23);
        viewIdsByIndex.put(R.id.widget, 24);
        viewIdsByIndex.put(R.id.pager, 25);
    }
    /**
     * Bits 0x1 to 0x100 stand for observed slots 0 to 8, with 0x2 and 0x4 being the included
     * bindings; 0x200 is the view model, 0x400 the card input listener and 0x800 a full
     * invalidation. Bits from 0x1000 up are set only on the local copy in executeBindings. The
     * starting value of -1 marks everything pending until the constructor's invalidateAll replaces
     * it with 0x800.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerLayout2;
    /**
     * Root of binding index 1, the view that hosts the included sponsor layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout sponsorLayout;
    /**
     * Shown or hidden in executeBindings from the session state and the current user entry.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout leaderboardLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * secondClickListener goes on headerLayout and firstClickListener on contentLayout, both
     * attached only during a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public FragmentGameModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 26-slot array using the static include
        // and id tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdsByIndex));
    }
    private FragmentGameModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching cases 0 to 8 of onFieldChange.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (com.rd.PageIndicatorView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (app.databinding.FlagLabelBinding) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (app.databinding.LoadingBinding) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (com.melmetix.engagementsdk.widget.view.WidgetView) bindings[24]
            );
        // Tags that let mapBindings find these views are cleared once the views are mapped;
        // setRootTag then ties the root to this binding.
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        // Registers the included sponsor binding as a child of this one; the loader binding gets
        // the same call below.
        setContainedBinding(this.sponsoredSection);
        this.menuIcon.setTag(null);
        setContainedBinding(this.loaderSection);
        this.headerLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerLayout2.setTag(null);
        this.sponsorLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.sponsorLayout.setTag(null);
        this.leaderboardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.leaderboardLayout.setTag(null);
        this.statusText.setTag(null);
        this.contentLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        // Replaces the initial -1 with 0x800 and schedules the first full bind, which also
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x800 is in every mask tested in executeBindings, so
                // this bit alone makes every view rebind and any earlier bits add nothing.
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately.
        sponsoredSection.invalidateAll();
        loaderSection.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits; the
     * lock covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sponsoredSection.hasPendingBindings()) {
            return true;
        }
        if (loaderSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 sets the view model and 21 the listener; any other id changes nothing and returns
        // false, telling the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setGameModeViewModel((com.daltafen.ui.viewmodel.GameModeViewModel) variable);
        }
        else if (21 == variableId) {
            setCardInputListener((app.ui.inject.CardInputListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x200, which is part of every view-model-dependent mask, so the next pass re-reads and
     * re-registers all LiveData from the new instance; a null view model leaves every value null.
     */
    @Override
    public void setGameModeViewModel(@Nullable com.daltafen.ui.viewmodel.GameModeViewModel GameModeViewModel) {
        this.mGameModeViewModel = GameModeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Sets 0x400, which no mask in executeBindings tests: the listener is read only when onClick
     * runs, so no view changes.
     */
    @Override
    public void setCardInputListener(@Nullable app.ui.inject.CardInputListener listener) {
        this.mCardInputListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * The included bindings observe their own LiveData, so they need the same lifecycle owner to
     * receive updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sponsoredSection.setLifecycleOwner(lifecycleOwner);
        loaderSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot changes: slots 0 and 3 to 8 hold the LiveData registered in
     * executeBindings, and slots 1 and 2 hold the included bindings. Each handler sets bit 1 <<
     * slot; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGameSummaryChanged((androidx.lifecycle.MediatorLiveData<app.data2.Resource<kotlin.Pair<app.model.UserObject, java.util.List<app.model.MelmeTixEventObject>>>>) object, fieldId);
            case 1 :
                return onLoaderChanged((app.databinding.LoadingBinding) object, fieldId);
            case 2 :
                return onSponsorChanged((app.databinding.FlagLabelBinding) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onProfileNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onLeaderboardEntryChanged((androidx.lifecycle.MutableLiveData<app.data2.Resource<com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry>>) object, fieldId);
            case 6 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onHeaderTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onWidgetsChanged((androidx.lifecycle.MutableLiveData<app.data2.Resource<java.util.List<app.tickets.MelmeTixWidgetHolder<com.melmetix.engagementsdk.MelmeTixWidget>>>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observed object, marks the slot dirty; any other
     * fieldId returns false and causes no rebind. The handlers below follow the same pattern, each
     * with its own bit.
     */
    private boolean onGameSummaryChanged(androidx.lifecycle.MediatorLiveData<app.data2.Resource<kotlin.Pair<app.model.UserObject, java.util.List<app.model.MelmeTixEventObject>>>> GameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoaderChanged(app.databinding.LoadingBinding Loader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSponsorChanged(app.databinding.FlagLabelBinding Sponsor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onProfileNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeaderboardEntryChanged(androidx.lifecycle.MutableLiveData<app.data2.Resource<com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry>> LeaderboardEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> HeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onWidgetsChanged(androidx.lifecycle.MutableLiveData<app.data2.Resource<java.util.List<app.tickets.MelmeTixWidgetHolder<com.melmetix.engagementsdk.MelmeTixWidget>>>> Widgets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes that arrive while views are
        // updated set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so a concurrent setGameModeViewModel cannot swap the instance partway
        // through the pass.
        GameModeViewModel mGameModeViewModel = this.mGameModeViewModel;
        boolean gameWithListLoading = false;
        String lastPlayerName = null;
        boolean isSessionValid = false;
        boolean sessionInvalid = false;
        LeaderBoardEntry currentUserEntry = null;
        String rankText = null;
        String scoreText = null;
        String userLabel = null;
        String eventDescription = null;
        String title = null;
        // 0 is View.VISIBLE; it becomes 8 (View.GONE) only when the title block runs and finds an
        // empty title.
        int sponsoredSectionVisibility = 0;
        String scoreLine = null;

        // 0xbf9 is the union of the view-model-dependent masks below. It leaves out 0x2, 0x4 and
        // 0x400, because those changes need no value from the view model.
        if ((dirtyFlags & 0xbf9L) != 0) {

            // Runs on 0x1 (gameWithList changed), 0x100 (widgets changed), 0x200 or 0x800, so a
            // widgets update also re-checks the gameWithList status.
            if ((dirtyFlags & 0xb01L) != 0) {
                LiveData<Resource<Pair<UserObject, List<MelmeTixEventObject>>>> gameWithList = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.gameWithList
                    gameWithList = mGameModeViewModel.getGameWithList();
                }
                // Re-registers slot 0 against the LiveData the view model returns now, so a
                // replaced instance is observed from here on.
                updateLiveDataRegistration(0, gameWithList);

                Resource<Pair<UserObject, List<MelmeTixEventObject>>> gameWithListValue = null;
                if (gameWithList != null) {
                    // read mGameModeViewModel.gameWithList.getValue()
                    gameWithListValue = gameWithList.getValue();
                }

                // read mGameModeViewModel.gameWithList.getValue().getStatus() == com.daltafen.ui.state.ResourceState.LOADING
                gameWithListLoading = (gameWithListValue != null ? gameWithListValue.getStatus() : null) == ResourceState.LOADING;
                // A null Resource counts as not loading. 0x1000 is what allows the widgets read
                // further down, so widgets are read only when gameWithList is not loading.
                if (gameWithListLoading) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // Each remaining block follows the same pattern: its mask is the slot bit plus 0x200
            // and 0x800, and it re-registers the slot's LiveData and reads its current value, with
            // null staying null.
            if ((dirtyFlags & 0xa08L) != 0) {
                LiveData<String> eventDescriptionData = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.eventDescription
                    eventDescriptionData = mGameModeViewModel.getEventDescription();
                }
                updateLiveDataRegistration(3, eventDescriptionData);
                if (eventDescriptionData != null) {
                    eventDescription = eventDescriptionData.getValue();
                }
            }

            if ((dirtyFlags & 0xa10L) != 0) {
                LiveData<String> lastPlayerNameData = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.lastPlayerName
                    lastPlayerNameData = mGameModeViewModel.getLastPlayerName();
                }
                updateLiveDataRegistration(4, lastPlayerNameData);
                if (lastPlayerNameData != null) {
                    lastPlayerName = lastPlayerNameData.getValue();
                }
            }

            // isSessionValid is a plain getter and is not observed, so it is refreshed only when
            // this block runs for slot 5, a new view model or a full invalidation.
            if ((dirtyFlags & 0xa20L) != 0) {
                LiveData<Resource<LeaderBoardEntry>> currentUserEntryData = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.isSessionValid()
                    isSessionValid = mGameModeViewModel.isSessionValid();
                    // read mGameModeViewModel.currentUserEntry
                    currentUserEntryData = mGameModeViewModel.getCurrentUserEntry();
                }
                updateLiveDataRegistration(5, currentUserEntryData);

                sessionInvalid = !isSessionValid;
                // 0x8000 marks an invalid session and gates hasCurrentUserEntry below; 0x4000
                // records the valid case.
                if (sessionInvalid) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }

                Resource<LeaderBoardEntry> currentUserEntryValue = null;
                if (currentUserEntryData != null) {
                    // read mGameModeViewModel.currentUserEntry.getValue()
                    currentUserEntryValue = currentUserEntryData.getValue();
                }
                if (currentUserEntryValue != null) {
                    // read mGameModeViewModel.currentUserEntry.getValue().getData()
                    currentUserEntry = currentUserEntryValue.getData();
                }

                // With no entry, rank and score stay 0 and the nickname stays null, so the three
                // texts become "0", "0" and "Me (null)".
                int rank = 0;
                int score = 0;
                String profileNickname = null;
                if (currentUserEntry != null) {
                    rank = currentUserEntry.getRank();
                    score = currentUserEntry.getScore();
                    profileNickname = currentUserEntry.getProfile_nickname();
                }

                rankText = String.valueOf(rank);
                // Groups thousands using the default locale: a score of 1234567 becomes
                // "1,234,567" in an English locale.
                scoreText = String.format("%,d", Integer.valueOf(score));
                userLabel = "Me (" + profileNickname + ")";
            }

            if ((dirtyFlags & 0xa40L) != 0) {
                LiveData<String> titleData = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.title
                    titleData = mGameModeViewModel.getTitle();
                }
                updateLiveDataRegistration(6, titleData);
                if (titleData != null) {
                    // read mGameModeViewModel.title.getValue()
                    title = titleData.getValue();
                }

                // read !mGameModeViewModel.title.getValue().isEmpty()
                boolean titleNotEmpty = !(title != null ? title.isEmpty() : false);
                // A null title counts as non-empty, so the sponsor section stays visible; only the
                // value "" hides it. 0x20000 and 0x10000 record which branch was taken.
                if (titleNotEmpty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
                // the sponsored section is hidden (GONE) when the title is empty
                sponsoredSectionVisibility = titleNotEmpty ? 0 : 8;
            }

            if ((dirtyFlags & 0xa80L) != 0) {
                LiveData<String> scoreLineData = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.scoreLine
                    scoreLineData = mGameModeViewModel.getScoreLine();
                }
                updateLiveDataRegistration(7, scoreLineData);
                if (scoreLineData != null) {
                    // read mGameModeViewModel.scoreLine.getValue()
                    scoreLine = scoreLineData.getValue();
                }
            }
        }

        // The widgets block runs only when 0x1000 was set above, meaning gameWithList was
        // re-checked in this pass and was not loading.
        boolean showLoader = false;
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>>> widgets = null;
            if (mGameModeViewModel != null) {
                // read mGameModeViewModel.widgets
                widgets = mGameModeViewModel.getWidgets();
            }
            // Slot 8 is re-registered only here, so while gameWithList is loading the previous
            // widgets registration stays in place.
            updateLiveDataRegistration(8, widgets);

            Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>> widgetsValue = null;
            if (widgets != null) {
                // read mGameModeViewModel.widgets.getValue()
                widgetsValue = widgets.getValue();
            }

            // read mGameModeViewModel.widgets.getValue().getStatus() == com.daltafen.ui.state.ResourceState.LOADING
            showLoader = (widgetsValue != null ? widgetsValue.getStatus() : null) == ResourceState.LOADING;
        }

        // True only for an invalid session (0x8000) with a non-null entry; currentUserEntry is
        // null whenever the slot 5 block did not run.
        boolean hasCurrentUserEntry = (dirtyFlags & 0x8000L) != 0 && currentUserEntry != null;
        // If gameWithList is loading, the loader shows; otherwise showLoader keeps the widgets
        // status. For example, gameWithList not loading with widgets LOADING gives true, and
        // neither loading gives false.
        if ((dirtyFlags & 0xb01L) != 0) {
            if (gameWithListLoading) {
                showLoader = true;
            }
        }
        else {
            showLoader = false;
        }
        // showLeaderboard is true only when the slot 5 block ran, the session is invalid and an
        // entry exists; a valid session or a missing entry makes it false.
        boolean showLeaderboard = ((dirtyFlags & 0xa20L) != 0 && sessionInvalid) ? hasCurrentUserEntry : false;

        // click listeners
        if ((dirtyFlags & 0x800L) != 0) {
            // Attached only during a full invalidation, which the constructor triggers; the
            // listener objects themselves never change.
            this.headerLayout.setOnClickListener(secondClickListener);
            this.contentLayout.setOnClickListener(firstClickListener);
        }
        // titleText shows the string read from slot 4.
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, lastPlayerName);
        }
        // The sponsor label and the visibility of its root change together, both taken from the
        // same title value.
        if ((dirtyFlags & 0xa40L) != 0) {
            this.sponsoredSection.setLabel(title);
            this.sponsoredSection.getRoot().setVisibility(sponsoredSectionVisibility);
        }
        // The slot 3 string is passed to loadImage for menuIcon; the other arguments are
        // constants.
        if ((dirtyFlags & 0xa08L) != 0) {
            GSWBindingAdapters.loadImage(this.menuIcon, eventDescription, null, false, null, 0.0F);
        }
        if ((dirtyFlags & 0xb01L) != 0) {
            this.loaderSection.setLoading(showLoader);
        }
        // Label, rank and score are set whenever slot 5, the view model or a full invalidation is
        // dirty, even while the row is hidden.
        if ((dirtyFlags & 0xa20L) != 0) {
            this.leaderboardLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(showLeaderboard));
            TextViewBindingAdapter.setText(this.labelOne, userLabel);
            TextViewBindingAdapter.setText(this.labelTwo, rankText);
            TextViewBindingAdapter.setText(this.labelThree, scoreText);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, scoreLine);
        }
        // 0xa00 lies inside 0xa20, so isSessionValid was always computed in this pass when this
        // runs; a change to slot 5 alone does not update contentLayout's visibility.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.contentLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(isSessionValid));
        }
        // The included bindings are bound last, after the label and loading values were handed to
        // them above.
        executeBindingsOn(sponsoredSection);
        executeBindingsOn(loaderSection);
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both sources call the same onLoginClicked. With a null listener the click does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CardInputListener mCardInputListener = this.mCardInputListener;
                if (mCardInputListener != null) {
                    mCardInputListener.onLoginClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CardInputListener mCardInputListener = this.mCardInputListener;
                if (mCardInputListener != null) {
                    mCardInputListener.onLoginClicked();
                }
                break;
            }
        }
    }
}
