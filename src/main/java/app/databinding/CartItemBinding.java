/*
 * Binds one cart item row to a MenuItemViewModel and sends the row's taps back to that model.
 * setCartItem stores the model, and observable fields on the model report changes through
 * onFieldChange; both paths set bits in mDirtyFlags and ask for a rebind. executeBindings takes
 * and clears those bits under the object lock. It then reads only the model values whose bits are
 * set, re-registers each observable in its slot, and pushes text, drawables, tint and visibility
 * into the views. Five ClickHandler callbacks, attached on any pass that carries the invalidateAll
 * bit, route taps through onClick to openDetails, decrement, increment, removeFromCart and
 * addToCart.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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

import com.belravel.nba.warriors.R;

/**
 * Also acts as the ClickHandler.Listener for its own callbacks, so every tap lands in onClick with
 * the source id the handler was built with.
 */
public class CartItemBinding extends CartItemBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card container and the divider have ids but no bound expressions, so mapBindings
        // finds them by id and puts them in slots 17 and 18 of the 19-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewLayout, 17);
        sViewsWithIds.put(R.id.dividerLine, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Each callback wraps this binding with a fixed source id, and onClick switches on that id.
     * Fields are final and set once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bits 0x1 to 0x100 follow the nine observable slots of onFieldChange: 0x1 canDecrease, 0x2
     * quantity input, 0x4 hasChanges, 0x8 and 0x20 inCart, 0x10 priceText, 0x40 quantityText, 0x80
     * canIncrease, 0x100 buttonLabel. 0x200 marks a new view model and 0x400 a full rebind. The
     * starting -1 lasts only until the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    public CartItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 19 views, placing each by its
        // layout tag or by the id table above. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 tells the base class how many observable slots to track, matching local field ids
        // 0 to 8 in onFieldChange. The array indexes pass each located view to the base class
        // fields in its constructor's order.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so the views no
        // longer carry them once this binding holds direct references.
        this.increaseButton.setTag(null);
        this.alcoholLabel.setTag(null);
        this.addButton.setTag(null);
        this.optionsGroup.setTag(null);
        this.trashIcon.setTag(null);
        this.outOfStockView.setTag(null);
        this.itemImage.setTag(null);
        this.noteText.setTag(null);
        this.maxQuantityText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.priceText.setTag(null);
        this.minusButton.setTag(null);
        this.quantityText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandler(this, 5);
        // Source ids: 1 is the inner layout that opens details, 2 the minus button, 3 the increase
        // button, 4 the trash icon, and 5 the add button.
        mCallback4 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 4);
        // Runs last so that the first pass sees the 0x400 bit, which fills every view and installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone is enough because every block mask in
                // executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // Asks for a pass rather than binding at once, so several changes before the next pass
        // collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single observable slot, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted. Any other id returns false so the caller knows this
        // layout did not take the value.
        if (53 == variableId) {
            setCartItem((MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartItem(@Nullable MenuItemViewModel CartItem) {
        this.viewModel = CartItem;
        synchronized(this) {
            // 0x200 is in every block mask, so a new model, or null, refreshes all views and moves
            // every observable registration to the new model's fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so the case
        // number says which observable fired. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDecreaseEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeQuantityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDeleteVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSubtotal((androidx.databinding.ObservableField<app.ui.StringResource>) object, fieldId);
            case 5 :
                return onChangeMaxVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePrice((androidx.databinding.ObservableField<app.ui.StringResource>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDecreaseEnabled(androidx.databinding.ObservableBoolean ViewModelGetCanDecrease, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableBoolean or ObservableField sends
        // from set(). Any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityText(androidx.databinding.ObservableField<java.lang.String> ViewModelGetQuantityInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(androidx.databinding.ObservableBoolean ViewModelGetHasChanges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteVisible(androidx.databinding.ObservableBoolean ViewModelGetInCart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtotal(androidx.databinding.ObservableField<app.ui.StringResource> ViewModelGetPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaxVisible(androidx.databinding.ObservableBoolean ViewModelGetCanIncrease, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNote(androidx.databinding.ObservableField<java.lang.String> ViewModelGetQuantityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEnabled(androidx.databinding.ObservableBoolean ViewModelGetCanIncrease, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.databinding.ObservableField<app.ui.StringResource> ViewModelGetButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        MenuItemViewModel viewModel = this.viewModel;
        // viewModel.getButtonLabel().get().resolve(context)
        java.lang.String viewModelButtonLabelText = null;
        // viewModel.getCanIncrease()
        ObservableBoolean viewModelCanIncrease = null;
        // viewModel.getHasChanges().get()
        boolean viewModelHasChangesGet = false;
        // viewModel.getHasChanges().get() ? darkGray : button_background_color
        int addButtonTintColor = 0;
        // viewModel.getPrice().resolve(context)
        java.lang.String viewModelPriceText = null;
        // !viewModel.getData().isAvailable()
        boolean viewModelDataUnavailable = false;
        // max quantity label, depending on viewModel.getData().isAlcohol()
        java.lang.String maxQuantityLabel = null;
        // viewModel.getSubtotal().get().resolve(context)
        java.lang.String viewModelSubtotalText = null;
        // viewModel.getQuantityInput().get()
        java.lang.String viewModelQuantityInputGet = null;
        // viewModel.getNote().get()
        java.lang.String viewModelNoteGet = null;
        Drawable minusButtonDrawable = null;
        Drawable increaseButtonDrawable = null;
        // viewModel.getData().getName()
        java.lang.String viewModelDataName = null;
        int alcoholLabelVisibility = 0;
        // viewModel.getData().getDescription()
        java.lang.String viewModelDataDescription = null;
        // viewModel.getShowQuantity().get()
        boolean viewModelShowQuantityGet = false;
        int noteTextVisibility = 0;
        // viewModel.getData().getImageUrl()
        java.lang.String viewModelDataImageUrl = null;
        Drawable trashIconDrawable = null;
        int optionsGroupVisibility = 0;
        // viewModel.getCanIncrease().get()
        boolean viewModelCanIncreaseGet = false;

        // 0x7ff covers all eleven bits, so this outer test skips every model read when nothing is
        // dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each block's mask is its own bit plus 0x200 and 0x400. For example, 0x601 runs when
            // canDecrease changed, the model was replaced or everything was invalidated, but a
            // lone 0x2 quantity change skips it.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean viewModelCanDecrease = null;
                boolean viewModelCanDecreaseGet = false;
                if (viewModel != null) {
                    viewModelCanDecrease = viewModel.getCanDecrease();
                }
                // Moves slot 0's listener to the current model's observable, or drops it when the
                // model or field is null. A replaced model therefore stops driving this row.
                updateRegistration(0, viewModelCanDecrease);
                if (viewModelCanDecrease != null) {
                    viewModelCanDecreaseGet = viewModelCanDecrease.get();
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelCanDecreaseGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // With no model, canDecrease reads false, so the minus button shows the disabled
                // drawable rather than keeping an old one.
                minusButtonDrawable = AppCompatResources.getDrawable(this.minusButton.getContext(),
                        viewModelCanDecreaseGet ? R.drawable.ic_quantity_remove_enabled : R.drawable.ic_quantity_remove_disabled);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<java.lang.String> viewModelQuantityInput = null;
                if (viewModel != null) {
                    viewModelQuantityInput = viewModel.getQuantityInput();
                }
                updateRegistration(1, viewModelQuantityInput);
                if (viewModelQuantityInput != null) {
                    viewModelQuantityInputGet = viewModelQuantityInput.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean viewModelHasChanges = null;
                if (viewModel != null) {
                    viewModelHasChanges = viewModel.getHasChanges();
                }
                updateRegistration(2, viewModelHasChanges);
                if (viewModelHasChanges != null) {
                    viewModelHasChangesGet = viewModelHasChanges.get();
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelHasChangesGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // getColorFromResource resolves the colour against the add button's context. The
                // int is only applied on SDK 21 and above below.
                addButtonTintColor = getColorFromResource(this.addButton,
                        viewModelHasChangesGet ? R.color.darkGray : R.color.button_background_color);
            }
            // Runs only for a new model or a full rebind, because data and the amount label are
            // plain getters with no observable slot. Changing them in place on the same model does
            // not reach the views.
            if ((dirtyFlags & 0x600L) != 0) {
                RestaurantMenu.MenuEntry.MenuItem2 viewModelData = null;
                StringResource viewModelPrice = null;
                boolean viewModelDataAvailable = false;
                boolean viewModelDataAlcoholic = false;
                if (viewModel != null) {
                    viewModelData = viewModel.getData();
                    viewModelPrice = viewModel.getAmountLabel();
                }
                if (viewModelData != null) {
                    viewModelDataAvailable = viewModelData.isInStock();
                    viewModelDataImageUrl = viewModelData.getImageUrl();
                    viewModelDataDescription = viewModelData.getDescription();
                    viewModelDataAlcoholic = viewModelData.isAlcohol();
                    viewModelDataName = viewModelData.getTitle();
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelDataAlcoholic) {
                        dirtyFlags |= 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    }
                }
                // The label is resolved against the root context into plain text. A null
                // StringResource leaves amountText set to null.
                viewModelPriceText = viewModelPrice != null ? viewModelPrice.resolve(getRoot().getContext()) : null;
                // The out-of-stock overlay is driven by the inverse of isInStock. A missing data
                // object reads as not in stock, so the overlay shows.
                viewModelDataUnavailable = !viewModelDataAvailable;
                alcoholLabelVisibility = viewModelDataAlcoholic ? View.VISIBLE : View.GONE;
                // The same max-quantity text view gets one of two strings, picked by isAlcohol.
                // Whether it is visible is decided separately by maxQuantityVisible.
                maxQuantityLabel = this.maxQuantityText.getResources().getString(
                        viewModelDataAlcoholic ? R.string.label_max_quantity_alcohol : R.string.label_max_quantity);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableBoolean viewModelInCart = null;
                boolean viewModelInCartGet = false;
                if (viewModel != null) {
                    viewModelInCart = viewModel.getInCart();
                }
                updateRegistration(3, viewModelInCart);
                if (viewModelInCart != null) {
                    viewModelInCartGet = viewModelInCart.get();
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModelInCartGet) {
                        dirtyFlags |= 0x100000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x2000000L;
                    }
                }
                // The note text and the trash drawable both follow inCart. Out of the cart the
                // note is GONE and the trash image is set to null, clearing it.
                noteTextVisibility = viewModelInCartGet ? View.VISIBLE : View.GONE;
                trashIconDrawable = viewModelInCartGet
                        ? AppCompatResources.getDrawable(this.trashIcon.getContext(), R.drawable.ic_trash_enabled)
                        : null;
            }
            // priceText is filled from getPriceText, resolved to a string against the root
            // context. A null field or value leaves it null.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<StringResource> viewModelSubtotal = null;
                StringResource viewModelSubtotalGet = null;
                if (viewModel != null) {
                    viewModelSubtotal = viewModel.getPriceText();
                }
                updateRegistration(4, viewModelSubtotal);
                if (viewModelSubtotal != null) {
                    viewModelSubtotalGet = viewModelSubtotal.get();
                }
                if (viewModelSubtotalGet != null) {
                    viewModelSubtotalText = viewModelSubtotalGet.resolve(getRoot().getContext());
                }
            }
            // The mask 0x6a0 also includes 0x80 because the max-quantity hint depends on
            // canIncrease as well as on the inCart value read here.
            if ((dirtyFlags & 0x6a0L) != 0) {
                ObservableBoolean viewModelShowQuantity = null;
                if (viewModel != null) {
                    viewModelShowQuantity = viewModel.getInCart();
                }
                // Slot 5 registers the same getInCart observable as slot 3. One change therefore
                // sets both 0x8 and 0x20 and refreshes both groups of views.
                updateRegistration(5, viewModelShowQuantity);
                if (viewModelShowQuantity != null) {
                    viewModelShowQuantityGet = viewModelShowQuantity.get();
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModelShowQuantityGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Setting 0x1000000 in the local copy is the only signal the later max-quantity
                // block reads. It is set only when inCart is true and one of the 0x6a0 bits was
                // dirty.
                if ((dirtyFlags & 0x6a0L) != 0) {
                    if (viewModelShowQuantityGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    // The options group shows only while the item is in the cart.
                    optionsGroupVisibility = viewModelShowQuantityGet ? View.VISIBLE : View.GONE;
                }
            }
            // noteText is fed from getQuantityText, through slot 6 and bit 0x40, and not from a
            // note getter.
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<java.lang.String> viewModelNote = null;
                if (viewModel != null) {
                    viewModelNote = viewModel.getQuantityText();
                }
                updateRegistration(6, viewModelNote);
                if (viewModelNote != null) {
                    viewModelNoteGet = viewModelNote.get();
                }
            }
            // The observable is kept in the outer variable so the max-quantity block below can
            // reuse it.
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    viewModelCanIncrease = viewModel.getCanIncrease();
                }
                updateRegistration(7, viewModelCanIncrease);
                if (viewModelCanIncrease != null) {
                    viewModelCanIncreaseGet = viewModelCanIncrease.get();
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModelCanIncreaseGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (viewModelCanIncreaseGet) {
                    increaseButtonDrawable = AppCompatResources.getDrawable(this.increaseButton.getContext(), R.drawable.ic_quantity_add_enabled);
                } else {
                    increaseButtonDrawable = AppCompatResources.getDrawable(this.increaseButton.getContext(), R.drawable.ic_quantity_add_disabled);
                }
            }
            // The add button's label comes from getButtonLabel through slot 8 and bit 0x100,
            // resolved against the root context.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<StringResource> viewModelButtonLabel = null;
                StringResource viewModelButtonLabelGet = null;
                if (viewModel != null) {
                    viewModelButtonLabel = viewModel.getButtonLabel();
                }
                updateRegistration(8, viewModelButtonLabel);
                if (viewModelButtonLabel != null) {
                    viewModelButtonLabelGet = viewModelButtonLabel.get();
                }
                if (viewModelButtonLabelGet != null) {
                    viewModelButtonLabelText = viewModelButtonLabelGet.resolve(getRoot().getContext());
                }
            }
        }
        // the max quantity hint shows only while the quantity controls are shown and no more can be added
        boolean maxQuantityVisible = false;
        // Reads canIncrease again when inCart is true. For example, inCart true and canIncrease
        // false gives maxQuantityVisible true, so the hint shows.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModel != null) {
                viewModelCanIncrease = viewModel.getCanIncrease();
            }
            updateRegistration(7, viewModelCanIncrease);
            if (viewModelCanIncrease != null) {
                viewModelCanIncreaseGet = viewModelCanIncrease.get();
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModelCanIncreaseGet) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            maxQuantityVisible = !viewModelCanIncreaseGet;
        }
        // Forces the hint off when inCart is false or none of its inputs changed. With inCart
        // false and canIncrease false, the hint stays hidden.
        if ((dirtyFlags & 0x6a0L) == 0 || !viewModelShowQuantityGet) {
            maxQuantityVisible = false;
        }
        // Listeners are attached only on full-rebind passes, so setting a new model reuses the
        // listeners already in place. Each listener reads this.viewModel at tap time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.increaseButton.setOnClickListener(mCallback6);
            this.addButton.setOnClickListener(mCallback8);
            this.trashIcon.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback4);
            this.minusButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.increaseButton, increaseButtonDrawable);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.alcoholLabel.setVisibility(alcoholLabelVisibility);
            this.outOfStockView.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelDataUnavailable));
            GSWBindingAdapters.loadImage(this.itemImage, viewModelDataImageUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.maxQuantityText, maxQuantityLabel);
            TextViewBindingAdapter.setText(this.titleText, viewModelDataName);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDataDescription);
            TextViewBindingAdapter.setText(this.amountText, viewModelPriceText);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep the default
            // background while still getting the enabled state.
            if (getBuildSdkInt() >= 21) {
                this.addButton.setBackgroundTintList(Converters.convertColorToColorStateList(addButtonTintColor));
            }
            // The add button is enabled exactly when hasChanges is true. A null model or field
            // reads as false and disables it.
            this.addButton.setEnabled(viewModelHasChangesGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.addButton, viewModelButtonLabelText);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.optionsGroup.setVisibility(optionsGroupVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.trashIcon, trashIconDrawable);
            this.noteText.setVisibility(noteTextVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, viewModelNoteGet);
        }
        // Applied under the same 0x6a0 mask that decided maxQuantityVisible, so a computed false
        // always reaches the view when any input changed.
        if ((dirtyFlags & 0x6a0L) != 0) {
            this.maxQuantityText.setVisibility(GSWBindingAdapters.booleanToVisibility(maxQuantityVisible));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelSubtotalText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.minusButton, minusButtonDrawable);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, viewModelQuantityInputGet);
        }
    }

    /**
     * Each case reads the current model at tap time and does nothing when it is null. A tap that
     * arrives before setCartItem, or after it was set to null, is dropped.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.menu.MenuItemViewModel viewModel = null;
                // viewModel
                app.menu.MenuItemViewModel viewModel1 = null;


                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1 = viewModel;

                    viewModel1.openDetails();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.menu.MenuItemViewModel viewModel = null;
                // viewModel
                app.menu.MenuItemViewModel viewModel1 = null;


                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1 = viewModel;

                    viewModel1.addToCart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.menu.MenuItemViewModel viewModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.menu.MenuItemViewModel viewModel1 = null;


                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1 = viewModel;

                    viewModel1.decrement();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.menu.MenuItemViewModel viewModel = null;
                // viewModel
                app.menu.MenuItemViewModel viewModel1 = null;


                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1 = viewModel;

                    viewModel1.increment();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                app.menu.MenuItemViewModel viewModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.menu.MenuItemViewModel viewModel1 = null;


                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1 = viewModel;

                    viewModel1.removeFromCart();
                }
                break;
            }
        }
    }
}
