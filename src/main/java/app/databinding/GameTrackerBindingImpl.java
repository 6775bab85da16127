/*
 * Binds the game tracker screen's views to a GameTrackerViewModel2 (moduleState), a
 * HomeModuleViewModel and a GameTrackerActions callbacks object, using the androidx
 * ViewDataBinding cycle. Setters and change handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, re-reads only the LiveData whose bits are set,
 * and derives team, score, quarter, live and loading values. It then writes them to views and runs
 * the included bindings. Clicks on five views reach onClick through ClickHandler ids and are
 * forwarded to callbacks, and invalidateAll must run first (the constructor does it) so listeners
 * get attached.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.model.GameDetailsObject;
import app.model.GameHeader;
import app.model.QuarterScoreObject;
import app.model.TeamData;
import app.model.AppConfig;
import app.ui.AppConfigState;
import app.ui.StringResource;
import app.ui.inject.GameTrackerActions;
import app.viewmodel.GameTrackerViewModel2;
import app.data2.Resource;
import com.daltafen.domain.model.GameStatus;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.custom.GSWContentViewPager;
import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belravel.nba.warriors.R;

import kotlin.Pair;

/**
 * Each ClickHandler created in the constructor calls back into onClick with its own id, so this
 * class is the single listener for all five clickable views.
 */
public class GameTrackerBindingImpl extends GameTrackerBinding implements ClickHandler.Listener {

    /**
     * Slots 0, 1 and 22 of the 50-slot bindings array host included layouts; the recorded indexes
     * tell mapBindings where each included binding lands.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to fixed slots (28 and 36–49) so mapBindings
     * can place those views in the bindings array too.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Root view from slot 0; its tag is cleared in the constructor and no value is bound to it.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Binding of the included loader_screen in slot 35; executeBindings feeds it the loading flag,
     * and it is invalidated, executed and given the lifecycle owner along with the other included
     * bindings.
     */
    @Nullable
    private final LoadingBinding loaderScreen;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Slot 11: shows the home or visitor string and is visible only while the game state equals
     * GameStatus.LIVE.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Slot 12: shows the date text and is visible only while the game state is not LIVE.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Slot 14: shows the header's radio stream text, visible only when that text counts as not
     * empty and the game is LIVE.
     */
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ConstraintLayout mboundView27;
    /**
     * The five listeners below are ClickHandler instances with ids 1 to 5; they are created once
     * and attached on the invalidate-all pass.
     */
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback31;
    /**
     * Pending-work bits, guarded by synchronized(this): bits 1 through 8192 are 1 << id for
     * observed slots 0–13, 16384 is moduleState, 32768 callbacks, 65536 viewModel, and 131072
     * means rebind everything.
     */
    private long mDirtyFlags;

