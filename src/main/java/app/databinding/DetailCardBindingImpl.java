/*
 * Binds one game card layout to an EventButtonViewModel. The constructor maps the inflated views
 * into fields. setCardData stores the model and marks it dirty. executeBindings later copies the
 * model's name, time and visibility into the views, along with the game's two teams (logo, name,
 * score) and its versus text. Two dirty bits drive the rebind: 0x1 for a new card model and 0x2
 * for a full invalidation, and either one makes executeBindings refresh every bound view. Views
 * listed in viewsWithIds are only located and are never written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.menu.EventButtonViewModel;
import app.model.ChaseEventGameObject;

public class DetailCardBindingImpl extends DetailCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slot in the 17-entry
     * bindings array, so mapBindings can find them by id. Slot 0 is the root and slots 1 to 9 are
     * the bound views.
     */
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.liveGameCardView, 10);
        viewsWithIds.put(R.id.liveGameLayout, 11);
        viewsWithIds.put(R.id.awayScoreText, 12);
        viewsWithIds.put(R.id.nbaLabel, 13);
        viewsWithIds.put(R.id.homeScoreText, 14);
        viewsWithIds.put(R.id.recapButton, 15);
        viewsWithIds.put(R.id.marginBotView, 16);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1;

    public DetailCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 17 slots, indexed as in viewsWithIds,
        // which the private constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    private DetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.cardview.widget.CardView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.view.View) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (com.google.android.material.button.MaterialButton) bindings[15], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4]);
        // Clears the binding tag that mapBindings used to locate each bound view.
        this.heroImage.setTag(null);
        this.logoImage.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.locationText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until it runs, the views show only what the layout itself
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone already makes executeBindings refresh every view,
            // so a pending 0x1 bit adds nothing.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 53 is the id of the cardData variable. Any other id leaves the binding unchanged and
        // returns false. A value of another type fails the cast.
        if (53 == variableId) {
            setCardData((EventButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardData(@Nullable EventButtonViewModel CardData) {
        this.cardData = CardData;
        synchronized (this) {
            // Sets bit 0x1 under the lock, then requests a rebind, so the views update on the
            // scheduled pass rather than inside this call.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0 local fields), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A setter that runs while the views
            // are being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cardDataTruncatedName = null;
        ChaseEventGameObject.Team cardDataGameLeftTeam = null;
        int cardDataNameVisibility = 0;
        java.lang.String cardDataTimeString = null;
        java.lang.String cardDataGameLeftTeamTeamLogo = null;
        java.lang.String cardDataGameRightTeamTeamName = null;
        ChaseEventGameObject.Team cardDataGameRightTeam = null;
        java.lang.String cardDataGameRightTeamHomeScoreText = null;
        ChaseEventGameObject cardDataGame = null;
        EventButtonViewModel cardData = this.cardData;
        java.lang.String cardDataGameVersus = null;
        java.lang.String cardDataGameLeftTeamTeamName = null;
        java.lang.String cardDataGameLeftTeamAwayScoreText = null;
        java.lang.String cardDataGameRightTeamTeamLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each level is read only when its parent is non-null, so a null cardData, game or
            // team leaves the dependent values null. For a null cardData the visibility stays 0,
            // which is View.VISIBLE.
            if (cardData != null) {
                cardDataTruncatedName = cardData.getTruncatedName();
                cardDataGame = cardData.getGame();
                cardDataTimeString = cardData.getTimeString();
                cardDataNameVisibility = cardData.getNameVisibility();
            }


            if (cardDataGame != null) {
                cardDataGameRightTeam = cardDataGame.getRightTeam();
                cardDataGameLeftTeam = cardDataGame.getLeftTeam();
                cardDataGameVersus = cardDataGame.getVersus();
            }


            if (cardDataGameRightTeam != null) {
                cardDataGameRightTeamHomeScoreText = cardDataGameRightTeam.getScore();
                cardDataGameRightTeamTeamName = cardDataGameRightTeam.getName();
                cardDataGameRightTeamTeamLogo = cardDataGameRightTeam.getLogo();
            }


            if (cardDataGameLeftTeam != null) {
                cardDataGameLeftTeamTeamLogo = cardDataGameLeftTeam.getLogo();
                cardDataGameLeftTeamTeamName = cardDataGameLeftTeam.getName();
                cardDataGameLeftTeamAwayScoreText = cardDataGameLeftTeam.getScore();
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Written whenever either bit is set, so null values clear old text and pass a null
            // url to loadImage. The left team feeds heroImage, dateText and extraText. The right
            // team feeds logoImage, locationText and footerText.
            GSWBindingAdapters.loadImage(this.heroImage, cardDataGameLeftTeamTeamLogo, null, false, null, 0f);
            GSWBindingAdapters.loadImage(this.logoImage, cardDataGameRightTeamTeamLogo, null, false, null, 0f);
            this.dateText.setText(cardDataGameLeftTeamTeamName);
            this.titleText.setVisibility(cardDataNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardDataTruncatedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cardDataTimeString);
            this.locationText.setText(cardDataGameRightTeamTeamName);
            this.descriptionText.setText(cardDataGameVersus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, cardDataGameRightTeamHomeScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, cardDataGameLeftTeamAwayScoreText);
        }
    }
}
