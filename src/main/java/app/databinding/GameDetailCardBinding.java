/*
 * Binds an event-button view model onto a game card: both teams' logos, names and records, a
 * status label, a truncated name with its visibility, a time string, and a button whose text,
 * enabled state and transparency follow the model. setCardModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. The model's buttonEnabled ObservableBoolean is registered in
 * slot 0 during executeBindings, so toggling it sets bit 0x1 through onFieldChange and starts a
 * pass that refreshes only the button state. executeBindings copies and clears the flags, reads
 * the model, then writes the text views under mask 0x6 and the button state under mask 0x7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import com.belravel.nba.warriors.R;

public class GameDetailCardBinding extends CardContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id. Each R.id here maps to a fixed slot
        // from 11 to 17 in the bindings array, while slots 0 to 10 are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liveGameCardView, 11);
        sViewsWithIds.put(R.id.liveGameLayout, 12);
        sViewsWithIds.put(R.id.awayScoreText, 13);
        sViewsWithIds.put(R.id.nbaLabel, 14);
        sViewsWithIds.put(R.id.homeScoreText, 15);
        sViewsWithIds.put(R.id.gameDetailsButton, 16);
        sViewsWithIds.put(R.id.marginBotView, 17);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 means buttonEnabled changed, 0x2 means the card model was set, and 0x4 means a full
     * invalidation. The value -1 marks everything dirty until the constructor's invalidateAll sets
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public GameDetailCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots, indexes 0 to 17. The constructor below casts each slot to the view
        // type the superclass expects, so a layout change that moves a view must keep these
        // indexes in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GameDetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, which updateRegistration(0, ...) uses
        // for buttonEnabled.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Only the tagged views in slots 0 to 10 have their tags cleared; the id-mapped views in
        // slots 11 to 17 are left as they are.
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them. 0x4 falls inside both mask 0x6 and
            // mask 0x7, so the next pass rewrites every view and re-reads buttonEnabled.
            mDirtyFlags = 0x4L;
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
        // Id 53 is the only variable this layout accepts. The cast throws ClassCastException if an
        // object of another type arrives under that id.
        if (53 == variableId) {
            setCardModel((app.menu.EventButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(@Nullable app.menu.EventButtonViewModel CardModel) {
        this.cardModel = CardModel;
        synchronized(this) {
            // Bit 0x2 also satisfies mask 0x7, so the observable is re-read and re-registered
            // along with the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the buttonEnabled boolean. Returning
                // true tells the base class to schedule a rebind.
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableBoolean reports when its value is set. Any other id
            // is ignored and causes no rebind.
            case 0: {
                synchronized(this) {
                        // Only bit 0x1 is set. It passes mask 0x7 but not 0x6, so the next pass
                        // updates the button's enabled state and alpha without touching the texts
                        // or images.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.databinding.ObservableBoolean booleanBoolean = null;
            java.lang.String optionTruncatedName = null;
            java.lang.String optionButtonText = null;
            java.lang.String optionTimeString = null;
            int optionNameVisibility = 0;
            java.lang.String optionLabel = null;
            app.menu.EventButtonViewModel cardModel = this.cardModel;
            java.lang.String gameRightTeamTeamName = null;
            java.lang.String gameLeftTeamTeamName = null;
            java.lang.String gameLeftTeamRecord = null;
            java.lang.String gameRightTeamRecord = null;
            java.lang.String gameRightTeamTeamIcon = null;
            java.lang.String gameLeftTeamTeamIcon = null;

        // Any dirty bit enters here, but the model getters below run only when the model was set
        // or invalidated (mask 0x6).
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // getButtonText takes the root view's Context. A null model leaves every string
                // null and the name visibility at 0, which equals View.VISIBLE.
                if (cardModel != null) {
                    // read cardModel.buttonText
                    optionButtonText = cardModel.getButtonText(getRoot().getContext());
                    // read cardModel.truncatedName
                    optionTruncatedName = cardModel.getTruncatedName();
                    // read cardModel.game
                    app.model.ChaseEventGameObject optionGame = cardModel.getGame();
                    // read cardModel.timeString
                    optionTimeString = cardModel.getTimeString();
                    // read cardModel.nameVisibility
                    optionNameVisibility = cardModel.getNameVisibility();
                    java.lang.String optionStatusLabel = null;
                    app.model.ChaseEventGameObject.Team optionRightTeam = null;
                    app.model.ChaseEventGameObject.Team optionLeftTeam = null;
                    java.lang.String optionRightTeamRecord = null;
                    java.lang.String optionRightTeamTeamName = null;
                    java.lang.String optionRightTeamTeamIcon = null;
                    java.lang.String optionLeftTeamRecord = null;
                    java.lang.String optionLeftTeamTeamIcon = null;
                    java.lang.String optionLeftTeamTeamName = null;

                    // The game, the right team and the left team are each null-checked separately,
                    // so a missing game or team leaves only its own values null.
                    if (optionGame != null) {
                        // read optionGame.statusLabel
                        optionStatusLabel = optionGame.getQuarterLabel();
                        // read optionGame.rightTeam
                        optionRightTeam = optionGame.getRightTeam();
                        // read optionGame.leftTeam
                        optionLeftTeam = optionGame.getLeftTeam();
                    }
                    if (optionRightTeam != null) {
                        // read optionRightTeam.record
                        optionRightTeamRecord = optionRightTeam.getRecord();
                        // read optionRightTeam.teamName
                        optionRightTeamTeamName = optionRightTeam.getName();
                        // read optionRightTeam.teamIcon
                        optionRightTeamTeamIcon = optionRightTeam.getLogo();
                    }
                    if (optionLeftTeam != null) {
                        // read optionLeftTeam.record
                        optionLeftTeamRecord = optionLeftTeam.getRecord();
                        // read optionLeftTeam.teamIcon
                        optionLeftTeamTeamIcon = optionLeftTeam.getLogo();
                        // read optionLeftTeam.teamName
                        optionLeftTeamTeamName = optionLeftTeam.getName();
                    }

                    // The status label comes from getQuarterLabel. These copies move the values
                    // out of the inner scope for the view writes below.
                    optionLabel = optionStatusLabel;
                    gameRightTeamTeamName = optionRightTeamTeamName;
                    gameLeftTeamTeamName = optionLeftTeamTeamName;
                    gameLeftTeamRecord = optionLeftTeamRecord;
                    gameRightTeamRecord = optionRightTeamRecord;
                    gameRightTeamTeamIcon = optionRightTeamTeamIcon;
                    gameLeftTeamTeamIcon = optionLeftTeamTeamIcon;
                }
            }

                // buttonEnabled is read on every pass that has a dirty bit, including one caused
                // only by bit 0x1, so the registration follows the model's current observable.
                if (cardModel != null) {
                    // read cardModel.buttonEnabled
                    booleanBoolean = cardModel.getButtonEnabled();
                }
                // Registers a listener on the observable in slot 0 and replaces any earlier one;
                // passing null, as happens when there is no model, drops the registration.
                updateRegistration(0, booleanBoolean);
        }
            boolean booleanBooleanGet = false;
            float ifElseResult = 0;

        // Example: buttonEnabled holding true gives alpha 1.0f and an enabled button; false, a
        // null observable or a null model gives 0.2f and a disabled button.
        if ((dirtyFlags & 0x7L) != 0) {

                if (booleanBoolean != null) {
                    // read cardModel.buttonEnabled.get()
                    booleanBooleanGet = booleanBoolean.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Bits 0x10 and 0x8 record in the local copy which branch was chosen; mDirtyFlags
                // is not changed.
                if(booleanBooleanGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read cardModel.buttonEnabled.get() ? 1.0f : 0.2f
                ifElseResult = ((booleanBooleanGet) ? 1.0f : 0.2f);
        }
        // Team values are crossed onto the views. icon and titleText take the left team's logo and
        // record, and avatar and detailText take the right team's. valueText shows the right team
        // name, and extraText shows the left team name.
        if ((dirtyFlags & 0x6L) != 0) {
            GSWBindingAdapters.loadImage(this.icon, gameLeftTeamTeamIcon, null, false, null, 0f);
            GSWBindingAdapters.loadImage(this.avatar, gameRightTeamTeamIcon, null, false, null, 0f);
            this.titleText.setText(gameLeftTeamRecord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, optionButtonText);
            // firstText gets its visibility before its text, and both come from the model.
            this.firstText.setVisibility(optionNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, optionTruncatedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, optionTimeString);
            this.detailText.setText(gameRightTeamRecord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, optionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, gameRightTeamTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, gameLeftTeamTeamName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setEnabled(booleanBooleanGet);
            // setAlpha exists from API level 11, so older platforms keep only the enabled state.
            if(getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(ifElseResult);
            }
        }
    }
}
