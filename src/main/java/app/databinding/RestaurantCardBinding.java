/*
 * Fills a restaurant card from a RestaurantViewModel. The wrapped restaurant's hero image and logo
 * go to two image views, its category and title go to text views, and the model's own address text
 * goes to another. Two flags decide the visibility of the duration text and the logo card.
 * setItem, or setVariable with id 53, stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings reads every value first and then writes all views
 * in one pass whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.menu.RestaurantViewModel;
import app.model.RestaurantsObject;

import com.belravel.nba.warriors.R;

public class RestaurantCardBinding extends CardGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // restaurantContainer and iv_transparency have no bound expressions and take slots 8 and
        // 9. Together with the bound views at slots 0 to 7, this gives the size 10 passed to
        // mapBindings.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.restaurantContainer, 8);
        sViewIds.put(R.id.iv_transparency, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView durationText;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView addressText;

    private long dirtyFlags = -1;
    public RestaurantCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    private RestaurantCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 1, 3, 9, 8, 6 and 2 in its own parameter order; slots 0,
        // 4, 5 and 7 stay here as private fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (android.widget.TextView) bindings[4];
        this.durationText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[7];
        this.addressText.setTag(null);
        this.titleText.setTag(null);
        this.secondCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setItem((RestaurantViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RestaurantViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the bits under the lock lets a setItem that arrives during
            // binding set new bits and trigger another pass.
            this.dirtyFlags = 0;
        }
        // item.isInaccessible
        boolean itemIsInaccessible = false;
        // item
        RestaurantViewModel item = this.item;
        // data.heroImage
        java.lang.String itemDataHeroImage = null;
        // data.title
        java.lang.String dataTitle = null;
        // item.addressText
        java.lang.CharSequence itemAddressText = null;
        // item.data
        RestaurantsObject.Restaurant data = null;
        // item.isInaccessible ? View.VISIBLE : View.GONE
        int dataIsInaccessibleViewVISIBLEViewGONE = 0;
        // data.category
        java.lang.String dataCategory = null;
        // data.getHasLogo()
        boolean dataIsHasLogo = false;
        // data.getHasLogo() ? View.VISIBLE : View.GONE
        int dataIsHasLogoViewVISIBLEViewGONE = 0;
        // data.logo
        java.lang.String dataLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves data null, addressText null and isInaccessible false.
                if (item != null) {
                    // read item.data
                    data = item.getData();
                    // read item.addressText
                    itemAddressText = item.getAddressText();
                    // read item.isInaccessible
                    itemIsInaccessible = item.isInaccessible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsInaccessible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The restaurant's fields are read only through a non-null data object. A null
                // model, or a model without data, therefore yields null strings and a false
                // hasLogo.
                if (data != null) {
                    // read data.hasLogo
                    dataIsHasLogo = data.getHasLogo();
                    // read data.category
                    dataCategory = data.getCategory();
                    // read data.heroImage
                    itemDataHeroImage = data.getHeroImage();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.logo
                    dataLogo = data.getLogo();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsHasLogo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // For example, a null model gives false for both flags, so durationText and
                // secondCard are both set to View.GONE. isInaccessible set to true makes
                // durationText View.VISIBLE.
                dataIsInaccessibleViewVISIBLEViewGONE = itemIsInaccessible ? View.VISIBLE : View.GONE;
                dataIsHasLogoViewVISIBLEViewGONE = dataIsHasLogo ? View.VISIBLE : View.GONE;
        }

        // All seven view updates run together with no separate path for a full rebind, so
        // invalidateAll and setItem lead to the same writes.
        if ((dirtyFlags & 0x3L) != 0) {

                // The hero image goes to the first image and the logo to the second, even when
                // hasLogo is false and secondCard is hidden.
                GSWBindingAdapters.loadImage(this.primaryImage, itemDataHeroImage, null, false, null, 0.0f);
                GSWBindingAdapters.loadImage(this.secondaryImage, dataLogo, null, false, null, 0.0f);
                this.durationText.setVisibility(dataIsInaccessibleViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataCategory);
                // addressText is read from the model itself rather than from the restaurant data.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, itemAddressText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitle);
                this.secondCard.setVisibility(dataIsHasLogoViewVISIBLEViewGONE);
        }
    }
}
