/*
 * Binds one stored payment card row, showing the title and a brand-plus-last-four number string
 * from a CardViewModel. The constructor's invalidateAll bit attaches the photo click listener. A
 * new playerViewModel refreshes the text, while a new teamViewModel only changes who receives
 * clicks. On click, onClick passes the card type and the stored card's id to the
 * CardSelectListener, and only when both variables and the card data are present.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.menu.CardViewModel;
import app.model.StoredCards;
import app.ui.inject.CardSelectListener;

import com.belravel.nba.warriors.R;

/**
 * Reuses the PlayerCardBinding base class and its field names. Here playerViewModel holds a
 * CardViewModel and teamViewModel holds a CardSelectListener.
 */
public class CreditCardBinding extends PlayerCardBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The brand logo view is found only by id into slot 4. No expression is bound to it, so it
        // keeps whatever the layout gives it.
        sViewsWithIds.put(R.id.ivBrandLogo, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * 0x1 marks a new teamViewModel, 0x2 a new playerViewModel and 0x4 a full rebind. The starting
     * -1 lasts only until invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1L;

    public CreditCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CreditCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are requested, matching onFieldChange, which never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.photoImage.setTag(null);
        this.infoRow.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Runs last so the first pass carries 0x4, filling the texts and attaching the photo click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 21 routes to the listener and id 53 to the card model. Any other id returns false so
        // the caller knows the value was not taken.
        if (21 == variableId) {
            setTeamViewModel((CardSelectListener) variable);
        }
        else if (53 == variableId) {
            setPlayerViewModel((app.menu.CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamViewModel(@Nullable CardSelectListener TeamViewModel) {
        this.teamViewModel = TeamViewModel;
        synchronized(this) {
            // Bit 0x1 falls outside the 0x6 text mask, so changing only the listener rewrites no
            // views. onClick reads the new listener on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPlayerViewModel(@Nullable app.menu.CardViewModel PlayerViewModel) {
        this.playerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so any change inside the card model reaches the views
        // only when setPlayerViewModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // playerViewModel
        CardViewModel playerViewModel = this.playerViewModel;
        // playerViewModel.getTitle()
        java.lang.String playerViewModelGetName = null;
        // playerViewModel.getData()
        StoredCards.StoredCard playerViewModelGetData = null;
        // playerViewModel.getData().getBrand()
        java.lang.String playerViewModelDataBrand = null;
        // playerViewModel.getData().getNumberLast4()
        java.lang.String playerViewModelDataLastDigits = null;
        // playerViewModel.getName() != null ? View.VISIBLE : View.GONE
        int nameTextVisibility = 0;
        // numberText.getResources().getString(R.string.credit_card_format, brand, lastDigits)
        java.lang.String numberTextFormatted = null;

        // 0x6 covers a new card model or a full rebind. Either one recomputes the title visibility
        // and the formatted number.
        if ((dirtyFlags & 0x6L) != 0) {

            if (playerViewModel != null) {
                playerViewModelGetName = playerViewModel.getTitle();
                playerViewModelGetData = playerViewModel.getData();
            }
            boolean playerViewModelNameJavaLangObjectNull = (playerViewModelGetName) != (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (playerViewModelNameJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (playerViewModelGetData != null) {
                playerViewModelDataBrand = playerViewModelGetData.getBrand();
                playerViewModelDataLastDigits = playerViewModelGetData.getNumberLast4();
            }
            // The title is hidden with GONE when getTitle returns null, and shown otherwise.
            nameTextVisibility = playerViewModelNameJavaLangObjectNull ? View.VISIBLE : View.GONE;
            // The brand and last four digits are passed as format arguments to the
            // credit_card_format string. When the model or its data is null, both arguments are
            // null.
            numberTextFormatted = numberText.getResources().getString(R.string.credit_card_format, playerViewModelDataBrand, playerViewModelDataLastDigits);
        }
        // The photo listener is attached only on full-rebind passes. Later model changes keep the
        // same listener, which reads the current fields when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.photoImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, playerViewModelGetName);
            this.nameText.setVisibility(nameTextVisibility);
            TextViewBindingAdapter.setText(this.numberText, numberTextFormatted);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // teamViewModel
        CardSelectListener teamViewModel = null;
        // playerViewModel
        app.menu.CardViewModel playerViewModel = null;
        // teamViewModel != null
        boolean teamViewModelJavaLangObjectNull = false;
        // playerViewModel.getCardType()
        java.lang.String playerViewModelGetCardType = null;
        // playerViewModel != null
        boolean playerViewModelJavaLangObjectNull = false;
        // playerViewModel.getData()
        app.model.StoredCards.StoredCard playerViewModelGetData = null;
        // playerViewModel.getData() != null
        boolean playerViewModelGetDataJavaLangObjectNull = false;


        teamViewModel = this.teamViewModel;
        playerViewModel = this.playerViewModel;

        teamViewModelJavaLangObjectNull = (teamViewModel) != (null);
        playerViewModelJavaLangObjectNull = (playerViewModel) != (null);
        // Both the listener and the card model must be set. Otherwise the tap is dropped with no
        // call.
        if (teamViewModelJavaLangObjectNull && playerViewModelJavaLangObjectNull) {

            playerViewModelGetCardType = playerViewModel.getCardType();

            playerViewModelGetData = playerViewModel.getData();

            playerViewModelGetDataJavaLangObjectNull = (playerViewModelGetData) != (null);
            // A card with no stored data is not reported, so onCardSelected always receives an id
            // from a non-null StoredCard.
            if (playerViewModelGetDataJavaLangObjectNull) {

                teamViewModel.onCardSelected(playerViewModelGetCardType, playerViewModelGetData.getId());
            }
        }
    }
}
