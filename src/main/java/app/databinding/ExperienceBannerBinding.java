/*
 * Binds a game-overview view model to a banner layout. The banner holds team logos, names and
 * season records, TV and radio links, a date and status header, a sponsor label in an included
 * layout, two action buttons and a tappable top panel. Setters and change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the view-model values whose bits are set, and writes them to the views. Bit 0x40 means a
 * full invalidate, 0x20 a new view model, and 0x1, 0x4, 0x8 and 0x10 the observed fields
 * registered in slots 0, 2, 3 and 4. Clicks go from the three ClickHandler instances to onClick,
 * which reads whichever view model is current at that moment.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.GSWBindingAdapters;
import app.model.AppConfig;
import app.model.GameHeader;
import app.model.TeamData;
import app.ui.AppConfigState;
import app.ui.StringResource;
import app.viewmodel2.GameOverviewViewModel;

import kotlin.Pair;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor calls back
 * into onClick with its own id.
 */
public class ExperienceBannerBinding extends app.databinding.ActionPanelBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The binding array has 19 slots. The root at index 0 includes layout_sponsored_by, and
        // the included binding is placed at index 14, which the constructor passes up as the
        // toolbar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[] {"layout_sponsored_by"},
                new int[] {14},
                new int[] {com.belravel.nba.warriors.R.layout.layout_sponsored_by});
        // Views that have ids but no expressions are mapped to indexes 15 to 18, so that
        // mapBindings also fills them into the array handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.img_game_mode, 15);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.img_activate_your_experience, 16);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.img_chase_logo, 17);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.viewDivider2, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view tree and returns the 19-element array, which the private
     * constructor then unpacks by index.
     */
    public ExperienceBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ExperienceBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots. It matches the five cases, 0 to 4, in
        // onFieldChange.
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
        // Clearing the tags removes the markers that mapBindings used to find each view, so the
        // views carry no stale tag afterwards.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.headlineText.setTag(null);
        this.captionText.setTag(null);
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.topPanel.setTag(null);
        this.bottomPanel.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.includedToolbar);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[9];
        this.subtitleText.setTag(null);
        this.noteText.setTag(null);
        this.infoText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full bind. Until it runs, the views show only the layout's static
        // content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, which is harmless: 0x40 belongs to
                // every mask tested in executeBindings (0x60, 0x61, 0x64, 0x68, 0x70), so a full
                // pass recomputes every group and also attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit set or if the included toolbar
            // still has work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id of the view-model variable. Any other id leaves the binding unchanged and
        // returns false, which tells the caller the variable was not applied.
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
        this.actionState = ActionState;
        synchronized(this) {
            // 0x20 is part of every view-model mask (0x60, 0x61, 0x64, 0x68, 0x70), so replacing
            // the model re-reads every group on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 57 changed before the rebind is queued.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the child the same lifecycle owner, so its LiveData observation follows the same
        // lifecycle.
        includedToolbar.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration and
        // updateLiveDataRegistration. Slot 0 is the primary-button text, 2 the ticket LiveData, 3
        // the enabled flag and 4 the game header. Each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeTextField((androidx.databinding.ObservableField<app.ui.StringResource>) object, fieldId);
            case 1 :
                return onChangeSponsorModel((app.databinding.FlagLabelBinding) object, fieldId);
            case 2 :
                return onChangeLiveFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEnabledField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDetailField((androidx.databinding.ObservableField<app.model.GameHeader>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSponsorModel(app.databinding.FlagLabelBinding SponsorModel, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextField(androidx.databinding.ObservableField<app.ui.StringResource> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledField(androidx.databinding.ObservableField<java.lang.Boolean> EnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailField(androidx.databinding.ObservableField<app.model.GameHeader> DetailField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy means one pass reads a single view-model instance, even if setActionState
        // runs in the meantime.
        GameOverviewViewModel actionState = this.actionState;
        // This is the only variable given a default at declaration, because only the home-team
        // branch below assigns it.
        String homeTeamLogo = null;
        boolean hasArticleText;
        boolean tvChannelVisible;
        String homeTeamSeasonRecord;
        String tvChannel;
        boolean radioStreamUrlVisible;
        String radioStreamUrl;
        boolean secondaryButtonVisible;
        String awayTeamSeasonRecord;
        String homeTeamName;
        String dateText;
        String statusText;
        float primaryButtonAlpha;
        int ticketVisibility;
        boolean homeTeamAbrValid;
        String awayTeamName;
        String awayTeamLogo;
        boolean primaryEnabled;
        String sponsorLogo;
        String primaryButtonText;
        // 0x7d covers a full invalidate, a new view model and observed slots 0, 2, 3 and 4. When
        // none of these is set, every value takes the default in the final else branch.
        if ((dirtyFlags & 0x7dL) != 0) {
            // The date, status, article flag and sponsor logo are plain getters and are not
            // observed. They refresh only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                AppConfigState appConfigDataHolder;
                if (actionState != null) {
                    dateText = actionState.getDateText();
                    appConfigDataHolder = actionState.getAppConfig();
                    hasArticleText = actionState.hasArticleText();
                    statusText = actionState.getStatusText();
                } else {
                    hasArticleText = false;
                    dateText = null;
                    appConfigDataHolder = null;
                    statusText = null;
                }
                AppConfig appConfig;
                // A null holder, or a holder whose value is null, leaves sponsorLogo null.
                if (appConfigDataHolder != null) {
                    appConfig = appConfigDataHolder.getValue();
                } else {
                    appConfig = null;
                }
                sponsorLogo = appConfig != null ? appConfig.getSponsorLogoImageGameOverview() : null;
            } else {
                hasArticleText = false;
                dateText = null;
                sponsorLogo = null;
                statusText = null;
            }
            // The button text is re-read when the slot-0 field fires or when the view model
            // changes.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<StringResource> textField;
                if (actionState != null) {
                    textField = actionState.getPrimaryButton();
                } else {
                    textField = null;
                }
                // Points slot 0 at the current field, so later set() calls on it reach
                // onFieldChange case 0. A null field clears the slot.
                updateRegistration(0, textField);
                StringResource textFieldGet;
                if (textField != null) {
                    textFieldGet = textField.get();
                } else {
                    textFieldGet = null;
                }
                if (textFieldGet != null) {
                    // The StringResource is resolved against the root view's context to produce
                    // the actual text.
                    primaryButtonText = textFieldGet.resolve(getRoot().getContext());
                } else {
                    primaryButtonText = null;
                }
            } else {
                primaryButtonText = null;
            }
            // This keeps the masked bits (0x40, 0x20 and the ticket LiveData bit 0x4) so the same
            // value can gate both the computation and the later visibility write.
            long ticketFlags = dirtyFlags & 0x64L;
            if (ticketFlags != 0) {
                LiveData liveFlag;
                if (actionState != null) {
                    liveFlag = actionState.getTicketEnabledLive();
                } else {
                    liveFlag = null;
                }
                // Slot 2 observes the LiveData, which depends on the lifecycle owner given to
                // setLifecycleOwner.
                updateLiveDataRegistration(2, liveFlag);
                // safeUnbox turns null into false. A missing view model, LiveData or value
                // therefore hides the top panel: true gives VISIBLE, while false or null gives
                // GONE.
                boolean ticketEnabled = ViewDataBinding.safeUnbox(liveFlag != null ? (Boolean) liveFlag.getValue() : null);
                if (ticketFlags != 0) {
                    dirtyFlags |= ticketEnabled ? 0x100L : 0x80L;
                }
                if (!ticketEnabled) {
                    ticketVisibility = View.GONE;
                } else {
                    ticketVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never written to a view, because the visibility write at the end is
                // guarded by the same 0x64 mask.
                ticketVisibility = 0;
            }
            long enabledFlags = dirtyFlags & 0x68L;
            if (enabledFlags != 0) {
                ObservableField<Boolean> enabledField;
                if (actionState != null) {
                    enabledField = actionState.getPrimaryEnabled();
                } else {
                    enabledField = null;
                }
                updateRegistration(3, enabledField);
                // A null field or null value counts as disabled. For example, null gives
                // primaryEnabled false and an alpha of 0.2.
                primaryEnabled = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
                if (enabledFlags != 0) {
                    dirtyFlags |= primaryEnabled ? 0x400L : 0x200L;
                }
                // a disabled primary button is dimmed
                primaryButtonAlpha = primaryEnabled ? 1.0F : 0.2F;
            } else {
                primaryEnabled = false;
                // This 0.0 alpha is never applied, because the alpha write is guarded by the same
                // 0x68 mask.
                primaryButtonAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<GameHeader> gameDataField;
                if (actionState != null) {
                    gameDataField = actionState.getGameDataField();
                } else {
                    gameDataField = null;
                }
                // Slot 4 observes the header field, so replacing the GameHeader re-runs this group
                // through bit 0x10.
                updateRegistration(4, gameDataField);
                GameHeader gameData;
                if (gameDataField != null) {
                    gameData = gameDataField.get();
                } else {
                    gameData = null;
                }
                Pair<TeamData, TeamData> teams;
                if (gameData != null) {
                    tvChannel = gameData.getTvStreamUrl();
                    homeTeamAbrValid = gameData.isHomeTeamAbrValid();
                    radioStreamUrl = gameData.getRadioStreamUrl();
                    teams = gameData.getTeamPair();
                } else {
                    teams = null;
                    tvChannel = null;
                    radioStreamUrl = null;
                    homeTeamAbrValid = false;
                }
                // Only an empty string hides the TV text. A null channel counts as not empty, so
                // it is shown: null or "abc" gives visible, and "" gives hidden.
                boolean tvChannelEmpty = tvChannel != null ? tvChannel.isEmpty() : false;
                // The secondary button is the inverse of the primary one. A valid home
                // abbreviation shows the primary button and hides the secondary, and an invalid
                // one does the opposite.
                secondaryButtonVisible = !homeTeamAbrValid;
                boolean radioStreamUrlEmpty = radioStreamUrl != null ? radioStreamUrl.isEmpty() : false;
                TeamData awayTeam;
                TeamData homeTeam;
                if (teams != null) {
                    // The pair's first element is the home team and its second is the away team.
                    awayTeam = teams.getSecond();
                    homeTeam = teams.getFirst();
                } else {
                    homeTeam = null;
                    awayTeam = null;
                }
                tvChannelVisible = !tvChannelEmpty;
                radioStreamUrlVisible = !radioStreamUrlEmpty;
                if (awayTeam != null) {
                    awayTeamSeasonRecord = awayTeam.getSeasonRecord();
                    awayTeamLogo = awayTeam.getLogo();
                    awayTeamName = awayTeam.getName();
                } else {
                    awayTeamName = null;
                    awayTeamSeasonRecord = null;
                    awayTeamLogo = null;
                }
                if (homeTeam != null) {
                    homeTeamLogo = homeTeam.getLogo();
                    homeTeamName = homeTeam.getName();
                    homeTeamSeasonRecord = homeTeam.getSeasonRecord();
                } else {
                    homeTeamSeasonRecord = null;
                    homeTeamName = null;
                }
            } else {
                tvChannel = null;
                homeTeamSeasonRecord = null;
                homeTeamName = null;
                awayTeamName = null;
                awayTeamSeasonRecord = null;
                radioStreamUrl = null;
                awayTeamLogo = null;
                radioStreamUrlVisible = false;
                secondaryButtonVisible = false;
                tvChannelVisible = false;
                homeTeamAbrValid = false;
            }
        } else {
            statusText = null;
            dateText = null;
            sponsorLogo = null;
            tvChannel = null;
            homeTeamSeasonRecord = null;
            homeTeamName = null;
            awayTeamName = null;
            awayTeamSeasonRecord = null;
            radioStreamUrl = null;
            awayTeamLogo = null;
            primaryButtonText = null;
            radioStreamUrlVisible = false;
            homeTeamAbrValid = false;
            ticketVisibility = 0;
            primaryEnabled = false;
            hasArticleText = false;
            primaryButtonAlpha = 0.0F;
            secondaryButtonVisible = false;
            tvChannelVisible = false;
        }
        // Each write is guarded by the same mask that computed its values. The placeholder
        // defaults from branches that did not run therefore never reach the views.
        if ((dirtyFlags & 0x70L) != 0) {
            // The away logo goes to the left icon and the home logo to the right icon. Below,
            // captionText gets the home name and bodyText the away name.
            GSWBindingAdapters.loadImage(this.leftIcon, awayTeamLogo, null, false, null, 0.0F);
            GSWBindingAdapters.loadImage(this.rightIcon, homeTeamLogo, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.captionText, homeTeamName);
            TextViewBindingAdapter.setText(this.bodyText, awayTeamName);
            // booleanToVisibility turns the two flags into view visibility, so exactly one of the
            // two buttons follows homeTeamAbrValid directly and the other follows its inverse.
            this.primaryButton.setVisibility(GSWBindingAdapters.booleanToVisibility(homeTeamAbrValid));
            this.secondaryButton.setVisibility(GSWBindingAdapters.booleanToVisibility(secondaryButtonVisible));
            TextViewBindingAdapter.setText(this.subtitleText, tvChannel);
            this.subtitleText.setVisibility(GSWBindingAdapters.booleanToVisibility(tvChannelVisible));
            TextViewBindingAdapter.setText(this.noteText, homeTeamSeasonRecord);
            TextViewBindingAdapter.setText(this.infoText, awayTeamSeasonRecord);
            TextViewBindingAdapter.setText(this.footerText, radioStreamUrl);
            this.footerText.setVisibility(GSWBindingAdapters.booleanToVisibility(radioStreamUrlVisible));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.headlineText, dateText);
            // These only set values on the child binding. The child applies them when
            // executeBindingsOn runs at the end of this pass.
            this.includedToolbar.setLabel(sponsorLogo);
            this.includedToolbar.setFlag(hasArticleText);
            TextViewBindingAdapter.setText(this.titleText, statusText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // View.setAlpha needs API level 11, so on older builds only the enabled state changes.
            if (getBuildSdkInt() >= 11) {
                this.primaryButton.setAlpha(primaryButtonAlpha);
            }
            this.primaryButton.setEnabled(primaryEnabled);
        }
        // Listeners are set only on a full rebind. They read actionState at click time, so swapping
        // the view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
            this.topPanel.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Both buttons get the text resolved from the view model's primary-button field.
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            TextViewBindingAdapter.setText(this.secondaryButton, primaryButtonText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.topPanel.setVisibility(ticketVisibility);
        }
        // Runs the child's pending bindings after the setters above, so the label and flag are
        // shown in this same pass.
        executeBindingsOn(includedToolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to ClickHandler in the constructor. Ids 1 and 2 both publish
        // the primary action and id 3 publishes the last action. With no view model set, a click
        // does nothing.
        switch(sourceId) {
            case 1: {
                app.viewmodel2.GameOverviewViewModel actionState = this.actionState;
                if (actionState != null) {
                    actionState.publishPrimaryAction();
                }
                break;
            }
            case 2: {
                app.viewmodel2.GameOverviewViewModel actionState = this.actionState;
                if (actionState != null) {
                    actionState.publishPrimaryAction();
                }
                break;
            }
            case 3: {
                app.viewmodel2.GameOverviewViewModel actionState = this.actionState;
                if (actionState != null) {
                    actionState.publishLastAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
