/*
 * Binds one menu entry card to a MenuItemViewModel. The image, name, description and price come
 * from plain getters, and two observed quantity-text fields and an in-cart flag drive the rest.
 * Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the values whose bits are
 * set and writes them into the views. Observed values are re-registered on each read so the
 * binding follows whichever item is current, and header taps reach onClick through ClickHandler.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.menu.MenuItemViewModel;
import app.model.RestaurantMenu;
import app.ui.StringResource;

/**
 * Binds one menu mItem card. Dirty bits: 1 count field, 2 badge text field, 4 badge visible field,
 * 8 mItem variable, 16 full refresh from invalidateAll.
 */
public class ItemRowMenuItemSummaryBindingImpl extends ItemRowMenuItemSummaryBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Lists the one view that has an id but no binding expression, so mapBindings still places it
     * in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout cardContainer;
    @NonNull
    private final ConstraintLayout headerContainer;
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludedLayouts = null;

        sViewsWithIds = new SparseIntArray();
        // The card view lands in slot 8, the last of the nine slots requested below, and is handed
        // to the base class as its CardView.
        sViewsWithIds.put(R.id.cardViewLayout, 8);
    }

    public ItemRowMenuItemSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 7 hold the tagged views and index 8 holds the card view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }

    private ItemRowMenuItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable registration slots, numbered 0 to 2 as in onFieldChange.
        super(bindingComponent, root, 3, (CardView) bindings[8], (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        // invalidateAll at the end of the constructor replaces this with bit 16 alone before any
        // binding runs.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate each bound view.
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.cardContainer = (ConstraintLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.headerContainer = (ConstraintLayout) bindings[2];
        this.headerContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.statText.setTag(null);
        this.labelText.setTag(null);
        this.extraText.setTag(null);
        this.setRootTag(root);
        // Header taps arrive at onClick with id 1; the listener itself is attached in
        // executeBindings.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Slot 2 holds the item's in-cart flag. A whole-object change (field id 0) sets bit 4, and
     * returning true makes the base class schedule a rebind; other field ids are ignored.
     */
    private boolean onChangeBooleanField(ObservableBoolean value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds the quantity text shown in titleText; a change sets bit 2.
     */
    private boolean onChangeTitleField(ObservableField<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 holds the quantity text shown in subtitleText; a change sets bit 1.
     */
    private boolean onChangeSubtitleField(ObservableField<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached through clickListener when the header is tapped.
     */
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // Read once so the check and the call see the same mItem; with no mItem the click does
        // nothing.
        MenuItemViewModel mItem = this.mItem;
        if (mItem != null) {
            mItem.openDetails();
        }

    }

    /**
     * Bit 8 on its own refreshes every value, because masks 25, 24, 26 and 28 all include it.
     */
    @Override
    public void setItem(@Nullable MenuItemViewModel mItem) {
        this.mItem = mItem;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        // 53 is the same id setVariable accepts for the mItem.
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MenuItemViewModel mItem = this.mItem;
        String price = null;
        String imageUrl = null;
        String description = null;
        int badgeVisibility = 0;
        String name = null;
        String count = null;
        String badge = null;
        // 31 covers all five bits, so any pending change enters the read phase.
        if ((31L & dirtyFlags) != 0L) {
            // 25 = 16|8|1: the count is re-read after a full refresh, a new mItem or a count
            // change.
            if ((dirtyFlags & 25L) != 0L) {
                ObservableField<String> countField = null;
                if (mItem != null) {
                    countField = mItem.getQuantityText();
                }

                // Points slot 0 at the current mItem's count field, so an earlier mItem's field
                // stops marking this binding dirty.
                this.updateRegistration(0, countField);
                if (countField != null) {
                    count = countField.get();
                }
            }

            // 24 = 16|8: these are plain getters, not observed, so they refresh only on a new mItem
            // or a full refresh.
            if ((24L & dirtyFlags) != 0L) {
                // With no item both stay null, and the views below are cleared rather than keeping
                // the previous item's values.
                StringResource priceResource = null;
                RestaurantMenu.MenuEntry.MenuItem2 menuItem = null;
                if (mItem != null) {
                    priceResource = mItem.getAmountLabel();
                    menuItem = mItem.getData();
                }

                // The price is resolved against the root view's context at bind time; a null
                // resource leaves the price null and clears extraText.
                price = priceResource != null ? priceResource.resolve(this.getRoot().getContext()) : null;
                if (menuItem != null) {
                    imageUrl = menuItem.getImageUrl();
                    description = menuItem.getDescription();
                    name = menuItem.getTitle();
                }
            }

            // 26 = 16|8|2: the quantity text for titleText is re-read after a full refresh, a new
            // item or a change in slot 1.
            if ((dirtyFlags & 26L) != 0L) {
                ObservableField<String> badgeField = null;
                if (mItem != null) {
                    badgeField = mItem.getQuantityText();
                }

                // Slot 1 observes the same getQuantityText field as slot 0, so one change to it
                // sets both bit 1 and bit 2.
                this.updateRegistration(1, badgeField);
                if (badgeField != null) {
                    badge = badgeField.get();
                }
            }

            // 28 = 16|8|4: the in-cart flag is re-read after a full refresh, a new item or a
            // change to the flag.
            if ((dirtyFlags & 28L) != 0L) {
                ObservableBoolean badgeVisibleField = null;
                if (mItem != null) {
                    badgeVisibleField = mItem.getInCart();
                }

                this.updateRegistration(2, badgeVisibleField);
                // A missing item or flag counts as not in cart.
                boolean badgeVisible = badgeVisibleField != null ? badgeVisibleField.get() : false;
                if ((dirtyFlags & 28L) != 0L) {
                    if (badgeVisible) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // Example: in cart gives VISIBLE; not in cart gives GONE, which removes titleText
                // from the layout.
                badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
            }
        }

        // Uses the same mask as the read above, so each view is written only in a pass that also
        // computed its value.
        if ((24L & dirtyFlags) != 0L) {
            GSWBindingAdapters.loadImage(this.imageView, imageUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.statText, name);
            TextViewBindingAdapter.setText(this.labelText, description);
            TextViewBindingAdapter.setText(this.extraText, price);
        }

        // titleText shows the quantity text read through slot 1.
        if ((26L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, badge);
        }

        if ((dirtyFlags & 28L) != 0L) {
            this.titleText.setVisibility(badgeVisibility);
        }

        // The listener reads this.mItem at click time, so a new mItem needs no re-attach.
        if ((dirtyFlags & 16L) != 0L) {
            this.headerContainer.setOnClickListener(this.clickListener);
        }

        // subtitleText shows the quantity text read through slot 0.
        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, count);
        }

    }

    /**
     * True while any change is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 16 appears in every mask in executeBindings, so a full refresh rebinds every view and
     * attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration; a true result marks the change
     * as relevant so a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeSubtitleField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeTitleField((ObservableField)object, fieldId);
            case 2:
                return this.onChangeBooleanField((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only variable id 53 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            this.setItem((MenuItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
