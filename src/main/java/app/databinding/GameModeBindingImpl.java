/*
 * Binds a game overview panel to a GameOverviewViewModel. It locates the layout's views once,
 * watches the model's observable fields and LiveData, and writes team names, logos, records,
 * button labels, visibility and alpha into the views. Setters and observer callbacks only set bits
 * in mDirtyFlags and request a rebind; executeBindings later snapshots those bits under the lock
 * and updates just the views whose sources changed. Clicks come back through ClickHandler into
 * onClick, which forwards them to the current view model. An included sponsor layout is kept as a
 * nested binding whose lifecycle, invalidation and pending work follow this one.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.AppConfig;
import app.model.GameHeader;
import app.model.TeamData;
import app.ui.AppConfigState;
import app.ui.StringResource;
import app.viewmodel2.GameOverviewViewModel;
import kotlin.Pair;

/**
 * Implements ClickHandler.Listener so the three ClickHandler callbacks created in the constructor
 * can route clicks back here by source id.
 */
public class GameModeBindingImpl extends ActionPanelBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.TextView scoreText;
    @NonNull
    private final android.widget.TextView recordText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mCallback6, mCallback7 and mCallback8 carry source ids 1, 2 and 3. They are attached to the
     * primary button, secondary button and top panel, and only during a full-rebind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag: one bit per changed source, 0x40 requests a full rebind
    private  long mDirtyFlags = -1L;

    static {
        // Sized for 19 binding slots, the same count passed to mapBindings. Slot 0, the root,
        // holds the layout_sponsored_by include, whose binding lands at index 14.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[] {"layout_sponsored_by"},
                new int[] {14},
                new int[] {com.belravel.nba.warriors.R.layout.layout_sponsored_by});
        // Views with these ids carry no bound expressions, so mapBindings finds them by id and
        // stores them at indices 15 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_game_mode, 15);
        sViewsWithIds.put(R.id.img_activate_your_experience, 16);
        sViewsWithIds.put(R.id.img_chase_logo, 17);
        sViewsWithIds.put(R.id.viewDivider2, 18);
    }

    public GameModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GameModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching the five cases of
        // onFieldChange. The indices here must match the slots from mapBindings, or a cast fails
        // at runtime.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (app.databinding.FlagLabelBinding) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[18]
                );
        // Clears the tags that mapBindings used to locate these views, so the views hold no
        // binding markers after setup.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.headlineText.setTag(null);
        this.captionText.setTag(null);
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.topPanel.setTag(null);
        this.bottomPanel.setTag(null);
        // Registers the included sponsor binding as a child of this one.
        setContainedBinding(this.includedToolbar);
        this.scoreText = (android.widget.TextView) bindings[7];
        this.scoreText.setTag(null);
        this.recordText = (android.widget.TextView) bindings[9];
        this.recordText.setTag(null);
        this.noteText.setTag(null);
        this.infoText.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandler(this, 2);
        mCallback8 = new ClickHandler(this, 3);
        mCallback6 = new ClickHandler(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Both buttons call publishPrimaryAction and the top panel calls publishLastAction. With no view model
     * set, a click does nothing. The field is read once, so the null check and the call see the
     * same object.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The ids come from the constructor: 1 is the primary button, 2 the secondary button and 3
        // the top panel.
        switch(sourceId) {
            case 1: {
                GameOverviewViewModel actionState = this.actionState;
                if (actionState != null) {
                    actionState.publishPrimaryAction();
                }
                break;
            }
            case 2: {
                GameOverviewViewModel actionState = this.actionState;
                if (actionState != null) {
                    actionState.publishPrimaryAction();
                }
                break;
            }
            case 3: {
                GameOverviewViewModel actionState = this.actionState;
                if (actionState != null) {
                    actionState.publishLastAction();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own dirty bits are checked under the same lock the writers use. The
        // included binding is asked only after that, outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x40 alone reaches every group in executeBindings because
            // each mask there includes it, so keeping other bits would add nothing.
            mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so its views are refreshed in the same pass.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // handler maps its slot to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to
        // 0x10.
        switch(localFieldId) {
            case 0 :
                return onCardChanged((androidx.databinding.ObservableField<app.ui.StringResource>) object, fieldId);
            case 1 :
                return onSponsorChanged((app.databinding.FlagLabelBinding) object, fieldId);
            case 2 :
                return onLiveChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onStatsChanged((androidx.databinding.ObservableField<app.model.GameHeader>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks the bit and returns true. Any other id returns false, telling the
     * framework nothing needs rebinding. The other four handlers follow the same rule.
     */
    private boolean onSponsorChanged(app.databinding.FlagLabelBinding FlagLabelBinding, int fieldId) {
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
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> PrimaryEnabled, int fieldId) {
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
    private boolean onCardChanged(androidx.databinding.ObservableField<app.ui.StringResource> PrimaryButton, int fieldId) {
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
    private boolean onStatsChanged(androidx.databinding.ObservableField<app.model.GameHeader> GameDataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketEnabledLive, int fieldId) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so any LiveData it observes follows the same
        // lifecycle as this binding.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 57, the action state, belongs to this layout. Other ids return false so
        // the caller can tell the variable was not applied. A value of the wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (57 == variableId) {
            setActionState((app.viewmodel2.GameOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionState(@Nullable app.viewmodel2.GameOverviewViewModel ActionState) {
        // The model is stored before the dirty bit is set, so a pass that sees 0x20 also reads the
        // new model.
        this.actionState = ActionState;
        synchronized(this) {
            // 0x20 is the action-state bit. Every inner group in executeBindings includes it, so a
            // new model re-reads all derived values and re-registers all observers.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of property 57, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameOverviewViewModel actionState = this.actionState;
        String firstTeamLogoUrl = null;
        boolean actionStateHasArticleText = false;
        boolean recordTextVisible = false;
        String firstTeamRecord = null;
        String gameHeaderRecordText = null;
        boolean footerTextVisible = false;
        String gameHeaderFooterText = null;
        boolean secondaryButtonVisible = false;
        String secondTeamRecord = null;
        String firstTeamName = null;
        String mparentHeadlineDate = null;
        String actionStateStatusText = null;
        float primaryEnabledViewAlpha = 0.0f;
        int ticketEnabledLiveViewVisibleGone = 0;
        boolean primaryButtonVisible = false;
        String secondTeamName = null;
        String secondTeamLogoUrl = null;
        boolean primaryEnabledGetValue = false;
        String sponsorLogoImageGameOverview = null;
        String primaryButtonValueContextResolveString = null;

        // 0x7d is every source bit except 0x2, so a sponsor-only change reads nothing from the
        // model. For example, a primaryEnabled change gives 0x8: it passes here and the 0x68 test
        // but fails 0x60, 0x61, 0x64 and 0x70. Only the button's alpha and enabled state are
        // rewritten.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                AppConfigState actionStateAppConfig = null;
                if (actionState != null) {
                    mparentHeadlineDate = actionState.getDateText();
                    actionStateAppConfig = actionState.getAppConfig();
                    actionStateHasArticleText = actionState.hasArticleText();
                    actionStateStatusText = actionState.getStatusText();
                }
                AppConfig appConfig = null;
                if (actionStateAppConfig != null) {
                    appConfig = actionStateAppConfig.getValue();
                }
                // The sponsor logo stays null unless the model, its AppConfigState and the current
                // AppConfig are all non-null; in that case null is passed to setLabel.
                if (appConfig != null) {
                    sponsorLogoImageGameOverview = appConfig.getSponsorLogoImageGameOverview();
                }
            }

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<StringResource> actionStatePrimaryButton = null;
                if (actionState != null) {
                    actionStatePrimaryButton = actionState.getPrimaryButton();
                }
                // Points slot 0 at the model's current primary-button field, so later set calls on
                // that field reach onCardChanged. A null field leaves the slot with nothing to
                // watch.
                updateRegistration(0, actionStatePrimaryButton);
                StringResource primaryButtonValue = null;
                if (actionStatePrimaryButton != null) {
                    primaryButtonValue = actionStatePrimaryButton.get();
                }
                if (primaryButtonValue != null) {
                    // The label is resolved with the root view's context. A null field or value
                    // leaves the label null.
                    primaryButtonValueContextResolveString = primaryButtonValue.resolve(getRoot().getContext());
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData actionStateTicketEnabledLive = null;
                if (actionState != null) {
                    actionStateTicketEnabledLive = actionState.getTicketEnabledLive();
                }
                // Slot 2 watches LiveData, which delivers updates only through the lifecycle owner
                // passed to setLifecycleOwner.
                updateLiveDataRegistration(2, actionStateTicketEnabledLive);
                // safeUnbox turns a null or missing value into false, so an absent LiveData hides
                // the top panel.
                boolean ticketEnabledLiveValue = ViewDataBinding.safeUnbox(actionStateTicketEnabledLive != null ? (Boolean) actionStateTicketEnabledLive.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (ticketEnabledLiveValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                ticketEnabledLiveViewVisibleGone = ticketEnabledLiveValue ? 0 : 8;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<Boolean> actionStatePrimaryEnabled = null;
                if (actionState != null) {
                    actionStatePrimaryEnabled = actionState.getPrimaryEnabled();
                }
                updateRegistration(3, actionStatePrimaryEnabled);
                primaryEnabledGetValue = ViewDataBinding.safeUnbox(actionStatePrimaryEnabled != null ? actionStatePrimaryEnabled.get() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (primaryEnabledGetValue) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // A disabled primary button is drawn at 0.2 alpha rather than hidden.
                primaryEnabledViewAlpha = primaryEnabledGetValue ? 1.0f : 0.2f;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<GameHeader> actionStateGameDataField = null;
                if (actionState != null) {
                    actionStateGameDataField = actionState.getGameDataField();
                }
                updateRegistration(4, actionStateGameDataField);
                GameHeader gameHeader = null;
                if (actionStateGameDataField != null) {
                    gameHeader = actionStateGameDataField.get();
                }
                Pair<TeamData, TeamData> teams = null;
                if (gameHeader != null) {
                    gameHeaderRecordText = gameHeader.getTvStreamUrl();
                    primaryButtonVisible = gameHeader.isHomeTeamAbrValid();
                    gameHeaderFooterText = gameHeader.getRadioStreamUrl();
                    teams = gameHeader.getTeamPair();
                }
                // A null URL counts as non-empty, so the record text stays visible; only an empty
                // string hides it. For example, getTvStreamUrl returning "" gives recordTextEmpty
                // true and recordTextVisible false.
                boolean recordTextEmpty = gameHeaderRecordText != null ? gameHeaderRecordText.isEmpty() : false;
                // Exactly one of the two buttons is visible. With no game header,
                // primaryButtonVisible is false, so the secondary button shows.
                secondaryButtonVisible = !primaryButtonVisible;
                boolean footerTextEmpty = gameHeaderFooterText != null ? gameHeaderFooterText.isEmpty() : false;
                TeamData secondTeam = null;
                TeamData firstTeam = null;
                if (teams != null) {
                    secondTeam = teams.getSecond();
                    firstTeam = teams.getFirst();
                }
                recordTextVisible = !recordTextEmpty;
                footerTextVisible = !footerTextEmpty;
                if (secondTeam != null) {
                    secondTeamRecord = secondTeam.getSeasonRecord();
                    secondTeamLogoUrl = secondTeam.getLogo();
                    secondTeamName = secondTeam.getName();
                }
                if (firstTeam != null) {
                    firstTeamLogoUrl = firstTeam.getLogo();
                    firstTeamName = firstTeam.getName();
                    firstTeamRecord = firstTeam.getSeasonRecord();
                }
            }
        }

        // The second team of the pair goes to the left icon and bodyText, and the first team to
        // the right icon and captionText. Records go to noteText for the first team and infoText
        // for the second.
        if ((dirtyFlags & 0x70L) != 0) {
            GSWBindingAdapters.loadImage(this.leftIcon, secondTeamLogoUrl, null, false, null, 0.0f);
            GSWBindingAdapters.loadImage(this.rightIcon, firstTeamLogoUrl, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.captionText, firstTeamName);
            TextViewBindingAdapter.setText(this.bodyText, secondTeamName);
            this.primaryButton.setVisibility(GSWBindingAdapters.booleanToVisibility(primaryButtonVisible));
            this.secondaryButton.setVisibility(GSWBindingAdapters.booleanToVisibility(secondaryButtonVisible));
            TextViewBindingAdapter.setText(this.recordText, gameHeaderRecordText);
            this.recordText.setVisibility(GSWBindingAdapters.booleanToVisibility(recordTextVisible));
            TextViewBindingAdapter.setText(this.noteText, firstTeamRecord);
            TextViewBindingAdapter.setText(this.infoText, secondTeamRecord);
            TextViewBindingAdapter.setText(this.footerText, gameHeaderFooterText);
            this.footerText.setVisibility(GSWBindingAdapters.booleanToVisibility(footerTextVisible));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.headlineText, mparentHeadlineDate);
            this.includedToolbar.setLabel(sponsorLogoImageGameOverview);
            this.includedToolbar.setFlag(actionStateHasArticleText);
            TextViewBindingAdapter.setText(this.scoreText, actionStateStatusText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // setAlpha needs API level 11; on older builds only the enabled state changes.
            if (getBuildSdkInt() >= 11) {
                this.primaryButton.setAlpha(primaryEnabledViewAlpha);
            }
            this.primaryButton.setEnabled(primaryEnabledGetValue);
        }
        // The click listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.primaryButton.setOnClickListener(mCallback6);
            this.secondaryButton.setOnClickListener(mCallback7);
            this.topPanel.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonValueContextResolveString);
            TextViewBindingAdapter.setText(this.secondaryButton, primaryButtonValueContextResolveString);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.topPanel.setVisibility(ticketEnabledLiveViewVisibleGone);
        }
        // Runs the included binding's pending updates after the setLabel and setFlag calls above,
        // so the sponsor view reflects them in this same pass.
        executeBindingsOn(includedToolbar);
    }
}
