/*
 * Binds a donation tray layout to a steps view model and to a toggler item. The view model's
 * donations LiveData is observed in local field slot 0, and onFieldChange routes its changes to
 * onDataChanged, which sets dirty bit 0x1. setItem sets 0x2, setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings reads the donation list and shows one container when the
 * list is non-empty and another when it is empty. It also passes the list to the RecyclerView, and
 * on a full invalidation it attaches the two click callbacks, which call toggle on the item.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.PrideDonationsObject;
import app.ui.inject.BottomSheetToggler;
import app.viewmodel.PrideStepsViewModel;

import java.util.List;

public class DonationTrayBinding extends DonationTrayBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id alone are placed at indexes 7 to 13 of the bindings array, after the
        // layout's bound views at 0 to 6.
        sViewsWithIds.put(R.id.openTrayContent, 7);
        sViewsWithIds.put(androidx.media.R.id.title, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.noDonationsIcon, 10);
        sViewsWithIds.put(R.id.mainText, 11);
        sViewsWithIds.put(R.id.subText, 12);
        sViewsWithIds.put(R.id.startMarchButton, 13);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final ConstraintLayout mboundView6;

    /**
     * The bits are 0x1 for a LiveData change, 0x2 for the item, 0x4 for the view model and 0x8 for
     * a full invalidation. The initial -1 sets all of them.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback4;


    public DonationTrayBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 14 slots cover indexes 0 to 6 from the bound views and 7 to 13 from sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes,
                        sViewsWithIds));
    }

    private DonationTrayBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 1 reserves slot 0 for the donations LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1,
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[11],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[5],
                (View) bindings[3],
                (Button) bindings[13],
                (TextView) bindings[12],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[9]);
        icon.setTag(null);
        topRow.setTag(null);
        // This container at index 4 is visible when the donation list is non-empty. The container
        // at index 6 takes the opposite visibility.
        mboundView0 = (ConstraintLayout) bindings[4];
        mboundView0.setTag(null);
        mboundView6 = (ConstraintLayout) bindings[6];
        mboundView6.setTag(null);
        bodyLayout.setTag(null);
        itemList.setTag(null);
        spacer.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell onClick which view fired. The topRow gets id 1 and the icon gets
        // id 2.
        mCallback3 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in both masks used by executeBindings (0xd and 0x8), so a full
            // invalidation rewrites visibility and the list and also reattaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 21 goes to setItem and 57 to setViewModel. Any other id returns false.
        if (21 == variableId) {
            setItem((BottomSheetToggler) variable);
        } else if (57 == variableId) {
            setViewModel((PrideStepsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onDataChanged(MutableLiveData<PrideDonationsObject> DataInput, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other field ids return false and leave the
        // flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((MutableLiveData<PrideDonationsObject>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable BottomSheetToggler Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 lies in neither execute mask, so a new item rewrites no view. onClick reads
            // the item field at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrideStepsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelDonationsResultDonationsSize = null;
        PrideStepsViewModel viewModel = this.viewModel;
        PrideDonationsObject viewModelDonationsResult = null;
        int viewModelDonationsResultDonationsSizeInt0 = 0;
        MutableLiveData<PrideDonationsObject> viewModelDonationsResult1 = null;
        List<PrideDonationsObject.Donation> viewModelDonationsResultDonations = null;
        boolean collapseElse2 = false;
        boolean expandElse3 = false;

        // 0xd is 0x1 | 0x4 | 0x8: a LiveData change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    viewModelDonationsResult1 = viewModel.getDonationsResult();
                }
                // This is called even with null, so slot 0 follows whichever view model is
                // current.
                updateLiveDataRegistration(0, viewModelDonationsResult1);


                if (viewModelDonationsResult1 != null) {
                    viewModelDonationsResult = viewModelDonationsResult1.getValue();
                }
                if (viewModelDonationsResult != null) {
                    viewModelDonationsResultDonations = viewModelDonationsResult.getDonations();
                }


                if (viewModelDonationsResultDonations != null) {
                    viewModelDonationsResultDonationsSize = viewModelDonationsResultDonations.size();
                }
                if (viewModelDonationsResultDonationsSize != null) {
                    viewModelDonationsResultDonationsSizeInt0 = viewModelDonationsResultDonationsSize;
                }
                // Example: with 3 donations the size is 3, so collapseElse2 is true and
                // expandElse3 is false. A null result, a null list or an empty list leaves the
                // size at 0, which makes expandElse3 true and collapseElse2 false.
                expandElse3 = viewModelDonationsResultDonationsSizeInt0 <= 0;
                if (viewModelDonationsResultDonationsSizeInt0 > 0) {
                    collapseElse2 = true;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only under bit 0x8, which the constructor's invalidateAll
            // supplies.
            this.icon.setOnClickListener(mCallback4);
            this.topRow.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(GSWBindingAdapters.booleanToVisibility(collapseElse2));
            this.mboundView6.setVisibility(GSWBindingAdapters.booleanToVisibility(expandElse3));
            // The list is passed even when it is null.
            GSWBindingAdapters.setRecyclerViewData(this.itemList, viewModelDonationsResultDonations);
            this.spacer.setVisibility(GSWBindingAdapters.booleanToVisibility(collapseElse2));
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean itemNull = false;
        switch (sourceId) {
            case 1: {

                // itemNull is true when item is not null, so with no item set a click does
                // nothing.
                itemNull = (item) != (null);
                if (itemNull) {
                    item.toggle();
                }
                break;
            }
            case 2: {

                itemNull = (item) != (null);
                if (itemNull) {
                    item.toggle();
                }
                break;
            }
        }
    }
}
