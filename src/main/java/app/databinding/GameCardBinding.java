/*
 * Binds an EventButtonViewModel and the game it holds to a card: both teams' logos, records and
 * names, a status label, a name line, a time line and an action button. Setters and the observable
 * callback only set bits in dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and writes just the views they cover. Bit 0x1 marks a change of the model's
 * ObservableBoolean button state, 0x2 a new model and 0x4 a full invalidation. A button-state
 * change alone therefore touches only the button's enabled state and alpha.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.menu.EventButtonViewModel;
import app.model.ChaseEventGameObject;
import com.belravel.nba.warriors.R;

public class GameCardBinding extends CardContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the layout ids of views reached by id rather than by binding tag to fixed slots 11–17
     * of the bindings array; slots 0–10 hold the root and the tagged views.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.liveGameCardView, 11);
        viewIds.put(R.id.liveGameLayout, 12);
        viewIds.put(R.id.awayScoreText, 13);
        viewIds.put(R.id.nbaLabel, 14);
        viewIds.put(R.id.homeScoreText, 15);
        viewIds.put(R.id.gameDetailsButton, 16);
        viewIds.put(R.id.marginBotView, 17);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public GameCardBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills an 18-entry array (slots 0–17) that the private constructor unpacks by
        // index, so the slot numbers here, in viewIds and in the casts below must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIds));
    }

    private GameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model's button-enabled
        // ObservableBoolean registered in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[13]
            , (AppCompatButton) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (AppCompatButton) bindings[16]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[15]
            , (CardView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[17]
            , (AppCompatTextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Tags on views reached through binding tags are cleared once mapped; views reached
        // through viewIds are not touched here.
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.extraText.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules a
        // first full pass so the views reflect the model before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside every mask checked in executeBindings
                // (0x6 and 0x7), so on its own it forces every view to be written.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from an observable change that has not
            // been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the variable id that setCardModel also passes to notifyPropertyChanged; any other
        // id is left alone and reported as not set. A value of the wrong type fails with
        // ClassCastException at the cast.
        if (53 == variableId) {
            setCardModel((EventButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(@Nullable EventButtonViewModel CardModel) {
        this.cardModel = CardModel;
        synchronized(this) {
            // 0x2 marks a new model, which rebinds both the team and text views and the button
            // state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use, holding the button-enabled observable registered in
        // executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCardModelButtonEnabled((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeCardModelButtonEnabled(ObservableBoolean CardModelButtonEnabled, int fieldId) {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 limits the next pass to the button's enabled state and alpha, since the team
                // and text block checks 0x6.
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the field inside one lock means a setter or observable change
            // that arrives while views are being written sets fresh bits for the next pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float cardModelButtonEnabledViewAlpha = 0.0f;
        EventButtonViewModel cardModel = this.cardModel;
        androidx.databinding.ObservableBoolean cardModelButtonEnabled = null;
        boolean cardModelButtonEnabledGet = false;
        String cardModelButtonText = null;
        String cardModelTruncatedName = null;
        String cardModelTimeString = null;
        int cardModelNameVisibility = 0;
        String statusLabel = null;
        String leftTeamRecord = null;
        String leftTeamIcon = null;
        String leftTeamName = null;
        String rightTeamRecord = null;
        String rightTeamIcon = null;
        String rightTeamName = null;

        if((dirtyFlags & 0x7L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                        ChaseEventGameObject cardModelGame = null;
                        ChaseEventGameObject.Team rightTeam = null;
                        ChaseEventGameObject.Team leftTeam = null;

                        // With a null model every string stays null, the name visibility stays 0
                        // (View.VISIBLE) and the button ends disabled, so the card is blanked
                        // rather than left showing old values.
                        if(cardModel != null) {
                                // read cardModel.getButtonText(getRoot().getContext())
                                cardModelButtonText = cardModel.getButtonText(getRoot().getContext());
                                // read cardModel.getTruncatedName()
                                cardModelTruncatedName = cardModel.getTruncatedName();
                                // read cardModel.getGame()
                                cardModelGame = cardModel.getGame();
                                // read cardModel.getTimeString()
                                cardModelTimeString = cardModel.getTimeString();
                                // read cardModel.getNameVisibility()
                                cardModelNameVisibility = cardModel.getNameVisibility();
                        }


                        // A model without a game leaves the status label and both teams null, so
                        // the team views receive null text and a null logo.
                        if(cardModelGame != null) {
                                // read cardModel.getGame().getStatusLabel()
                                statusLabel = cardModelGame.getQuarterLabel();
                                // read cardModel.getGame().getRightTeam()
                                rightTeam = cardModelGame.getRightTeam();
                                // read cardModel.getGame().getLeftTeam()
                                leftTeam = cardModelGame.getLeftTeam();
                        }


                        if(rightTeam != null) {
                                rightTeamRecord = rightTeam.getRecord();
                                rightTeamName = rightTeam.getName();
                                rightTeamIcon = rightTeam.getLogo();
                        }


                        if(leftTeam != null) {
                                leftTeamRecord = leftTeam.getRecord();
                                leftTeamIcon = leftTeam.getLogo();
                                leftTeamName = leftTeam.getName();
                        }
                }

                if(cardModel != null) {
                        // read cardModel.getButtonEnabled()
                        cardModelButtonEnabled = cardModel.getButtonEnabled();
                }
                // Runs on every pass through this block, so the registration follows whichever
                // observable the current model returns; its changes then arrive through
                // onFieldChange with local id 0.
                updateRegistration(0, cardModelButtonEnabled);

                if(cardModelButtonEnabled != null) {
                        // read cardModel.getButtonEnabled().get()
                        cardModelButtonEnabledGet = cardModelButtonEnabled.get();
                }

                if((dirtyFlags & 0x7L) != 0) {
                        if(cardModelButtonEnabledGet) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }

                // read cardModelButtonEnabledGet ? 1.0f : 0.2f
                cardModelButtonEnabledViewAlpha = ((cardModelButtonEnabledGet) ? (1.0f) : (0.2f));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only a new model or a full invalidation reaches this block; team logos go through
            // the app's image adapter and the strings through TextViewBindingAdapter.
            GSWBindingAdapters.loadImage(this.icon, leftTeamIcon, null, false, null, 0f);
            GSWBindingAdapters.loadImage(this.avatar, rightTeamIcon, null, false, null, 0f);
            this.titleText.setText(leftTeamRecord);
            TextViewBindingAdapter.setText(this.actionButton, cardModelButtonText);
            this.firstText.setVisibility(cardModelNameVisibility);
            TextViewBindingAdapter.setText(this.firstText, cardModelTruncatedName);
            TextViewBindingAdapter.setText(this.secondText, cardModelTimeString);
            this.detailText.setText(rightTeamRecord);
            TextViewBindingAdapter.setText(this.labelText, statusLabel);
            TextViewBindingAdapter.setText(this.valueText, rightTeamName);
            TextViewBindingAdapter.setText(this.extraText, leftTeamName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionButton.setEnabled(cardModelButtonEnabledGet);
            // View.setAlpha exists only from API 11, so older builds keep the enabled state but
            // get no dimming.
            if(getBuildSdkInt() >= 11) {

                this.actionButton.setAlpha(cardModelButtonEnabledViewAlpha);
            }
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
