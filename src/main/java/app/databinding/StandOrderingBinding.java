/*
 * Binds a menu item view model onto a menu row: image, title, description, an amount string, an
 * alcoholic label and an out-of-stock badge. Setting the view model sets dirty bit 0x1 and
 * requests a rebind. executeBindings copies and clears the bits under the lock, reads the item and
 * amount label from the view model, derives both visibilities, and writes all six views in one
 * pass whenever bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.menu.MenuItemViewModel;
import app.ui.StringResource;
import com.belravel.nba.warriors.R;
import app.model.RestaurantMenu;

public class StandOrderingBinding extends TeamLeaderBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have only ids and no binding expression, so they are stored at fixed
        // slots 7 and 8 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.cardViewLayout, 7);
        sViewsWithIds.put(R.id.standOrderingOnly, 8);
    }


    /**
     * Bit 0x1 is the view model and 0x2 a full rebind. Starting at -1 marks everything dirty for
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public StandOrderingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StandOrderingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (CardView) bindings[7]
                , (View) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.alcoholicLabel.setTag(null);
        this.outOfStockBadge.setTag(null);
        this.itemImage.setTag(null);
        // Index 0 is the root layout, which is held here rather than passed to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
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
        // 53 is the accepted variable id. The value is cast to MenuItemViewModel, so a non-null
        // value of another type throws ClassCastException.
        if (53 == variableId) {
            setTeamLeader((MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamLeader(@Nullable MenuItemViewModel TeamLeader) {
        this.teamLeader = TeamLeader;
        synchronized(this) {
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
        boolean teamLeaderIsAlcoholic= false;
        boolean teamLeaderIsOutOfStock= false;
        String teamLeaderImageUrl= null;
        String amountTextAndroid= null;
        String teamLeaderDescription= null;
        int alcoholicLabelVisibility= 0;
        String teamLeaderTitle= null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItemViewModel teamLeader = this.teamLeader;
        StringResource teamLeaderItemAmount=null;
        RestaurantMenu.MenuEntry.MenuItem2 teamLeaderItem=null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (teamLeader != null) {
                    teamLeaderItem = teamLeader.getData();
                    teamLeaderItemAmount = teamLeader.getAmountLabel();
                }


                // With a null view model or item, every value keeps its default: null strings, not
                // alcoholic, and an in-stock value of false. The negation below turns that false
                // into true for the badge.
                if (teamLeaderItem != null) {
                    teamLeaderImageUrl = teamLeaderItem.getImageUrl();
                    teamLeaderDescription = teamLeaderItem.getDescription();
                    teamLeaderIsAlcoholic = teamLeaderItem.isAlcohol();
                    teamLeaderTitle = teamLeaderItem.getTitle();
                    teamLeaderIsOutOfStock = teamLeaderItem.isInStock();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(teamLeaderIsAlcoholic) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (teamLeaderItemAmount != null) {
                    // Resolving the amount label needs a Context, which is taken from the root
                    // view. A null label leaves the amount text null.
                    amountTextAndroid = teamLeaderItemAmount.resolve(getRoot().getContext());
                }


            // the badge is shown while the item is not in stock
            teamLeaderIsOutOfStock = !teamLeaderIsOutOfStock;
            // For example, an alcoholic item gives VISIBLE, while any other item, or a missing
            // item, gives GONE.
            alcoholicLabelVisibility = (teamLeaderIsAlcoholic) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.alcoholicLabel.setVisibility(alcoholicLabelVisibility);
            // booleanToVisibility receives true when the item does not report being in stock.
            this.outOfStockBadge.setVisibility(GSWBindingAdapters.booleanToVisibility(teamLeaderIsOutOfStock));
            GSWBindingAdapters.loadImage(this.itemImage, teamLeaderImageUrl, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.titleText, teamLeaderTitle);
            TextViewBindingAdapter.setText(this.descriptionText, teamLeaderDescription);
            TextViewBindingAdapter.setText(this.amountText, amountTextAndroid);
        }
    }
}
