/*
 * Binds an account manager contact card, with a front and a back face, to a CardFlipFragment
 * model. executeBindings pulls strings, image sources and visibilities from the model and its
 * nested card data, profile, account manager and card objects, then writes them to the buttons,
 * labels, texts and images. Six click listeners are built once in the constructor, each a
 * ClickHandler carrying a source id. Every click comes back through onClick, which switches on
 * that id and calls the model's action, flip or collapse method. Flag bit 0x1 marks a new model
 * and 0x2 marks invalidateAll, and listeners are only attached on the latter.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.ContactScreen;
import app.viewmodel.CardFlipFragment;

/**
 * Implements ClickHandler.Listener so the six ClickHandler instances can route clicks back into
 * onClick.
 */
public class ManagerContactBinding extends AccountManagerItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView profileImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView secondaryImage;
    @NonNull
    private final TextView titleText;
    /**
     * Each listener field is final and created once in the constructor, and the same instance is
     * reattached on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener textClickListener;
    @Nullable
    private final android.view.View.OnClickListener cardFlipForwardListener;
    @Nullable
    private final android.view.View.OnClickListener emailClickListener;
    @Nullable
    private final android.view.View.OnClickListener expandListener;
    @Nullable
    private final android.view.View.OnClickListener cardFlipBackListener;
    @Nullable
    private final android.view.View.OnClickListener callClickListener;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Eight views are found by id into slots 19 to 26, while slots 0 to 18 come from the
        // views' binding tags, for 27 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView8, 19);
        sViewsWithIds.put(R.id.expanded_cards, 20);
        sViewsWithIds.put(R.id.profile_back_card, 21);
        sViewsWithIds.put(R.id.profile_front_card, 22);
        sViewsWithIds.put(R.id.front_card, 23);
        sViewsWithIds.put(R.id.card_boundaries, 24);
        sViewsWithIds.put(R.id.linearLayout4, 25);
        sViewsWithIds.put(R.id.manager_photo, 26);
    }

    public ManagerContactBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ManagerContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so rebinds only come from
        // setAccountModel and invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.view.View) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.cardOne.setTag(null);
        this.labelOne.setTag(null);
        this.iconOne.setTag(null);
        this.iconThree.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        // These four views are held by this class rather than the parent, but they get the same
        // treatment: each is cast from its slot and cleared of its binding tag.
        this.profileImage = (android.widget.ImageView) bindings[1];
        this.profileImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[10];
        this.nameText.setTag(null);
        this.secondaryImage = (android.widget.ImageView) bindings[18];
        this.secondaryImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.labelFour.setTag(null);
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        // Source ids 1 to 6 tie each listener to a case in onClick: 1 flips forward, 2 flips back,
        // 3 expands, 4 calls, 5 texts and 6 emails. The listeners are built before invalidateAll,
        // so they exist when the first pass attaches them.
        this.textClickListener = new ClickHandler(this, 5);
        this.cardFlipForwardListener = new ClickHandler(this, 1);
        this.emailClickListener = new ClickHandler(this, 6);
        this.expandListener = new ClickHandler(this, 3);
        this.cardFlipBackListener = new ClickHandler(this, 2);
        this.callClickListener = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 attaches the click listeners, so invalidateAll must run at least
                // once after construction, which the constructor does.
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
        // Only variable id 53 is accepted, and the value is cast to CardFlipFragment, so a value
        // of the wrong type fails with ClassCastException.
        if (53 == variableId) {
            setAccountModel((CardFlipFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountModel(@Nullable CardFlipFragment accountModel) {
        this.accountModel = accountModel;
        synchronized(this) {
            // Bit 0x1 rebinds only the data views, and it is ORed in so that an invalidateAll
            // still pending is kept.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a setAccountModel that
            // lands during this pass sets its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // The model field is copied to a local once, so the whole pass reads from one model
        // reference.
        CardFlipFragment accountModel = this.accountModel;
        java.lang.String bulletList = null;
        int accountModelGetVisibilityForTypeTextVISIBLEViewVISIBLEViewGONE = 0;
        int accountModelGetVisibilityForTypeEmailVISIBLEViewVISIBLEViewGONE = 0;
        ContactScreen accountModelCardData = null;
        int accountModelGetVisibilityVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String accountModelGetValueForTypeEmail = null;
        java.lang.String accountModelGetValueForTypeCall = null;
        ContactScreen.Profile accountModelCardDataProfile = null;
        ContactScreen.AccountManager accountModelCardDataAccountManager = null;
        ContactScreen.Card accountModelCardDataCard = null;
        java.lang.String accountModelFullName = null;
        int accountModelGetVisibilityForTypeCallVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String accountModelGetValueForTypeText = null;
        java.lang.String accountModelCardDataSthTitle = null;
        java.lang.String accountModelCardDataProfileAccountNumber = null;
        java.lang.String accountModelCardDataProfileAccountNumberText = null;
        java.lang.String accountModelCardDataSthButton = null;
        java.lang.String accountModelCardDataSthLogo = null;
        java.lang.String accountModelCardDataAccountManagerName = null;
        java.lang.String accountModelCardDataSthAccountManagerText = null;
        java.lang.String accountModelCardDataAccountManagerImage = null;
        java.lang.String accountModelCardDataCardTitle = null;
        java.lang.String accountModelCardDataAccountManagerSthAccountManagerTitle = null;



        // Mask 0x3 runs on a new model or on invalidateAll. Each level of the object chain is
        // null-checked, so a missing profile, account manager or card leaves only its own strings
        // null while the rest still bind.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, every visibility stays 0, which is View.VISIBLE, and every
                // string stays null.
                if (accountModel != null) {
                    bulletList = accountModel.getBulletList();
                    // Each contact type (text, email and call) is queried by key for both its
                    // visibility and its value, and these later drive the matching button.
                    accountModelGetVisibilityForTypeTextVISIBLEViewVISIBLEViewGONE = accountModel.getVisibilityForType("text");
                    accountModelGetVisibilityForTypeEmailVISIBLEViewVISIBLEViewGONE = accountModel.getVisibilityForType("email");
                    accountModelCardData = accountModel.getData();
                    accountModelGetVisibilityVISIBLEViewVISIBLEViewGONE = accountModel.getVisibility();
                    accountModelGetValueForTypeEmail = accountModel.getValueForType("email");
                    accountModelGetValueForTypeCall = accountModel.getValueForType("call");
                    accountModelFullName = accountModel.getFullName();
                    accountModelGetValueForTypeText = accountModel.getValueForType("text");
                    accountModelGetVisibilityForTypeCallVISIBLEViewVISIBLEViewGONE = accountModel.getVisibilityForType("call");
                }


                // The card data's title, button text, logo and three nested objects are read only
                // when the data is present.
                if (accountModelCardData != null) {
                    accountModelCardDataSthTitle = accountModelCardData.getSthTitle();
                    accountModelCardDataProfile = accountModelCardData.getProfile();
                    accountModelCardDataAccountManager = accountModelCardData.getAccountManager();
                    accountModelCardDataSthButton = accountModelCardData.getSthButton();
                    accountModelCardDataCard = accountModelCardData.getCard();
                    accountModelCardDataSthLogo = accountModelCardData.getSthLogo();
                }


                if (accountModelCardDataProfile != null) {
                    accountModelCardDataProfileAccountNumber = accountModelCardDataProfile.getAccountNumber();
                    accountModelCardDataProfileAccountNumberText = accountModelCardDataProfile.getAccountNumberText();
                }


                if (accountModelCardDataAccountManager != null) {
                    accountModelCardDataAccountManagerName = accountModelCardDataAccountManager.getName();
                    accountModelCardDataAccountManagerImage = accountModelCardDataAccountManager.getImage();
                    accountModelCardDataSthAccountManagerText = accountModelCardDataAccountManager.getSthAccountManagerText();
                    accountModelCardDataAccountManagerSthAccountManagerTitle = accountModelCardDataAccountManager.getSthAccountManagerTitle();
                }


                if (accountModelCardDataCard != null) {
                    accountModelCardDataCardTitle = accountModelCardDataCard.getTitle();
                }
        }
        // Listener attachment sits under 0x2 alone because the listeners are final and never
        // depend on the model, so a model change skips it.
        if ((dirtyFlags & 0x2L) != 0) {

                // The view-to-action pairs are primary to call, secondary to email, tertiary to
                // text, iconOne to flip back, profileImage to flip forward and nameText to expand.
                this.primaryButton.setOnClickListener(callClickListener);
                this.secondaryButton.setOnClickListener(emailClickListener);
                this.tertiaryButton.setOnClickListener(textClickListener);
                this.iconOne.setOnClickListener(cardFlipBackListener);
                this.profileImage.setOnClickListener(cardFlipForwardListener);
                this.nameText.setOnClickListener(expandListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Each contact button takes both its text and its visibility from the same type
                // key, for example primaryButton from "call".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, accountModelGetValueForTypeCall);
                this.primaryButton.setVisibility(accountModelGetVisibilityForTypeCallVISIBLEViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, accountModelGetValueForTypeEmail);
                this.secondaryButton.setVisibility(accountModelGetVisibilityForTypeEmailVISIBLEViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryButton, accountModelGetValueForTypeText);
                this.tertiaryButton.setVisibility(accountModelGetVisibilityForTypeTextVISIBLEViewVISIBLEViewGONE);
                // cardOne's visibility comes from the model's general getVisibility rather than a
                // per-type key.
                this.cardOne.setVisibility(accountModelGetVisibilityVISIBLEViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, accountModelFullName);
                // The image sources for the logo and the manager photo go through the shared
                // loadImage adapter, with its other options left null, false and 0.
                GSWBindingAdapters.loadImage(this.iconThree, accountModelCardDataSthLogo, null, false, null, 0.0f);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, accountModelCardDataAccountManagerName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, accountModelCardDataSthAccountManagerText);
                // nameText shows the card data's button text, and it is also the view whose click
                // calls collapse.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, accountModelCardDataSthButton);
                GSWBindingAdapters.loadImage(this.secondaryImage, accountModelCardDataAccountManagerImage, null, false, null, 0.0f);
                // The bullet list string is shown in titleText, and the profile's account number
                // fields go to labelFour and textTwo.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bulletList);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, accountModelCardDataProfileAccountNumberText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, accountModelCardDataSthTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, accountModelCardDataProfileAccountNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, accountModelCardDataCardTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, accountModelCardDataAccountManagerSthAccountManagerTitle);
        }
    }

    /**
     * Called by each ClickHandler with the id it was built with. The model is read at click time,
     * so a click before any model is set, or after it is set to null, does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // accountModel
        CardFlipFragment accountModel = this.accountModel;
        // accountModel != null
        boolean accountModelJavaLangObjectNull = false;



        // Source ids that match no case are ignored.
        switch(sourceId) {
            case 5: {
                // accountModel != null
                accountModelJavaLangObjectNull = (accountModel) != (null);
                if (accountModelJavaLangObjectNull) {




                    // Text, email and call share performAction and differ only in the type key
                    // passed.
                    accountModel.performAction("text");
                }
                break;
            }
            case 1: {
                // accountModel != null
                accountModelJavaLangObjectNull = (accountModel) != (null);
                if (accountModelJavaLangObjectNull) {




                    // The forward and back flips pass frameOne and frameTwo in opposite orders.
                    accountModel.flipFront(frameOne, frameTwo);
                }
                break;
            }
            case 6: {
                // accountModel != null
                accountModelJavaLangObjectNull = (accountModel) != (null);
                if (accountModelJavaLangObjectNull) {




                    accountModel.performAction("email");
                }
                break;
            }
            case 3: {
                // accountModel != null
                accountModelJavaLangObjectNull = (accountModel) != (null);
                if (accountModelJavaLangObjectNull) {




                    // The expand listener, which is attached to nameText, calls collapse on the
                    // model.
                    accountModel.collapse();
                }
                break;
            }
            case 2: {
                // accountModel != null
                accountModelJavaLangObjectNull = (accountModel) != (null);
                if (accountModelJavaLangObjectNull) {




                    accountModel.flipBack(frameTwo, frameOne);
                }
                break;
            }
            case 4: {
                // accountModel != null
                accountModelJavaLangObjectNull = (accountModel) != (null);
                if (accountModelJavaLangObjectNull) {




                    accountModel.performAction("call");
                }
                break;
            }
        }
    }
}
