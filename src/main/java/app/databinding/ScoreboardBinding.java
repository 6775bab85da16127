/*
 * Binds a scoreboard layout to the live game state exposed by a GameModeViewModel: team names,
 * fouls, scores, colours, logos, clock, period and a halftime or final label. Setting the view
 * model, a change of its LiveData or invalidateAll each OR a bit into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and re-registers the
 * LiveData as local field 0. It then walks the chain from the Resource to GameDetailsObject, then
 * to the header and stats, then to the team pair, down to plain strings and flags. A null link
 * anywhere in that chain leaves the derived values null or false, so the views are cleared rather
 * than left showing old data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.viewmodel.GameModeViewModel;
import com.belravel.nba.warriors.R;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.GameDetailsObject;
import app.model.GameHeader;
import app.model.BasketballGameStats;
import app.model.TeamData;

import kotlin.Pair;

/**
 * Keeps three dirty bits and one observed LiveData slot. All of its views come from the single
 * mapBindings pass in the public constructor.
 */
public class ScoreboardBinding extends ScoreboardBindingBase  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view found only by id to its slot in the 24-entry bindings array. Slots 14 to 23
     * come from here, while slots 0 to 13 hold the views the private constructor casts directly.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.clockView, 14);
        viewIds.put(R.id.leftLogo, 15);
        viewIds.put(R.id.rightLogo, 16);
        viewIds.put(R.id.leftTolFLS, 17);
        viewIds.put(R.id.leftTol, 18);
        viewIds.put(R.id.lefFls, 19);
        viewIds.put(R.id.separator, 20);
        viewIds.put(R.id.rightTol, 21);
        viewIds.put(R.id.rightFls, 22);
        viewIds.put(R.id.rightSeparator, 23);
    }
    // bit 0x1: live game state, bit 0x2: view model, bit 0x4: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private final TextView statusLabel;
    @NonNull
    private final TextView homeScore;
    @NonNull
    private final TextView homeTeam;
    @NonNull
    private final TextView awayTeam;
    @NonNull
    private final TextView awayScore;
    @NonNull
    private final TextView homeTimeout;
    @NonNull
    private final TextView awayTimeout;
    @NonNull
    private final View homeBar;
    @NonNull
    private final ImageView homeLogo;
    @NonNull
    private final View awayBar;
    @NonNull
    private final ImageView awayLogo;

    public ScoreboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 24-slot array once. A slot whose view is not of the type cast
        // below fails with ClassCastException when the binding is built.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIds));
    }
    private ScoreboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields; only slot 0, the live game
        // state, is used.
        super(bindingComponent, root, 1, (LinearLayout) bindings[14]
                , (TextView) bindings[19]
                , (ConstraintLayout) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[18]
                , (ConstraintLayout) bindings[17]
                , (TextView) bindings[22]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[4]
                , (View) bindings[23]
                , (TextView) bindings[21]
                , (View) bindings[20]
        );
        // The tags were only needed by mapBindings to locate the views, so each bound view's tag
        // is reset to null once it is held in a field.
        this.textB.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.statusLabel = (TextView) bindings[1];
        this.statusLabel.setTag(null);
        this.homeScore = (TextView) bindings[10];
        this.homeScore.setTag(null);
        this.homeTeam = (TextView) bindings[11];
        this.homeTeam.setTag(null);
        this.awayTeam = (TextView) bindings[12];
        this.awayTeam.setTag(null);
        this.awayScore = (TextView) bindings[13];
        this.awayScore.setTag(null);
        this.homeTimeout = (TextView) bindings[2];
        this.homeTimeout.setTag(null);
        this.awayTimeout = (TextView) bindings[3];
        this.awayTimeout.setTag(null);
        this.homeBar = (View) bindings[6];
        this.homeBar.setTag(null);
        this.homeLogo = (ImageView) bindings[7];
        this.homeLogo.setTag(null);
        this.awayBar = (View) bindings[8];
        this.awayBar.setTag(null);
        this.awayLogo = (ImageView) bindings[9];
        this.awayLogo.setTag(null);
        this.textE.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first executeBindings writes every view.
        invalidateAll();
    }

    /**
     * This assigns 0x4 rather than ORing it in. Any pending 0x1 or 0x2 is still covered, because
     * executeBindings treats all three bits alike through the 0x7 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidation until executeBindings swaps mDirtyFlags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted. Any other id returns false without touching state, and an
     * object of the wrong type for id 10 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setGameModeViewModel((GameModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x2 is raised, so the rebind it schedules reads the new one.
     * A null model clears every view and unregisters slot 0 on the next pass.
     */
    @Override
    public void setGameModeViewModel(@Nullable GameModeViewModel GameModeViewModel) {
        this.gameModeViewModel = GameModeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Local field 0 is the LiveData registered in executeBindings. Any other id returns false, so
     * no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((MutableLiveData<Resource<GameDetailsObject>>) object, fieldId);
        }
        return false;
    }
    /**
     * A value change of the registered LiveData arrives with field id 0. It raises 0x1 and returns
     * true, which lets the base class schedule a rebind.
     */
    private boolean onLiveDataChanged(MutableLiveData<Resource<GameDetailsObject>> LiveData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear happen together under the lock. A change that arrives while views are
        // being written then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so a concurrent setGameModeViewModel cannot switch models partway through
        // this pass.
        GameModeViewModel gameModeViewModel = this.gameModeViewModel;
        long stateDirty = dirtyFlags & 0x7L;
        String firstScore = null;
        boolean notPost;
        String firstFouls;
        String statusText;
        String formattedPeriod;
        String firstTriCode;
        String formattedTime;
        String secondScore;
        String secondFouls;
        String secondLogoURL;
        String secondColor;
        String firstLogoURL;
        String firstColor;
        boolean isPost;
        boolean isEndOfHalf;
        String secondTriCode;
        // Any of 0x1, 0x2 or 0x4 recomputes every value; the three bits lead to the same work.
        if (stateDirty != 0L) {
            LiveData liveGameState;
            if (gameModeViewModel != null) {
                liveGameState = gameModeViewModel.getLiveGameState();
            } else {
                liveGameState = null;
            }
            // Registering on every pass moves the observer to the current model's LiveData, and
            // passing null drops the earlier observation.
            updateLiveDataRegistration(0, liveGameState);
            Resource resource;
            if (liveGameState != null) {
                resource = (Resource) liveGameState.getValue();
            } else {
                resource = null;
            }
            GameDetailsObject details;
            // Each step of the chain tolerates null. For example, a Resource whose data is still
            // null gives a null header and null stats, so names, scores and fouls below all become
            // null.
            if (resource != null) {
                details = (GameDetailsObject) resource.getData();
            } else {
                details = null;
            }
            GameHeader gameHeader;
            BasketballGameStats gameShotObject;
            if (details != null) {
                gameHeader = details.getGameHeader();
                gameShotObject = details.getGameShotObject();
            } else {
                gameShotObject = null;
                gameHeader = null;
            }
            Pair<TeamData, TeamData> teamPair;
            if (gameHeader != null) {
                isEndOfHalf = gameHeader.isEndOfHalf();
                teamPair = gameHeader.getTeamPair();
                isPost = gameHeader.isPost();
                formattedTime = gameHeader.getClock();
                formattedPeriod = gameHeader.getQuarter();
            } else {
                isEndOfHalf = false;
                isPost = false;
                formattedPeriod = null;
                teamPair = null;
                formattedTime = null;
            }
            if (stateDirty != 0L) {
                // These higher bits live only in the local copy and record which branch this pass
                // took; they are never written back to mDirtyFlags.
                dirtyFlags |= isEndOfHalf ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= isPost ? 0x10L : 0x8L;
            }
            Pair<String, String> fouls;
            if (gameShotObject != null) {
                fouls = gameShotObject.getFouls();
            } else {
                fouls = null;
            }
            // The text is chosen even when neither flag is set, so it defaults to the final label
            // and only its visibility hides it during play. For example, isEndOfHalf true gives
            // the halftime string.
            statusText = statusLabel.getResources().getString(isEndOfHalf ? R.string.game_label_halftime : R.string.game_label_final);
            notPost = !isPost;
            // 0x40 marks a pass in which the game is not over, and clockVisible below reads it.
            if ((dirtyFlags & 0x7L) != 0L) {
                if (notPost) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            TeamData secondTeam;
            TeamData firstTeam;
            if (teamPair != null) {
                secondTeam = teamPair.getSecond();
                firstTeam = teamPair.getFirst();
            } else {
                firstTeam = null;
                secondTeam = null;
            }
            if (fouls != null) {
                secondFouls = fouls.getSecond();
                firstFouls = fouls.getFirst();
            } else {
                firstFouls = null;
                secondFouls = null;
            }
            if (secondTeam != null) {
                secondLogoURL = secondTeam.getLogo();
                secondTriCode = secondTeam.getName();
                secondColor = secondTeam.getPrimaryColor();
                secondScore = secondTeam.getScore();
            } else {
                secondScore = null;
                secondLogoURL = null;
                secondTriCode = null;
                secondColor = null;
            }
            // firstScore keeps its null initializer when there is no first team, so the else
            // branch needs no reset for it.
            if (firstTeam != null) {
                firstScore = firstTeam.getScore();
                firstLogoURL = firstTeam.getLogo();
                firstColor = firstTeam.getPrimaryColor();
                firstTriCode = firstTeam.getName();
            } else {
                firstColor = null;
                firstTriCode = null;
                firstLogoURL = null;
            }
        } else {
            // Nothing is dirty, so every value gets a neutral default. The bindDirty guard below
            // skips all view writes, so these defaults never reach the screen.
            secondFouls = null;
            firstColor = null;
            secondLogoURL = null;
            secondTriCode = null;
            secondColor = null;
            firstLogoURL = null;
            statusText = null;
            secondScore = null;
            formattedTime = null;
            firstFouls = null;
            formattedPeriod = null;
            firstTriCode = null;
            notPost = false;
            isEndOfHalf = false;
            isPost = false;
        }
        long bindDirty = 0x7L & dirtyFlags;
        // the status label shows once the game is over or at halftime
        boolean statusVisible = bindDirty != 0L ? isPost ? true : isEndOfHalf : false;
        // the clock texts show only while the game runs and it is not halftime
        boolean clockVisible = (dirtyFlags & 0x40L) != 0L ? !isEndOfHalf : false;
        // For a running game (isPost false, isEndOfHalf false), 0x40 is set and clockVisible stays
        // true. At halftime the line above already gives false, and after the game notPost is
        // false, so this line forces false.
        if (bindDirty == 0L || !notPost) {
            clockVisible = false;
        }

        // Every view is written on any dirty pass, with first-team values going to the home-side
        // views and second-team values to the away side.
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(textB, firstScore);
            this.statusLabel.setVisibility(GSWBindingAdapters.booleanToVisibility(statusVisible));
            TextViewBindingAdapter.setText(statusLabel, statusText);
            // As written, the view in homeScore shows the first team's name and the one in
            // homeTeam shows its fouls; awayTeam and awayScore do the same for the second team.
            TextViewBindingAdapter.setText(homeScore, firstTriCode);
            TextViewBindingAdapter.setText(homeTeam, firstFouls);
            TextViewBindingAdapter.setText(awayTeam, secondTriCode);
            TextViewBindingAdapter.setText(awayScore, secondFouls);
            // Both clock views share one visibility. homeTimeout carries the clock text and
            // awayTimeout the period text.
            this.homeTimeout.setVisibility(GSWBindingAdapters.booleanToVisibility(clockVisible));
            TextViewBindingAdapter.setText(homeTimeout, formattedTime);
            this.awayTimeout.setVisibility(GSWBindingAdapters.booleanToVisibility(clockVisible));
            TextViewBindingAdapter.setText(awayTimeout, formattedPeriod);
            // Colour strings and logo URLs are handed to the project's adapters as they are, and a
            // missing team passes null for both.
            GSWBindingAdapters.setBackgroundColor(homeBar, firstColor);
            GSWBindingAdapters.loadImage(homeLogo, firstLogoURL, null, false, null, 0.0F);
            GSWBindingAdapters.setBackgroundColor(awayBar, secondColor);
            GSWBindingAdapters.loadImage(awayLogo, secondLogoURL, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(textE, secondScore);
        }
    }

}