    static {
        // 50 matches the slot count passed to mapBindings, so every slot index used here must stay
        // within 0–49.
        INCLUDES = new IncludedLayouts(50);
        // The root CoordinatorLayout in slot 0 includes loader_screen, whose binding lands in slot
        // 35.
        INCLUDES.setIncludes(0, new String[]{"loader_screen"}, new int[]{35}, new int[]{R.layout.loader_screen});
        // The ConstraintLayout in slot 1 includes layout_sponsored_by into slot 29, which the
        // superclass receives as its FlagLabelBinding argument.
        INCLUDES.setIncludes(1, new String[]{"layout_sponsored_by"}, new int[]{29}, new int[]{R.layout.layout_sponsored_by});
        // Slot 22 includes item_quarter_score five times, into slots 30–34, which the superclass
        // receives as its five StatLabelBinding arguments.
        INCLUDES.setIncludes(22, new String[]{"item_quarter_score", "item_quarter_score", "item_quarter_score", "item_quarter_score", "item_quarter_score"}, new int[]{30, 31, 32, 33, 34}, new int[]{R.layout.item_quarter_score, R.layout.item_quarter_score, R.layout.item_quarter_score, R.layout.item_quarter_score, R.layout.item_quarter_score});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 28);
        VIEWS_WITH_IDS.put(R.id.gameTrackerAppBar, 36);
        VIEWS_WITH_IDS.put(R.id.collapseActionView, 37);
        VIEWS_WITH_IDS.put(R.id.img_game_mode, 38);
        VIEWS_WITH_IDS.put(R.id.img_activate_your_experience, 39);
        VIEWS_WITH_IDS.put(R.id.img_chase_logo, 40);
        VIEWS_WITH_IDS.put(R.id.gray_line, 41);
        VIEWS_WITH_IDS.put(R.id.textView88, 42);
        VIEWS_WITH_IDS.put(R.id.textView87, 43);
        VIEWS_WITH_IDS.put(R.id.viewDivider2, 44);
        VIEWS_WITH_IDS.put(R.id.gameTrackerTabLayout, 45);
        VIEWS_WITH_IDS.put(R.id.gameTrackerPager, 46);
        VIEWS_WITH_IDS.put(R.id.bg, 47);
        VIEWS_WITH_IDS.put(R.id.watchFrameLayout, 48);
        VIEWS_WITH_IDS.put(R.id.watchControl, 49);
    }

    public GameTrackerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root once into a 50-element array indexed by slot, guided by INCLUDES and
        // VIEWS_WITH_IDS, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, INCLUDES, VIEWS_WITH_IDS));
    }

    private GameTrackerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of locally observed slots, matching localFieldId 0–13 in onFieldChange;
        // each cast pulls one view or included binding out of its slot.
        super(bindingComponent, root, 14, (StatLabelBinding) bindings[34], (StatLabelBinding) bindings[30], (StatLabelBinding) bindings[31], (StatLabelBinding) bindings[32], (StatLabelBinding) bindings[33], (ImageView) bindings[8], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[47], (Button) bindings[20], (Button) bindings[18], (Button) bindings[19], (CollapsingToolbarLayout) bindings[37], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[21], (AppBarLayout) bindings[36], (GSWContentViewPager) bindings[46], (TabLayout) bindings[45], (View) bindings[41], (ImageView) bindings[39], (ImageView) bindings[40], (ImageView) bindings[38], (FlagLabelBinding) bindings[29], (ConstraintLayout) bindings[17], (TextView) bindings[16], (TextView) bindings[7], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[43], (TextView) bindings[42], (TextView) bindings[13], (View) bindings[28], (TextView) bindings[10], (View) bindings[44], (View) bindings[2], (FragmentContainerView) bindings[49], (FrameLayout) bindings[48]);
        // Nonzero from the start; invalidateAll at the end replaces it with the single
        // rebind-everything bit.
        this.mDirtyFlags = -1;
        // Registers each included binding as a child, so its own rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbarOne);
        setContainedBinding(this.toolbarTwo);
        setContainedBinding(this.toolbarThree);
        setContainedBinding(this.toolbarFour);
        setContainedBinding(this.toolbarFive);
        // Clears the tag mapBindings used to locate each bound view, leaving the view's tag free
        // once mapping is done.
        this.heroImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.captionText.setTag(null);
        this.footnoteText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.navigationInclude);
        this.footerLayout.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loaderScreen = (LoadingBinding) bindings[35];
        setContainedBinding(this.loaderScreen);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView27 = (ConstraintLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.detailOne.setTag(null);
        this.detailTwo.setTag(null);
        this.detailThree.setTag(null);
        this.detailFour.setTag(null);
        this.detailFive.setTag(null);
        this.detailSix.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.separatorThree.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // These ids are what onClick switches on; which view receives which listener is decided in
        // executeBindings under the invalidate-all bit.
        this.mCallback30 = new ClickHandler(this, 4);
        this.mCallback28 = new ClickHandler(this, 2);
        this.mCallback29 = new ClickHandler(this, 3);
        this.mCallback27 = new ClickHandler(this, 1);
        this.mCallback31 = new ClickHandler(this, 5);
        // Schedules the first full bind, which is also the only pass that attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Dispatches by ClickHandler id, as assigned in the constructor: 1 sponsor root (debug banner),
     * 2 secondary button (tickets), 3 tertiary (listen), 4 primary (watch), 5 content (back). If no callbacks are set, or the id is unknown, the click is
     * ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // Every branch reads callbacks when the click arrives, so a callbacks object set after
        // binding applies to the next click, and a null callbacks object turns the click into a
        // no-op.
        int hasCallbacksFlag;
        boolean hasCallbacks = true;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            GameTrackerActions gameTrackerActions = this.callbacks;
                            if (gameTrackerActions == null) {
                                hasCallbacks = false;
                            }
                            if (hasCallbacks) {
                                gameTrackerActions.onBackPressed();
                            }
                        }
                        return;
                    }
                    GameTrackerActions gameTrackerActions2 = this.callbacks;
                    if (gameTrackerActions2 == null) {
                        hasCallbacks = false;
                    }
                    if (hasCallbacks) {
                        gameTrackerActions2.onWatchClicked();
                        return;
                    }
                    return;
                }
                GameTrackerActions gameTrackerActions3 = this.callbacks;
                if (gameTrackerActions3 == null) {
                    hasCallbacks = false;
                }
                if (hasCallbacks) {
                    gameTrackerActions3.onListenClicked();
                    return;
                }
                return;
            }
            GameTrackerActions gameTrackerActions4 = this.callbacks;
            if (gameTrackerActions4 == null) {
                hasCallbacks = false;
            }
            if (hasCallbacks) {
                gameTrackerActions4.onTicketsClicked();
                return;
            }
            return;
        }
        GameTrackerActions gameTrackerActions5 = this.callbacks;
        if (gameTrackerActions5 == null) {
            hasCallbacksFlag = 0;
        } else {
            hasCallbacksFlag = 1;
        }
        if (hasCallbacksFlag != 0) {
            gameTrackerActions5.onToggleDebugBanner();
        }
    }

    @Override
    public void setCallbacks(@Nullable GameTrackerActions callbacks) {
        // No bind step tests bit 32768, because the listener objects never change and onClick
        // looks callbacks up at click time; the bit only keeps hasPendingBindings true until the
        // next pass clears it.
        this.callbacks = callbacks;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        // 21 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeModuleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 65536 appears only in mask 0x30004, so a new HomeModuleViewModel re-reads just
            // the live-game LiveData that drives contentLayout's visibility.
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setModuleState(@Nullable GameTrackerViewModel2 moduleState) {
        this.moduleState = moduleState;
        synchronized (this) {
            // Bit 16384 is part of every mask that reads moduleState, so a new module state
            // re-reads and re-registers all of its LiveData in the next pass.
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGameTrackerViewModelLoading((MutableLiveData) object, fieldId);
            case 1:
                return onChangeHomeScoreToolbar((StatLabelBinding) object, fieldId);
            case 2:
                return onChangeHomeModuleViewModelBackEnabled((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSponsor((FlagLabelBinding) object, fieldId);
            case 4:
                return onChangeVisitorScoreToolbar((StatLabelBinding) object, fieldId);
            case 5:
                return onChangeGameTrackerViewModelSubTitle((MutableLiveData) object, fieldId);
            case 6:
                return onChangeGameTrackerViewModelTitle((MutableLiveData) object, fieldId);
            case 7:
                return onChangeQuartersToolbar((StatLabelBinding) object, fieldId);
            case 8:
                return onChangeGameTrackerViewModelGameDetailsLiveData((MutableLiveData) object, fieldId);
            case 9:
                return onChangeScoreToolbar((StatLabelBinding) object, fieldId);
            case 10:
                return onChangeGameTrackerViewModelTextModel((MutableLiveData) object, fieldId);
            case 11:
                return onChangeGameTrackerViewModelProgress((MutableLiveData) object, fieldId);
            case 12:
                return onChangeGameTrackerViewModelFooterShown((MutableLiveData) object, fieldId);
            case 13:
                return onChangeWatchToolbar((StatLabelBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included bindings receive the same owner, so whatever LiveData they observe follows the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationInclude.setLifecycleOwner(lifecycleOwner);
        this.toolbarTwo.setLifecycleOwner(lifecycleOwner);
        this.toolbarThree.setLifecycleOwner(lifecycleOwner);
        this.toolbarFour.setLifecycleOwner(lifecycleOwner);
        this.toolbarFive.setLifecycleOwner(lifecycleOwner);
        this.toolbarOne.setLifecycleOwner(lifecycleOwner);
        this.loaderScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Work is pending if any local bit is set or if any included binding has pending work of
        // its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.navigationInclude.hasPendingBindings() || this.toolbarTwo.hasPendingBindings() || this.toolbarThree.hasPendingBindings() || this.toolbarFour.hasPendingBindings() || this.toolbarFive.hasPendingBindings() || this.toolbarOne.hasPendingBindings() || this.loaderScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 131072 is needed because every mask tested in executeBindings contains it,
            // so this one bit forces every branch and the listener attachment.
            this.mDirtyFlags = 131072;
        }
        // Included bindings are invalidated too, so their views are fully rebound when they run at
        // the end of executeBindings.
        this.navigationInclude.invalidateAll();
        this.toolbarTwo.invalidateAll();
        this.toolbarThree.invalidateAll();
        this.toolbarFour.invalidateAll();
        this.toolbarFive.invalidateAll();
        this.toolbarOne.invalidateAll();
        this.loaderScreen.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 57, 21 and 55 match the ids each setter passes to notifyPropertyChanged; any other
        // id returns false so the caller knows this layout has no such variable.
        if (57 == variableId) {
            setModuleState((GameTrackerViewModel2) variable);
        } else if (21 == variableId) {
            setCallbacks((GameTrackerActions) variable);
        } else if (55 != variableId) {
            return false;
        } else {
            setViewModel((HomeModuleViewModel) variable);
        }
        return true;
    }

    private boolean onChangeSponsor(FlagLabelBinding Sponsor, int fieldId) {
        // Field id 0 is the whole-object change reported for these registrations; any other field
        // id returns false and requests no rebind. The handlers below follow the same pattern with
        // bit 1 << slot.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeScoreToolbar(StatLabelBinding ScoreToolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeWatchToolbar(StatLabelBinding WatchToolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeHomeScoreToolbar(StatLabelBinding HomeScoreToolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVisitorScoreToolbar(StatLabelBinding VisitorScoreToolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeQuartersToolbar(StatLabelBinding QuartersToolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 11 holds the LiveData from getVisibility; bit 2048 re-reads it for the primary and
     * tertiary button visibility.
     */
    private boolean onChangeGameTrackerViewModelProgress(MutableLiveData<Integer> GameTrackerViewModelProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 10 holds getButtonText; bit 1024 re-resolves the secondaryButton text.
     */
    private boolean onChangeGameTrackerViewModelTextModel(MutableLiveData<StringResource> GameTrackerViewModelTextModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 12 holds getHasNote; bit 4096 re-reads the flag passed to navigationInclude.setFlag.
     */
    private boolean onChangeGameTrackerViewModelFooterShown(MutableLiveData<Boolean> GameTrackerViewModelFooterShown, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 5 holds getDateText; bit 32 re-reads the text written to mboundView12.
     */
    private boolean onChangeGameTrackerViewModelSubTitle(MutableLiveData<String> GameTrackerViewModelSubTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6 holds getStatusText; bit 64 re-derives the title, which uses this text only when the
     * header is not live.
     */
    private boolean onChangeGameTrackerViewModelTitle(MutableLiveData<String> GameTrackerViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 0 holds getShowDisclaimer; bit 1 re-reads it for secondaryButton's alpha and enabled
     * state.
     */
    private boolean onChangeGameTrackerViewModelLoading(MutableLiveData<Boolean> GameTrackerViewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 8 holds getGameState; bit 256 rebuilds scores, teams, quarters, live and loading values
     * and the title.
     */
    private boolean onChangeGameTrackerViewModelGameDetailsLiveData(MutableLiveData<Resource<GameDetailsObject>> GameTrackerViewModelGameDetailsLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 2 is registered from the HomeModuleViewModel, not from moduleState; bit 4 re-reads it
     * for contentLayout's visibility.
     */
    private boolean onChangeHomeModuleViewModelBackEnabled(MutableLiveData<Boolean> HomeModuleViewModelBackEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Take a snapshot of the pending flags and clear them before binding
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a change that arrives while views are being written
            // sets fresh bits and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        GameTrackerViewModel2 gameTrackerViewModel = this.moduleState;
        HomeModuleViewModel homeModuleViewModel = this.viewModel;
        String titleValue = null;
        boolean homeGame;
        boolean extraTextNotEmpty;
        String totalsFirst;
        String detailText;
        String clockText;
        String firstTeamScore;
        String secondTeamLogo;
        String secondTeamScore;
        boolean notLive;
        QuarterScoreObject.QuarterItem fourthQuarter;
        String totalsSecond;
        boolean liveNow;
        String firstTeamLogo;
        String sponsorImage;
        boolean loading;
        String teamNamesFirst;
        QuarterScoreObject.QuarterItem firstQuarter;
        String buttonText;
        boolean primaryButtonEnabled;
        String teamNamesSecond;
        QuarterScoreObject.QuarterItem secondQuarter;
        String secondTeamRecord;
        float alpha;
        String secondTeamName;
        String extraText;
        Boolean footerShown;
        String firstTeamName;
        boolean live;
        boolean detailTextNotEmpty;
        String firstTeamRecord;
        String subTitle;
        QuarterScoreObject.QuarterItem thirdQuarter;
        String homeVisitorText;
        int buttonsVisibility;
        // 0x25d61 is the union of bits 1, 32, 64, 256, 1024, 2048, 4096, 16384 and 131072, every
        // moduleState-derived source; if none is set, all those values take defaults that no write
        // below uses.
        if ((0x25d61L & dirtyFlags) != 0L) {
            long enabledDirty = dirtyFlags & 0x24001L;
            if (enabledDirty != 0L) {
                LiveData data;
                if (gameTrackerViewModel != null) {
                    data = gameTrackerViewModel.getShowDisclaimer();
                } else {
                    data = null;
                }
                // Moves slot 0's observation to the current LiveData, or drops it when moduleState
                // is null, so later value changes arrive through onFieldChange slot 0.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null LiveData or a null value into false.
                primaryButtonEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (enabledDirty != 0L) {
                    // This bit and the similar high bits below are set only on the local copy and
                    // vanish at the end of the pass; of them, only 0x1000000 is read later.
                    dirtyFlags |= primaryButtonEnabled ? 524288L : 262144L;
                }
                // Example: showDisclaimer true gives alpha 1.0 and an enabled secondaryButton;
                // false or null gives 0.2 and a disabled one.
                if (primaryButtonEnabled) {
                    alpha = 1.0F;
                } else {
                    alpha = 0.2F;
                }
            } else {
                primaryButtonEnabled = false;
                alpha = 0.0F;
            }
            if ((dirtyFlags & 0x24020L) != 0L) {
                LiveData data;
                if (gameTrackerViewModel != null) {
                    data = gameTrackerViewModel.getDateText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    subTitle = (String) data.getValue();
                } else {
                    subTitle = null;
                }
            } else {
                subTitle = null;
            }
            // The details mask adds bit 64 to 0x24100 because the title also depends on the
            // header's live flag computed in this block.
            long detailsDirty = dirtyFlags & 0x24140L;
            if (detailsDirty != 0L) {
                LiveData data;
                if (gameTrackerViewModel != null) {
                    data = gameTrackerViewModel.getGameState();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                Resource resource;
                if (data != null) {
                    resource = (Resource) data.getValue();
                } else {
                    resource = null;
                }
                GameDetailsObject details;
                if (resource != null) {
                    details = (GameDetailsObject) resource.getData();
                } else {
                    details = null;
                }
                // Starts true and is cleared below unless the resource status is LOADING; it only
                // reaches the loader under mask 0x24100.
                loading = true;
                // Bit 64 alone (status text changed) skips this block, so quarters, teams and
                // totals are rebuilt only for game state, moduleState or invalidate-all bits.
                if ((dirtyFlags & 0x24100L) != 0L) {
                    QuarterScoreObject quarterScores;
                    GameStatus status;
                    if (details != null) {
                        quarterScores = details.getQuarterScoreObject();
                        status = details.getGameState();
                    } else {
                        status = null;
                        quarterScores = null;
                    }
                    Pair<String, String> teamNames;
                    Pair<String, String> totals;
                    if (quarterScores != null) {
                        teamNames = quarterScores.getTeamPair();
                        totals = quarterScores.getTotalPair();
                        secondQuarter = quarterScores.getQuarter2();
                        thirdQuarter = quarterScores.getQuarter3();
                        firstQuarter = quarterScores.getQuarter1();
                        fourthQuarter = quarterScores.getQuarter4();
                    } else {
                        fourthQuarter = null;
                        teamNames = null;
                        totals = null;
                        secondQuarter = null;
                        thirdQuarter = null;
                        firstQuarter = null;
                    }
                    // live is true only for GameStatus.LIVE; a null details object or status gives
                    // live false and notLive true, so the views for a game that is not live show.
                    GameStatus liveStatus = GameStatus.LIVE;
                    live = status == liveStatus;
                    if (status != liveStatus) {
                        notLive = true;
                    } else {
                        notLive = false;
                    }
                    if (teamNames != null) {
                        teamNamesSecond = teamNames.getSecond();
                        teamNamesFirst = teamNames.getFirst();
                    } else {
                        teamNamesSecond = null;
                        teamNamesFirst = null;
                    }
                    if (totals != null) {
                        totalsFirst = totals.getFirst();
                        totalsSecond = totals.getSecond();
                    } else {
                        totalsSecond = null;
                        totalsFirst = null;
                    }
                } else {
                    teamNamesSecond = null;
                    fourthQuarter = null;
                    teamNamesFirst = null;
                    totalsSecond = null;
                    secondQuarter = null;
                    thirdQuarter = null;
                    firstQuarter = null;
                    totalsFirst = null;
                    notLive = false;
                    live = false;
                }
                GameHeader header;
                if (details != null) {
                    header = details.getGameHeader();
                } else {
                    header = null;
                }
                // liveNow comes from the header, separate from live above; it decides only the
                // title, while live drives visibility.
                if (header != null) {
                    liveNow = header.isLive();
                } else {
                    liveNow = false;
                }
                // Setting 0x1000000 when the header is not live tells the title step to read the
                // status text; when live, that LiveData is not read and the live_now string is
                // used instead.
                if (detailsDirty != 0L) {
                    if (liveNow) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                long headerDirty = dirtyFlags & 0x24100L;
                if (headerDirty != 0L) {
                    Pair<TeamData, TeamData> teams;
                    if (header != null) {
                        detailText = header.getTvStreamUrl();
                        teams = header.getTeamPair();
                        // homeGame picks the home or visitor string and drives secondaryButton's
                        // visibility.
                        homeGame = header.isHomeTeamAbrValid();
                        clockText = header.getDisplayTextGameClock();
                        extraText = header.getRadioStreamUrl();
                    } else {
                        extraText = null;
                        detailText = null;
                        teams = null;
                        clockText = null;
                        homeGame = false;
                    }
                    if (headerDirty != 0L) {
                        dirtyFlags |= homeGame ? 536870912L : 268435456L;
                    }
                    // Only a non-null empty string counts as empty, so null text yields
                    // detailTextNotEmpty true; extraText below follows the same rule.
                    boolean detailTextEmpty = detailText != null ? detailText.isEmpty() : false;
                    TeamData firstTeam;
                    TeamData secondTeam;
                    if (teams != null) {
                        firstTeam = teams.getFirst();
                        secondTeam = teams.getSecond();
                    } else {
                        secondTeam = null;
                        firstTeam = null;
                    }
                    if (homeGame) {
                        // Resources come from mboundView11, the same view the chosen string is
                        // written to.
                        homeVisitorText = this.mboundView11.getResources().getString(R.string.home);
                    } else {
                        homeVisitorText = this.mboundView11.getResources().getString(R.string.visitor);
                    }
                    boolean extraTextEmpty = extraText != null ? extraText.isEmpty() : false;
                    detailTextNotEmpty = !detailTextEmpty;
                    extraTextNotEmpty = !extraTextEmpty;
                    if ((dirtyFlags & 0x24100L) != 0L) {
                        dirtyFlags |= detailTextNotEmpty ? 134217728L : 67108864L;
                    }
                    if ((dirtyFlags & 0x24100L) != 0L) {
                        dirtyFlags |= extraTextNotEmpty ? 2097152L : 1048576L;
                    }
                    if (firstTeam != null) {
                        firstTeamName = firstTeam.getName();
                        firstTeamRecord = firstTeam.getSeasonRecord();
                        firstTeamLogo = firstTeam.getLogo();
                        firstTeamScore = firstTeam.getScore();
                    } else {
                        firstTeamName = null;
                        firstTeamRecord = null;
                        firstTeamScore = null;
                        firstTeamLogo = null;
                    }
                    if (secondTeam != null) {
                        secondTeamLogo = secondTeam.getLogo();
                        secondTeamScore = secondTeam.getScore();
                        secondTeamRecord = secondTeam.getSeasonRecord();
                        secondTeamName = secondTeam.getName();
                    } else {
                        secondTeamName = null;
                        secondTeamLogo = null;
                        secondTeamScore = null;
                        secondTeamRecord = null;
                    }
                } else {
                    homeVisitorText = null;
                    firstTeamName = null;
                    firstTeamRecord = null;
                    extraText = null;
                    detailText = null;
                    secondTeamName = null;
                    clockText = null;
                    firstTeamScore = null;
                    firstTeamLogo = null;
                    secondTeamLogo = null;
                    secondTeamScore = null;
                    secondTeamRecord = null;
                    extraTextNotEmpty = false;
                    detailTextNotEmpty = false;
                    homeGame = false;
                }
                if ((dirtyFlags & 0x24100L) != 0L) {
                    ResourceState state;
                    // Example: a resource whose status is LOADING keeps loading true; any other
                    // status, or a null resource, sets it false.
                    if (resource != null) {
                        state = resource.getStatus();
                    } else {
                        state = null;
                    }
                    if (state != ResourceState.LOADING) {
                        loading = false;
                    }
                } else {
                    loading = false;
                }
            } else {
                // Defaults for when the game-state bits are clear; every write using these values
                // is guarded by the same masks, so they never reach the views.
                homeVisitorText = null;
                teamNamesSecond = null;
                firstTeamName = null;
                firstTeamRecord = null;
                extraText = null;
                fourthQuarter = null;
                teamNamesFirst = null;
                totalsSecond = null;
                secondQuarter = null;
                thirdQuarter = null;
                firstQuarter = null;
                totalsFirst = null;
                detailText = null;
                secondTeamName = null;
                clockText = null;
                firstTeamScore = null;
                firstTeamLogo = null;
                secondTeamLogo = null;
                secondTeamScore = null;
                secondTeamRecord = null;
                extraTextNotEmpty = false;
                detailTextNotEmpty = false;
                notLive = false;
                live = false;
                loading = false;
                liveNow = false;
                homeGame = false;
            }
            // Mask 0x24400: the StringResource is resolved against the root view's Context into
            // the secondaryButton text, and a null model leaves the text null.
            if ((dirtyFlags & 0x24400L) != 0L) {
                LiveData data;
                if (gameTrackerViewModel != null) {
                    data = gameTrackerViewModel.getButtonText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                StringResource textModel;
                if (data != null) {
                    textModel = (StringResource) data.getValue();
                } else {
                    textModel = null;
                }
                if (textModel != null) {
                    buttonText = textModel.resolve(getRoot().getContext());
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            // The app config holder is read directly and not registered, so the sponsor image
            // refreshes only when moduleState changes or everything is invalidated.
            if ((dirtyFlags & 0x24000L) != 0L) {
                AppConfigState configHolder;
                if (gameTrackerViewModel != null) {
                    configHolder = gameTrackerViewModel.getAppConfigDataHolder();
                } else {
                    configHolder = null;
                }
                AppConfig config;
                if (configHolder != null) {
                    config = configHolder.getValue();
                } else {
                    config = null;
                }
                if (config != null) {
                    sponsorImage = config.getSponsorLogoImageGameOverview();
                } else {
                    sponsorImage = null;
                }
            } else {
                sponsorImage = null;
            }
            if ((dirtyFlags & 0x24800L) != 0L) {
                LiveData data;
                if (gameTrackerViewModel != null) {
                    data = gameTrackerViewModel.getVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                // A null LiveData or value unboxes to 0, which is View.VISIBLE for the primary and
                // tertiary buttons.
                buttonsVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                buttonsVisibility = 0;
            }
            // Mask 0x25000: the note flag is passed on as a nullable Boolean, so a missing value
            // reaches setFlag as null.
            if ((dirtyFlags & 0x25000L) != 0L) {
                LiveData data;
                if (gameTrackerViewModel != null) {
                    data = gameTrackerViewModel.getHasNote();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    footerShown = (Boolean) data.getValue();
                } else {
                    footerShown = null;
                }
            } else {
                footerShown = null;
            }
        } else {
            // No moduleState-derived bit is set; these defaults are never written, because each
            // write of them is guarded by a mask inside 0x25d61.
            firstTeamName = null;
            homeVisitorText = null;
            thirdQuarter = null;
            secondTeamName = null;
            firstQuarter = null;
            secondQuarter = null;
            firstTeamRecord = null;
            fourthQuarter = null;
            secondTeamRecord = null;
            subTitle = null;
            footerShown = null;
            sponsorImage = null;
            buttonText = null;
            teamNamesSecond = null;
            totalsSecond = null;
            teamNamesFirst = null;
            extraText = null;
            firstTeamLogo = null;
            totalsFirst = null;
            detailText = null;
            clockText = null;
            firstTeamScore = null;
            secondTeamLogo = null;
            secondTeamScore = null;
            detailTextNotEmpty = false;
            live = false;
            primaryButtonEnabled = false;
            loading = false;
            alpha = 0.0F;
            buttonsVisibility = 0;
            liveNow = false;
            homeGame = false;
            notLive = false;
            extraTextNotEmpty = false;
        }
        // Mask 0x30004 covers the home module LiveData (bit 4), setViewModel (65536) and
        // invalidate-all.
        long backDirty = dirtyFlags & 0x30004L;
        int backVisibility;
        if (backDirty != 0L) {
            LiveData data;
            if (homeModuleViewModel != null) {
                data = homeModuleViewModel.getLiveGameActive();
            } else {
                data = null;
            }
            updateLiveDataRegistration(2, data);
            boolean backEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            if (backDirty != 0L) {
                dirtyFlags |= backEnabled ? 8388608L : 4194304L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: contentLayout shows only while
            // getLiveGameActive holds true, and a null view model or value hides it.
            backVisibility = backEnabled ? 0 : 8;
        } else {
            backVisibility = 0;
        }
        String title;
        // Read only when the details block marked the header as not live; slot 6 then observes the
        // status text.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            LiveData data;
            if (gameTrackerViewModel != null) {
                data = gameTrackerViewModel.getStatusText();
            } else {
                data = null;
            }
            updateLiveDataRegistration(6, data);
            if (data != null) {
                title = (String) data.getValue();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        long headerDirty = dirtyFlags & 0x24100L;
        boolean showDetailText;
        boolean showExtraText;
        if (headerDirty != 0L) {
            // Example: with a LIVE game and non-empty TV text, labelTwo shows, while empty text or
            // a game that is not LIVE hides it; mboundView14 uses the same rule with the radio
            // text.
            showDetailText = detailTextNotEmpty ? live : false;
            showExtraText = extraTextNotEmpty ? live : false;
        } else {
            showDetailText = false;
            showExtraText = false;
        }
        long titleDirty = dirtyFlags & 0x24140L;
        if (titleDirty != 0L) {
            // A live header replaces any status text with the live_now string.
            if (liveNow) {
                title = this.titleText.getResources().getString(R.string.live_now);
            }
            titleValue = title;
        }
        // Under mask 0x24100, quarters 1–4 go to toolbarTwo through toolbarFive in order, the
        // second team's logo goes to heroImage and the first team's to backgroundImage, and names,
        // records, scores and totals go to the text views.
        if (headerDirty != 0L) {
            this.toolbarTwo.setStatItem(firstQuarter);
            this.toolbarThree.setStatItem(secondQuarter);
            this.toolbarFour.setStatItem(thirdQuarter);
            this.toolbarFive.setStatItem(fourthQuarter);
            GSWBindingAdapters.loadImage(this.heroImage, secondTeamLogo, null, false, null, 0.0F);
            GSWBindingAdapters.loadImage(this.backgroundImage, firstTeamLogo, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.subtitleText, firstTeamName);
            TextViewBindingAdapter.setText(this.bodyText, firstTeamRecord);
            TextViewBindingAdapter.setText(this.captionText, secondTeamRecord);
            TextViewBindingAdapter.setText(this.footnoteText, secondTeamName);
            // secondaryButton's visibility follows homeGame here, while its enabled state, alpha
            // and text come from other LiveData below.
            this.secondaryButton.setVisibility(GSWBindingAdapters.booleanToVisibility(homeGame));
            this.footerLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(live));
            // The loader receives the LOADING-derived flag and binds it when the included bindings
            // run at the end.
            this.loaderScreen.setLoading(loading);
            TextViewBindingAdapter.setText(this.mboundView11, homeVisitorText);
            this.mboundView11.setVisibility(GSWBindingAdapters.booleanToVisibility(live));
            this.mboundView12.setVisibility(GSWBindingAdapters.booleanToVisibility(notLive));
            TextViewBindingAdapter.setText(this.mboundView14, extraText);
            this.mboundView14.setVisibility(GSWBindingAdapters.booleanToVisibility(showExtraText));
            TextViewBindingAdapter.setText(this.detailOne, firstTeamScore);
            TextViewBindingAdapter.setText(this.detailTwo, secondTeamScore);
            TextViewBindingAdapter.setText(this.detailThree, teamNamesFirst);
            TextViewBindingAdapter.setText(this.detailFour, totalsFirst);
            TextViewBindingAdapter.setText(this.detailFive, totalsSecond);
            TextViewBindingAdapter.setText(this.detailSix, teamNamesSecond);
            TextViewBindingAdapter.setText(this.labelTwo, detailText);
            this.labelTwo.setVisibility(GSWBindingAdapters.booleanToVisibility(showDetailText));
            TextViewBindingAdapter.setText(this.labelThree, clockText);
            this.labelThree.setVisibility(GSWBindingAdapters.booleanToVisibility(live));
            this.separatorThree.setVisibility(GSWBindingAdapters.booleanToVisibility(live));
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        // Bit 131072 is set only by invalidateAll, so listeners are attached on the first pass and
        // then stay attached; navigationInclude's root gets id 1.
        if ((0x20000L & dirtyFlags) != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback30);
            this.secondaryButton.setOnClickListener(this.mCallback28);
            this.tertiaryButton.setOnClickListener(this.mCallback29);
            this.contentLayout.setOnClickListener(this.mCallback31);
            this.navigationInclude.getRoot().setOnClickListener(this.mCallback27);
        }
        // The same integer visibility from getVisibility is applied to both buttons.
        if ((0x24800L & dirtyFlags) != 0L) {
            this.primaryButton.setVisibility(buttonsVisibility);
            this.tertiaryButton.setVisibility(buttonsVisibility);
        }
        if ((dirtyFlags & 0x24001L) != 0L) {
            // View.setAlpha exists from API 11, so older builds skip the fade but still get
            // setEnabled.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.secondaryButton.setAlpha(alpha);
            }
            this.secondaryButton.setEnabled(primaryButtonEnabled);
        }
        if ((dirtyFlags & 0x24400L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, buttonText);
        }
        // contentLayout's visibility follows the home module view model rather than moduleState.
        if ((dirtyFlags & 0x30004L) != 0L) {
            this.contentLayout.setVisibility(backVisibility);
        }
        if ((0x24000L & dirtyFlags) != 0L) {
            // The sponsor logo value read from the app config goes to the included layout as its
            // label.
            this.navigationInclude.setLabel(sponsorImage);
        }
        if ((0x25000L & dirtyFlags) != 0L) {
            this.navigationInclude.setFlag(footerShown);
        }
        if ((dirtyFlags & 0x24020L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, subTitle);
        }
        // Included bindings run after this binding's setters, so they bind with the values just
        // passed to them, such as quarter items, loading state and sponsor data.
        ViewDataBinding.executeBindingsOn(this.navigationInclude);
        ViewDataBinding.executeBindingsOn(this.toolbarTwo);
        ViewDataBinding.executeBindingsOn(this.toolbarThree);
        ViewDataBinding.executeBindingsOn(this.toolbarFour);
        ViewDataBinding.executeBindingsOn(this.toolbarFive);
        ViewDataBinding.executeBindingsOn(this.toolbarOne);
        ViewDataBinding.executeBindingsOn(this.loaderScreen);
    }
}
