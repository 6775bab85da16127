/*
 * Binds a location row whose logo image shows a selected or unselected radio drawable and whose
 * title shows the venue's location name, both read from a VenueLocationViewModel. Setting the
 * model, or a change in its checked LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views those
 * bits cover. Bit 0x1 comes from the LiveData, 0x2 from setHeaderModel and 0x4 from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.VenueLocationViewModel;

import com.daltafen.domain.model.RestaurantDetailsObject;
import com.belravel.nba.warriors.R;

public class LocationRadioBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide85, 3);
        sViewsWithIds.put(R.id.tvOpenMap, 4);
    }

    public LocationRadioBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array. Slots 0 to 2 hold the root
        // layout, the title and the logo, found by their tags; slots 3 and 4 hold the guideline
        // and the open-map text, listed by id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LocationRadioBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 1 is the local field count: one observed object, the checked LiveData that
        // executeBindings registers under local id 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // These tags only served to find the views during mapping, so they are cleared.
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. With no model set, the title is set to null and the logo
        // shows the unselected drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them; 0x4 falls inside both the 0x7 and 0x6
            // masks, so the next pass refreshes both views.
            mDirtyFlags = 0x4L;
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
        // Only variable id 57 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (57 == variableId) {
            setHeaderModel((VenueLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderModel(@Nullable VenueLocationViewModel HeaderModel) {
        this.viewModel = HeaderModel;
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass rebuilds the title as well as the
            // drawable and registers the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the checked LiveData; returning true tells the base class to
                // schedule a rebind.
                return updateSelectedFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean updateSelectedFlag(MutableLiveData<Boolean> selectedFlag, int fieldId) {
        // A LiveData change arrives with fieldId 0 and sets bit 0x1, which lies in the 0x7 mask
        // but not in 0x6; for example, toggling the checked value re-evaluates only the radio
        // drawable and leaves the title as it is.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable imageLogoImageRadioLocationSelectedRadioLocationUnselected = null;
        boolean selectedFlag = false;
        java.lang.String titleTextValue = null;
        VenueLocationViewModel headerModel = this.viewModel;
        Boolean selectedFlag1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> headerModelCheckedLiveData = null;
        RestaurantDetailsObject.VenueLocation headerModelRestaurantDetails = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (headerModel != null) {
                    // read headerModel.restaurantDetails
                    headerModelRestaurantDetails = headerModel.getRestaurantDetails();
                }


                if (headerModelRestaurantDetails != null) {
                    // read headerModel.restaurantDetails.locationName
                    titleTextValue = headerModelRestaurantDetails.getLocationName();
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (headerModel != null) {
                    // read headerModel.checkedLiveData
                    headerModelCheckedLiveData = headerModel.getCheckedLiveData();
                }
                // Runs on every pass through this branch, so swapping the model moves the observer
                // to the new LiveData, and a null LiveData removes the observer.
                updateLiveDataRegistration(0, headerModelCheckedLiveData);


                if (headerModelCheckedLiveData != null) {
                    // read headerModel.checkedLiveData.getValue()
                    selectedFlag1 = headerModelCheckedLiveData.getValue();
                }
                // A null model, a null LiveData or a null value all unbox to false and give the
                // unselected drawable.
                selectedFlag = ViewDataBinding.safeUnbox(selectedFlag1);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (selectedFlag) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // pick the radio drawable for the checked state
                imageLogoImageRadioLocationSelectedRadioLocationUnselected = selectedFlag ?
                        AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.radio_location_selected)
                        :
                        AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.radio_location_unselected);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.logoImage, imageLogoImageRadioLocationSelectedRadioLocationUnselected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
}
