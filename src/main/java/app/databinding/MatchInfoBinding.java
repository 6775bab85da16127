/*
 * Fills a game card from an event item view model. setPlayerViewModel, also reached through
 * setVariable with id 53, stores the model, sets flag 0x1 and requests a rebind. executeBindings
 * then reads the start state, the formatted time and the game event, walks to the home and visitor
 * teams, and pushes three image strings and five texts into the views, plus a visibility for one
 * plain view. Every read is guarded against null, so a missing model, event or team leaves the
 * matching values null and that view GONE.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.warriors.R;

public class MatchInfoBinding extends PlayerStatsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two views need ids, rightContainer at slot 10 and halfCircleBottom at slot 11; slots 0
     * to 9 are the bound views, twelve slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rightContainer, 10);
        sViewsWithIds.put(R.id.halfCircleBottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView9 is slot 9 and has no public field; its only binding is the visibility driven by
     * hasStarted.
     */
    @NonNull
    private final android.view.View mboundView9;

    public MatchInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by slot, while the superclass takes its views in its own
     * parameter order, so the indices here are not sequential; changing the layout's slots means
     * updating each index and its cast together.
     */
    private MatchInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                );
        // Clearing each bound view's tag removes the marker used to find it during mapping;
        // setRootTag then stores this binding on the root view.
        this.avatar.setTag(null);
        this.logo.setTag(null);
        this.badge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.nameText.setTag(null);
        this.positionText.setTag(null);
        this.numberText.setTag(null);
        this.statText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh flag; executeBindings tests 0x3L, so every expression
                // is re-applied even when no model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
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
            // 53 is the only id this class handles; any other id changes nothing and returns
            // false.
            if (53 == variableId) {
                setPlayerViewModel((app.viewmodel.ChaseEventItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable app.viewmodel.ChaseEventItemViewModel PlayerViewModel) {
        // The model is written before the flag is set under the lock, and executeBindings takes
        // the flags under the same lock before reading mPlayerViewModel, so the pass sees the new
        // model; notifyPropertyChanged(53) tells observers of this binding that the variable
        // changed.
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter call made while bindings
        // run sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playerViewModelHasStarted = false;
        int playerViewModelHasStartedInvertedVisibility = 0;
        java.lang.String playerViewModelFormattedTime = null;
        java.lang.String playerViewModelGameEventStatusLabel = null;
        app.model.ChaseEventGameObject playerViewModelGameEvent = null;
        app.viewmodel.ChaseEventItemViewModel PlayerViewModel = mPlayerViewModel;
        java.lang.String playerViewModelGameEventHomeTeamTeamIcon = null;
        java.lang.String playerViewModelGameEventTicketImage = null;
        app.model.ChaseEventGameObject.Team playerViewModelGameEventVisitorTeam = null;
        app.model.ChaseEventGameObject.Team playerViewModelGameEventHomeTeam = null;
        java.lang.String playerViewModelGameEventVisitorTeamRecord = null;
        java.lang.String playerViewModelGameEventVisitorTeamTeamIcon = null;
        java.lang.String playerViewModelGameEventHomeTeamRecord = null;
        java.lang.String playerViewModelGameEventTitle = null;

        // Only flag 0x1 (a new model) or 0x2 (a full refresh) start the reads; no other bit
        // matters here.
        if ((dirtyFlags & 0x3L) != 0) {



                if (PlayerViewModel != null) {
                    // read playerViewModel.hasStarted
                    playerViewModelHasStarted = PlayerViewModel.hasStarted();
                    // read playerViewModel.formattedTime
                    playerViewModelFormattedTime = PlayerViewModel.getFormattedTime();
                    // read playerViewModel.gameEvent
                    playerViewModelGameEvent = PlayerViewModel.getGameEvent();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // hasStarted stays false when the model is null, which gives GONE for mboundView9
                // below; a model whose hasStarted returns true gives VISIBLE.
                if(playerViewModelHasStarted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !playerViewModel.hasStarted
                playerViewModelHasStartedInvertedVisibility = (!playerViewModelHasStarted) ? android.view.View.GONE : android.view.View.VISIBLE;


                // If getGameEvent returns null, the status label, title, ticket image and both
                // teams stay null, which also skips the two team blocks below.
                if (playerViewModelGameEvent != null) {
                    // read playerViewModel.gameEvent.status_label
                    playerViewModelGameEventStatusLabel = playerViewModelGameEvent.getQuarterLabel();
                    // read playerViewModel.gameEvent.home_team
                    playerViewModelGameEventHomeTeam = playerViewModelGameEvent.getHomeMapTeam();
                    // read playerViewModel.gameEvent.title
                    playerViewModelGameEventTitle = playerViewModelGameEvent.getTitle();
                    // read playerViewModel.gameEvent.ticket_image
                    playerViewModelGameEventTicketImage = playerViewModelGameEvent.getTicketImage();
                    // read playerViewModel.gameEvent.visitor_team
                    playerViewModelGameEventVisitorTeam = playerViewModelGameEvent.getVisitorMapTeam();
                }


                // A null home team leaves its logo and record null; the visitor block below
                // behaves the same way.
                if (playerViewModelGameEventHomeTeam != null) {
                    // read playerViewModel.gameEvent.home_team.team_icon
                    playerViewModelGameEventHomeTeamTeamIcon = playerViewModelGameEventHomeTeam.getLogo();
                    // read playerViewModel.gameEvent.home_team.record
                    playerViewModelGameEventHomeTeamRecord = playerViewModelGameEventHomeTeam.getRecord();
                }


                if (playerViewModelGameEventVisitorTeam != null) {
                    // read playerViewModel.gameEvent.visitor_team.record
                    playerViewModelGameEventVisitorTeamRecord = playerViewModelGameEventVisitorTeam.getRecord();
                    // read playerViewModel.gameEvent.visitor_team.team_icon
                    playerViewModelGameEventVisitorTeamTeamIcon = playerViewModelGameEventVisitorTeam.getLogo();
                }
        }
        // All eight view updates share one mask, so a new model rewrites every view, with null
        // values wherever data was missing.
        if ((dirtyFlags & 0x3L) != 0) {

            // avatar takes the visitor team logo, logo takes the home team logo and badge takes
            // the event's ticket image; the four trailing arguments are the same for all three
            // calls.
            app.databinding2.GSWBindingAdapters.loadImage(this.avatar, playerViewModelGameEventVisitorTeamTeamIcon, null, false, null, 0f);
            app.databinding2.GSWBindingAdapters.loadImage(this.logo, playerViewModelGameEventHomeTeamTeamIcon, null, false, null, 0f);
            app.databinding2.GSWBindingAdapters.loadImage(this.badge, playerViewModelGameEventTicketImage, null, false, null, 0f);
            this.mboundView9.setVisibility(playerViewModelHasStartedInvertedVisibility);
            // The texts follow the code, not the field names: nameText gets the quarter label,
            // positionText the visitor record, numberText the formatted time, statText the home
            // record and valueText the event title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, playerViewModelGameEventStatusLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, playerViewModelGameEventVisitorTeamRecord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, playerViewModelFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statText, playerViewModelGameEventHomeTeamRecord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, playerViewModelGameEventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): playerViewModel.hasStarted == false
        flag 3 (0x8L): playerViewModel.hasStarted == true
    flag mapping end*/
}
