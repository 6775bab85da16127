/*
 * Binds one restaurant menu item row: the image, title, description, price, quantity and running
 * total, the alcohol and stock markers, and the add, remove, cart and trash controls. setItem sets
 * bit 0x100. executeBindings registers each observable the item exposes under a local field id
 * from 0 to 6, so a later change arrives in onFieldChange and sets that field's own dirty bit.
 * executeBindings takes and clears mDirtyFlags, recomputes only the groups whose mask matches,
 * then writes those views. Four ClickHandler objects carry source ids that route onClick to the
 * item's increment, decrement, addToCart or removeFromCart.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.menu.MenuItemViewModel;
import app.model.RestaurantMenu;
import app.ui.StringResource;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.belravel.nba.warriors.R;

public class RestaurantDetailsItemBinding extends BaseRestaurantDetailsItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cardViewLayout and dividerLine are located by id rather than by binding tags, at indexes
        // 14 and 15.
        sViewsWithIds.put(R.id.cardViewLayout, 14);
        sViewsWithIds.put(R.id.dividerLine, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // callback functions
    @Nullable
    private final View.OnClickListener mCallbackDecrement;
    @Nullable
    private final View.OnClickListener mCallbackView;
    @Nullable
    private final View.OnClickListener mCallbackDelete;
    @Nullable
    private final View.OnClickListener mCallbackAddToCart;
    /**
     * Bit layout: 0x1 canDecrease, 0x2 quantity text, 0x4 hasChanges, 0x8 and 0x20 inCart, 0x10
     * total price, 0x40 canIncrease, 0x100 the item, 0x200 full invalidation. The starting value
     * of -1 marks every group dirty for the first pass.
     */
    private long mDirtyFlags = -1;

    public RestaurantDetailsItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {

        this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler reacts only to fieldId 0, the whole-value change that
     * ObservableBoolean and ObservableField report on set. Returning true tells the framework to
     * schedule a rebind.
     */
    private boolean onChangeCanAddMore(@Nullable ObservableBoolean canAddMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(@Nullable ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrashEnabled(@Nullable ObservableBoolean trashEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEnabled(@Nullable ObservableBoolean addEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler receives the item's quantity text, registered under field 1, so its 0x2 bit
     * refreshes quantityText.
     */
    private boolean onChangeTitle(@Nullable ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * This handler receives the item's total price label, registered under field 4, so its 0x10
     * bit refreshes totalPriceText.
     */
    private boolean onChangePrice(@Nullable ObservableField<StringResource> price, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMinusEnabled(@Nullable ObservableBoolean minusEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId comes from the ClickHandler built in the constructor: 1 calls decrement, 2
     * increment, 3 removeFromCart and 4 addToCart. The method reads this.item at click time, so
     * the listeners follow whichever item is current, and a null item makes a click do nothing.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        MenuItemViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.increment();
                }
                break;
            }
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.decrement();
                }
                break;
            }
            case 4: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.addToCart();
                }
                break;
            }
            case 3: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.removeFromCart();
                }
                break;
            }
        }
    }

    /**
     * Only bit 0x100 is set, but every read group below tests 0x300, so a new item re-reads each
     * observable and moves each registration onto the new item's fields.
     */
    @Override
    public void setItem(@Nullable MenuItemViewModel item) {
        this.item = item;

        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Property id 53 matches the id that setVariable routes to setItem.
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItemViewModel item = this.item;
        boolean itemEnabledBoolean = false;
        int itemEnabledViewBackgroundTint = 0;
        boolean itemAddEnabledBoolean = false;
        Drawable booleanToDrawableMenuItemMinusEnabled = null;
        String itemQuantity = null;
        ObservableBoolean itemCanAddMore = null;
        int alcoholLabelVisibility = 0;
        String itemDescription = null;
        String maxQuantityText = null;
        String itemPrice = null;
        boolean menuItemUnavailable = false;
        Drawable booleanToDrawableItemCanAddMore = null;
        String itemTitle = null;
        String itemImageUrl = null;
        boolean itemCanAddMoreBoolean = false;
        String itemTotalPrice = null;
        Drawable booleanToDrawableMenuItemTrashEnabled = null;

        // 0x37f is the union of the seven field bits with 0x100 and 0x200. Each group below tests
        // its own field bit together with 0x300.
        if ((dirtyFlags & 0x37fL) != 0) {
            long minusEnabledDirty = dirtyFlags & 0x301L;
            if (minusEnabledDirty != 0) {
                ObservableBoolean itemMinusEnabled = null;
                if (item != null) {
                    itemMinusEnabled = item.getCanDecrease();
                }
                // Registering under id 0 moves the change listener onto this observable. With a
                // null item, null is passed, which drops the previous registration.
                updateRegistration(0, itemMinusEnabled);
                boolean itemMinusEnabledBoolean = false;
                if (itemMinusEnabled != null) {
                    itemMinusEnabledBoolean = itemMinusEnabled.get();
                }
                if (minusEnabledDirty != 0) {
                    if (itemMinusEnabledBoolean) {
                        // These high bits record which branch was taken in this pass only. They
                        // live in the local copy and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // The disabled state swaps the drawable but does not disable removeButton, so its
                // clicks still reach decrement.
                booleanToDrawableMenuItemMinusEnabled = AppCompatResources.getDrawable(removeButton.getContext(),
                        itemMinusEnabledBoolean ? R.drawable.ic_quantity_remove_enabled : R.drawable.ic_quantity_remove_disabled);
            }

            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> itemQuantityField = null;
                if (item != null) {
                    itemQuantityField = item.getQuantityText();
                }
                updateRegistration(1, itemQuantityField);
                if (itemQuantityField != null) {
                    itemQuantity = itemQuantityField.get();
                }
            }

            // hasChanges decides the action button: when true it is enabled with a darkGray tint,
            // and when false it is disabled with button_background_color.
            long enabledDirty = dirtyFlags & 0x304L;
            if (enabledDirty != 0) {
                ObservableBoolean itemEnabled = null;
                if (item != null) {
                    itemEnabled = item.getHasChanges();
                }
                updateRegistration(2, itemEnabled);
                if (itemEnabled != null) {
                    itemEnabledBoolean = itemEnabled.get();
                }
                if (enabledDirty != 0) {
                    if (itemEnabledBoolean) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                itemEnabledViewBackgroundTint = itemEnabledBoolean
                        ? getColorFromResource(this.actionButton, R.color.darkGray)
                        : getColorFromResource(this.actionButton, R.color.button_background_color);
            }

            // The item's own data is not observable, so these values change only when the item is
            // replaced or on invalidateAll.
            long itemDirty = dirtyFlags & 0x300L;
            if (itemDirty != 0) {
                RestaurantMenu.MenuEntry.MenuItem2 menuItem = null;
                StringResource itemPriceResource = null;
                if (item != null) {
                    // A null item or null data leaves menuItemAvailable false, which makes
                    // menuItemUnavailable true.
                    menuItem = item.getData();
                    itemPriceResource = item.getAmountLabel();
                }
                boolean menuItemAvailable = false;
                boolean menuItemAlcohol = false;
                if (menuItem != null) {
                    menuItemAvailable = menuItem.isInStock();
                    itemImageUrl = menuItem.getImageUrl();
                    itemDescription = menuItem.getDescription();
                    menuItemAlcohol = menuItem.isAlcohol();
                    itemTitle = menuItem.getTitle();
                }
                if (itemDirty != 0) {
                    if (menuItemAlcohol) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    }
                }
                if (itemPriceResource != null) {
                    // StringResource needs a Context to resolve, so the root view's context is
                    // used. A null resource leaves the price null, and priceText is then cleared.
                    itemPrice = itemPriceResource.resolve(getRoot().getContext());
                }
                menuItemUnavailable = !menuItemAvailable;
                alcoholLabelVisibility = menuItemAlcohol ? View.VISIBLE : View.GONE;
                // An alcoholic item gets the alcohol-specific max quantity text. The label's
                // visibility is decided separately through showMaxQuantity.
                maxQuantityText = menuItemAlcohol
                        ? this.maxQuantityLabel.getResources().getString(R.string.label_max_quantity_alcohol)
                        : this.maxQuantityLabel.getResources().getString(R.string.label_max_quantity);
            }

            long trashEnabledDirty = dirtyFlags & 0x308L;
            if (trashEnabledDirty != 0) {
                ObservableBoolean itemTrashEnabled = null;
                if (item != null) {
                    itemTrashEnabled = item.getInCart();
                }
                updateRegistration(3, itemTrashEnabled);
                boolean itemTrashEnabledBoolean = false;
                if (itemTrashEnabled != null) {
                    itemTrashEnabledBoolean = itemTrashEnabled.get();
                }
                if (trashEnabledDirty != 0) {
                    if (itemTrashEnabledBoolean) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // When inCart is false the drawable stays null, so the trash step passes null to
                // setImageDrawable and the icon is cleared.
                if (itemTrashEnabledBoolean) {
                    booleanToDrawableMenuItemTrashEnabled = AppCompatResources.getDrawable(trashIcon.getContext(), R.drawable.ic_trash_enabled);
                }
            }

            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<StringResource> itemTotalPriceField = null;
                if (item != null) {
                    itemTotalPriceField = item.getTotalPriceLabel();
                }
                updateRegistration(4, itemTotalPriceField);
                StringResource itemTotalPriceResource = null;
                if (itemTotalPriceField != null) {
                    itemTotalPriceResource = itemTotalPriceField.get();
                }
                if (itemTotalPriceResource != null) {
                    itemTotalPrice = itemTotalPriceResource.resolve(getRoot().getContext());
                }
            }

            // inCart is read a second time here under field 5. Because fields 3 and 5 both watch
            // it, one change sets both 0x8 and 0x20. The mask also holds 0x40, so a canIncrease
            // change re-reads inCart as well, since showMaxQuantity depends on both.
            long addEnabledDirty = dirtyFlags & 0x360L;
            if (addEnabledDirty != 0) {
                ObservableBoolean itemAddEnabled = null;
                if (item != null) {
                    itemAddEnabled = item.getInCart();
                }
                updateRegistration(5, itemAddEnabled);
                if (itemAddEnabled != null) {
                    itemAddEnabledBoolean = itemAddEnabled.get();
                }
                if (addEnabledDirty != 0) {
                    if (itemAddEnabledBoolean) {
                        // 0x80000 marks that inCart read true in this pass, and it gates the
                        // canIncrease check that sets showMaxQuantity.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }

            long canAddMoreDirty = dirtyFlags & 0x340L;
            if (canAddMoreDirty != 0) {
                if (item != null) {
                    itemCanAddMore = item.getCanIncrease();
                }
                updateRegistration(6, itemCanAddMore);
                if (itemCanAddMore != null) {
                    itemCanAddMoreBoolean = itemCanAddMore.get();
                }
                if (canAddMoreDirty != 0) {
                    if (itemCanAddMoreBoolean) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // canIncrease only picks between the enabled and disabled add drawables. The click
                // listener on addButton is left as it is.
                booleanToDrawableItemCanAddMore = AppCompatResources.getDrawable(addButton.getContext(),
                        itemCanAddMoreBoolean ? R.drawable.ic_quantity_add_enabled : R.drawable.ic_quantity_add_disabled);
            }
        }
        // The max quantity label is shown only while adding is enabled and no more can be added.
        boolean showMaxQuantity;
        // Worked case: inCart true and canIncrease false set 0x80000, which makes showMaxQuantity
        // true. When inCart is false this block is skipped and the value stays false. Registering
        // field 6 again with the same observable keeps its listener in place.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (item != null) {
                itemCanAddMore = item.getCanIncrease();
            }
            updateRegistration(6, itemCanAddMore);
            if (itemCanAddMore != null) {
                itemCanAddMoreBoolean = itemCanAddMore.get();
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (itemCanAddMoreBoolean) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            showMaxQuantity = !itemCanAddMoreBoolean;
        } else {
            showMaxQuantity = false;
        }
        long maxQuantityDirty = dirtyFlags & 0x360L;
        // If none of 0x20, 0x40, 0x100 or 0x200 is pending, or if inCart read false, the flag is
        // forced to false.
        if (maxQuantityDirty == 0 || !itemAddEnabledBoolean) {
            showMaxQuantity = false;
        }

        // Listeners are attached only on a full invalidation and then kept. By source id,
        // addButton calls increment, removeButton decrement, actionButton addToCart and trashIcon
        // removeFromCart.
        if ((dirtyFlags & 0x200L) != 0) {
            this.addButton.setOnClickListener(mCallbackDecrement);
            this.actionButton.setOnClickListener(mCallbackDelete);
            this.trashIcon.setOnClickListener(mCallbackAddToCart);
            this.removeButton.setOnClickListener(mCallbackView);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.addButton, booleanToDrawableItemCanAddMore);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.alcoholLabel.setVisibility(alcoholLabelVisibility);
            this.unavailableOverlay.setVisibility(GSWBindingAdapters.booleanToVisibility(menuItemUnavailable));
            GSWBindingAdapters.loadImage(this.itemImage, itemImageUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.maxQuantityLabel, maxQuantityText);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            TextViewBindingAdapter.setText(this.priceText, itemPrice);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // View.setBackgroundTintList exists from API 21 on, so older devices keep their
            // default background and only get the enabled state.
            if (getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(itemEnabledViewBackgroundTint));
            }
            this.actionButton.setEnabled(itemEnabledBoolean);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.trashIcon, booleanToDrawableMenuItemTrashEnabled);
        }
        // Visibility is written only when the add, can-increase, item or full-refresh bits are
        // dirty. A pass for quantity alone leaves the current visibility in place.
        if (maxQuantityDirty != 0) {
            this.maxQuantityLabel.setVisibility(GSWBindingAdapters.booleanToVisibility(showMaxQuantity));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.totalPriceText, itemTotalPrice);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.removeButton, booleanToDrawableMenuItemMinusEnabled);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, itemQuantity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    /**
     * localFieldId matches the first argument of each updateRegistration call. An id without a
     * case reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeMinusEnabled((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeTitle((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeTrashEnabled((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangePrice((ObservableField<StringResource>) object, fieldId);
            }
            case 5: {
                return onChangeAddEnabled((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeCanAddMore((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Id 16 stores the view model and id 53 stores the item. Any other id returns false, so the
     * caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((RestaurantDetailsViewModel) variable);
        }
        else if (53 == variableId) {
            setItem((MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The local field count of 7 matches registration ids 0 to 6. The bindings indexes follow the
     * layout's tag order, with 0 as the root and 14 and 15 located by id.
     */
    private RestaurantDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (CardView) bindings[14]
            , (TextView) bindings[11]
            , (ImageView) bindings[10]
            , (View) bindings[13]
            , (View) bindings[15]
            , (ImageView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
        );
        this.addButton.setTag(null);
        this.alcoholLabel.setTag(null);
        this.actionButton.setTag(null);
        this.trashIcon.setTag(null);
        this.unavailableOverlay.setTag(null);
        this.itemImage.setTag(null);
        this.maxQuantityLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalPriceText.setTag(null);
        this.removeButton.setTag(null);
        this.quantityText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackDecrement = new ClickHandler(this, 2);
        mCallbackView = new ClickHandler(this, 1);
        mCallbackDelete = new ClickHandler(this, 4);
        mCallbackAddToCart = new ClickHandler(this, 3);
        // This runs after the four handlers are created, so the first pass, which carries bit
        // 0x200, has listeners to attach.
        invalidateAll();
    }

    /**
     * Only stores the view model: it sets no dirty bit, requests no rebind, and executeBindings
     * does not read it.
     */
    public void setViewModel(@Nullable RestaurantDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
