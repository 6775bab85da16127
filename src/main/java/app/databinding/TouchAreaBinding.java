/*
 * Shows a head-to-head of two players from a GameLeadersObject. The first player of the players
 * pair feeds the left logo, the left indicator and the first name and value texts, and the second
 * player feeds the right side the same way. The team abbreviation sets both title texts through
 * setTitlePlayerStats and, with a leading space, two label texts. setData, or setVariable with id
 * 15, stores the object, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings walks data, players, first and second with null checks before writing every
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.GameLeadersObject;

import com.belravel.nba.warriors.R;

public class TouchAreaBinding extends TeamStatsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // The two touch areas and the guideline carry no bound expressions and take slots 13 to
        // 15, so mapBindings gets size 16.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.leftTouchArea, 13);
        sViewIds.put(R.id.rightTouchArea, 14);
        sViewIds.put(R.id.guide50percent, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View leftIndicator;
    @NonNull
    private final android.view.View rightIndicator;

    private long dirtyFlags = -1;
    public TouchAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewIds));
    }
    private TouchAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the base class in its parameter order, not in slot order; slots 0,
        // 11 and 12 remain here as the root and the two indicator views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Only views with bound expressions have their tags cleared; the views at slots 13 to 15
        // keep theirs.
        this.leftLogo.setTag(null);
        this.rightLogo.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIndicator = (android.view.View) bindings[11];
        this.leftIndicator.setTag(null);
        this.rightIndicator = (android.view.View) bindings[12];
        this.rightIndicator.setTag(null);
        this.valueOneText.setTag(null);
        this.valueTwoText.setTag(null);
        this.labelOneText.setTag(null);
        this.labelTwoText.setTag(null);
        this.labelThreeText.setTag(null);
        this.labelFourText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted; any other id returns false without touching data.
        if (15 == variableId) {
            setData((GameLeadersObject) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable GameLeadersObject Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared under the lock, so a setData made while binding sets
            // new bits and requests another pass.
            this.dirtyFlags = 0;
        }
        // data
        app.model.GameLeadersObject data = this.data;
        // data.players.second.teamName
        java.lang.String dataPlayersSecondTeamName = null;
        // data.abbreviation
        java.lang.String dataAbbreviation = null;
        // data.players
        kotlin.Pair<app.model.TeamPlayerData, app.model.TeamPlayerData> dataPlayers = null;
        // data.players.second.valuePlayer
        java.lang.String dataPlayersSecondValuePlayer = null;
        // data.players.first.valuePlayer
        java.lang.String dataPlayersFirstValuePlayer = null;
        // data.players.second.urlPlayer
        java.lang.String dataPlayersSecondUrlPlayer = null;
        // data.players.first.teamName
        java.lang.String dataPlayersFirstTeamName = null;
        // data.players.second
        app.model.TeamPlayerData dataPlayersSecond = null;
        // data.players.first.namePlayer
        java.lang.String dataPlayersFirstNamePlayer = null;
        // data.players.second.namePlayer
        java.lang.String dataPlayersSecondNamePlayer = null;
        // data.players.first.urlPlayer
        java.lang.String dataPlayersFirstUrlPlayer = null;
        // data.players.first
        app.model.TeamPlayerData dataPlayersFirst = null;
        // " " + data.abbreviation
        java.lang.String dataAbbreviationBoolJavaLangStringDataAbbreviation = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null data object leaves both the abbreviation and the players pair null, and
                // every later read is skipped.
                if (data != null) {
                    // read data.abbreviation
                    dataAbbreviation = data.getAbr();
                    // read data.players
                    dataPlayers = data.getPlayers();
                }


                // read " " + data.abbreviation
                dataAbbreviationBoolJavaLangStringDataAbbreviation = " " + dataAbbreviation;


                // Each side of the pair is checked on its own. A missing second player still lets
                // the first player's values through, and the right-hand views get null.
                if (dataPlayers != null) {
                    // read data.players.first
                    dataPlayersFirst = dataPlayers.getFirst();
                    // read data.players.second
                    dataPlayersSecond = dataPlayers.getSecond();
                }


                // The first player's team name is read through getTeam and is later passed to
                // setTeamBackgroundColor for the left indicator.
                if (dataPlayersFirst != null) {
                    // read data.players.first.urlPlayer
                    dataPlayersFirstUrlPlayer = dataPlayersFirst.getUrlPlayer();
                    // read data.players.first.namePlayer
                    dataPlayersFirstNamePlayer = dataPlayersFirst.getNamePlayer();
                    // read data.players.first.teamName
                    dataPlayersFirstTeamName = dataPlayersFirst.getTeam();
                    // read data.players.first.valuePlayer
                    dataPlayersFirstValuePlayer = dataPlayersFirst.getValuePlayer();
                }


                if (dataPlayersSecond != null) {
                    // read data.players.second.namePlayer
                    dataPlayersSecondNamePlayer = dataPlayersSecond.getNamePlayer();
                    // read data.players.second.teamName
                    dataPlayersSecondTeamName = dataPlayersSecond.getTeam();
                    // read data.players.second.valuePlayer
                    dataPlayersSecondValuePlayer = dataPlayersSecond.getValuePlayer();
                    // read data.players.second.urlPlayer
                    dataPlayersSecondUrlPlayer = dataPlayersSecond.getUrlPlayer();
                }
        }

        // Every view is written on each pass where either bit is set. The two title texts get the
        // raw abbreviation, while the two label texts get the space-prefixed form.
        if ((dirtyFlags & 0x3L) != 0) {

                GSWBindingAdapters.loadImage(this.leftLogo, dataPlayersFirstUrlPlayer, null, false, null, 0.0f);
                GSWBindingAdapters.loadImage(this.rightLogo, dataPlayersSecondUrlPlayer, null, false, null, 0.0f);
                GSWBindingAdapters.setTitlePlayerStats(this.titleText, dataAbbreviation);
                GSWBindingAdapters.setTitlePlayerStats(this.subtitleText, dataAbbreviation);
                // The same false argument is passed for both indicators, so the two calls differ
                // only by team name.
                GSWBindingAdapters.setTeamBackgroundColor(this.leftIndicator, dataPlayersFirstTeamName, false);
                GSWBindingAdapters.setTeamBackgroundColor(this.rightIndicator, dataPlayersSecondTeamName, false);
                // The name and value texts are split by player: valueOne and valueTwo take the
                // first player's name and value, and labelOne and labelTwo take the second
                // player's.
                TextViewBindingAdapter.setText(this.valueOneText, dataPlayersFirstNamePlayer);
                TextViewBindingAdapter.setText(this.valueTwoText, dataPlayersFirstValuePlayer);
                TextViewBindingAdapter.setText(this.labelOneText, dataPlayersSecondNamePlayer);
                TextViewBindingAdapter.setText(this.labelTwoText, dataPlayersSecondValuePlayer);
                TextViewBindingAdapter.setText(this.labelThreeText, dataAbbreviationBoolJavaLangStringDataAbbreviation);
                TextViewBindingAdapter.setText(this.labelFourText, dataAbbreviationBoolJavaLangStringDataAbbreviation);
        }
    }
}
