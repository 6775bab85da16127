/*
 * Maps ten views from the inflated root, finding each by its binding tag because no id table is
 * given, and keeps the root LinearLayout in its own field. Either setPaymentMethod or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and, if any bit in 0x3 is set, reads the GameScore once and writes the
 * separator, the date, both scores and both logos.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.GameScore;

/**
 * Binds item_team_stats_recent_game_content, one recent game of the team statistics list: the date,
 * each team's logo beside its score (the game's awayTeam and homeTeam hold the logos' addresses) and
 * the recap button. The separator above is hidden on the flagged (latest) game, the first of the list.
 */
public class PaymentCardBindingImpl extends PaymentCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings places every view by its tag, not by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PaymentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 and nine views in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaymentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags were only needed by mapBindings to put each view in its slot, so they are
        // cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.cardContainer.setTag(null);
        this.brandIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.selectButton.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first frame shows the game's values, or the null
        // defaults when no game has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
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
        // Only variable id 26 is accepted, and any other id leaves the binding unchanged and
        // returns false. A value that is not a GameScore throws ClassCastException at the cast.
        if (26 == variableId) {
            setPaymentMethod((GameScore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethod(@Nullable GameScore PaymentMethod) {
        this.paymentMethod = PaymentMethod;
        // The bit is set before the rebind request so the coming pass sees the change. The lock
        // pairs with the read-and-clear in executeBindings, so a set that lands during a bind is
        // kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameScore game = paymentMethod;
        java.lang.String awayLogo = null;
        java.lang.String homeLogo = null;
        java.lang.String gameDate = null;
        java.lang.String awayScore = null;
        java.lang.String homeScore = null;
        // With no game, flagged stays false, so the separator stays visible and the texts and
        // logos get null.
        boolean flagged = false;
        int separatorVisibility = 0;

        // Both bits share one mask. A game whose flagged is true gives View.GONE for the
        // separator, while false or no game gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (game != null) {
                // read the logos (game.awayTeam, game.homeTeam), game.formattedDate, the scores and
                // game.flagged
                awayLogo = game.getAwayTeam();
                homeLogo = game.getHomeTeam();
                gameDate = game.getFormattedDate();
                awayScore = game.getAwayTeamScore();
                homeScore = game.getHomeTeamScore();
                flagged = game.getFlagged();
            }
            // read game.flagged ? View.GONE : View.VISIBLE
            separatorVisibility = flagged ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.separator.setVisibility(separatorVisibility);
            TextViewBindingAdapter.setText(this.detailText, gameDate);
            TextViewBindingAdapter.setText(this.amountText, awayScore);
            TextViewBindingAdapter.setText(this.statusText, homeScore);
            // brandIcon gets the away logo address and checkIcon the home one; the remaining
            // loadImage arguments stay fixed at null, false, null and 0.0f.
            GSWBindingAdapters.loadImage(this.brandIcon, awayLogo, null, false, null, 0.0f);
            GSWBindingAdapters.loadImage(this.checkIcon, homeLogo, null, false, null, 0.0f);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethod
        flag 1 (0x2L): null
    flag mapping end*/
}
