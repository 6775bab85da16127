/*
 * Binds a player-spotlight view model to a card. The card shows a player image, a hashtag, a
 * position, a name and facts, plus a sponsor label and flag in an included layout. setCardState
 * sets bit 0x2 and a full invalidate sets 0x4. executeBindings recomputes every card value when
 * either bit is set, and applies the grayscale setting only on a full pass. The included toolbar
 * is flushed at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.GSWBindingAdapters;
import app.model.AppConfig;
import app.model.PlayerSpotlight;
import app.ui.AppConfigState;
import app.viewmodel.PlayerSpotlightViewModel;

public class StatOfTheDayBinding extends app.databinding.StatOfTheDayBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 14 slots. The container at index 1 includes layout_sponsored_by, bound at
        // index 7, and the views with ids but no expressions fill indexes 8 to 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[] {"layout_sponsored_by"},
                new int[] {7},
                new int[] {com.belravel.nba.warriors.R.layout.layout_sponsored_by});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.top_background, 8);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.bot_background, 9);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.stat_of_the_day_card, 10);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.stat_of_the_day_label, 11);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.textViewPlayerSpotlightPlayerPage, 12);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.player_spotlight_label, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout topBackground;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout bottomBackground;
    @NonNull
    private final android.widget.TextView statLabel;
    @NonNull
    private final android.widget.TextView playerLabel;

    public StatOfTheDayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StatOfTheDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observable slot, used for the included toolbar binding in
        // onFieldChange case 0.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (app.databinding.FlagLabelBinding) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[8]
                );
        this.cardIcon.setTag(null);
        setContainedBinding(this.includedToolbar);
        // These four views are kept in fields of this class, while the base class receives the
        // rest of the mapped array.
        this.topBackground = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.topBackground.setTag(null);
        this.bottomBackground = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.bottomBackground.setTag(null);
        this.statLabel = (android.widget.TextView) bindings[5];
        this.statLabel.setTag(null);
        this.playerLabel = (android.widget.TextView) bindings[6];
        this.playerLabel.setTag(null);
        this.cardLabel.setTag(null);
        this.cardValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It is part of the card mask 0x6 and also gates
                // the one-time grayscale write.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the view-model variable id. Any other id returns false.
        if (53 == variableId) {
            setCardState((app.viewmodel.PlayerSpotlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setCardState(@Nullable app.viewmodel.PlayerSpotlightViewModel CardState) {
        this.cardState = CardState;
        synchronized(this) {
            // 0x2 is part of the 0x6 mask, so a new model re-reads every card value on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedToolbar.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSponsorModel((app.databinding.FlagLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSponsorModel(app.databinding.FlagLabelBinding SponsorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        PlayerSpotlightViewModel cardState = this.cardState;
        // 0x6 is 0x2 | 0x4: a new view model or a full invalidate. Slot 0's bit 0x1 is not
        // included, so a toolbar change alone does not recompute card values.
        long cardStateFlags = dirtyFlags & 0x6L;
        String sponsorLogo = null;
        String hashTag;
        boolean spotlightEnabled;
        String fullName;
        String position;
        String facts;
        String imageUrl;
        if (cardStateFlags != 0) {
            PlayerSpotlight cardStateData;
            AppConfigState appConfigDataHolder;
            // None of these getters is observed. The values refresh only when the model is set
            // again or everything is invalidated.
            if (cardState != null) {
                hashTag = cardState.hashTag();
                cardStateData = cardState.getData();
                spotlightEnabled = cardState.isSpotlightEnabled();
                appConfigDataHolder = cardState.getAppConfigDataHolder();
            } else {
                spotlightEnabled = false;
                appConfigDataHolder = null;
                hashTag = null;
                cardStateData = null;
            }
            if (cardStateData != null) {
                imageUrl = cardStateData.getImageUrl();
                fullName = cardStateData.getFullName();
                position = cardStateData.getPosition();
                facts = cardStateData.getFacts();
            } else {
                facts = null;
                imageUrl = null;
                fullName = null;
                position = null;
            }
            AppConfig appConfig;
            if (appConfigDataHolder != null) {
                appConfig = appConfigDataHolder.getValue();
            } else {
                appConfig = null;
            }
            // sponsorLogo keeps its null default unless both the holder and its value are present.
            if (appConfig != null) {
                sponsorLogo = appConfig.getSponsorLogoImagePlayerSpotlightModule();
            }
        } else {
            spotlightEnabled = false;
            hashTag = null;
            facts = null;
            fullName = null;
            position = null;
            imageUrl = null;
        }
        // Turns grayscale off only on a full invalidate. Later passes triggered by a model change
        // leave the icon's grayscale state as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            GSWBindingAdapters.setGrayScale(this.cardIcon, false);
        }
        if (cardStateFlags != 0) {
            // The hashtag goes to statLabel, the position to playerLabel, the full name to
            // cardLabel and the facts to cardValue.
            GSWBindingAdapters.loadImage(this.cardIcon, imageUrl, null, false, null, 0.0F);
            this.includedToolbar.setLabel(sponsorLogo);
            this.includedToolbar.setFlag(spotlightEnabled);
            TextViewBindingAdapter.setText(this.statLabel, hashTag);
            TextViewBindingAdapter.setText(this.playerLabel, position);
            TextViewBindingAdapter.setText(this.cardLabel, fullName);
            TextViewBindingAdapter.setText(this.cardValue, facts);
        }
            // Flushes the included binding so that the label and flag set above appear in this
            // pass.
            executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
