/*
 * Keeps a donation screen's texts, cause list and action button in step with a PrideStepsViewModel
 * by turning each change into a bit in one dirty mask. setState and the seven onChange handlers
 * only set bits under the object lock and then ask for a rebind. executeBindings later takes the
 * mask, reads just the fields whose bits are set, renews their LiveData observations and writes
 * the matching views. The views it writes are superclass fields that the private constructor fills
 * from the slots returned by mapBindings. canDonate is the one field read conditionally: only
 * after donateEnabled has been read as true in the same pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.MarchByCityObject;
import app.model.MarchCauses;
import app.viewmodel.PrideStepsViewModel;

import java.util.List;

/**
 * Binds the seven LiveData fields of a PrideStepsViewModel to texts, a list and a button. Bits 0x1
 * to 0x40 mark the changed field, in registration order: stepCount, distanceLabel, causesState,
 * canDonate, badgeMessage, donateEnabled, selectedCity. 0x80 means model was replaced
 * and 0x100 means a full rebind. 0x400 is set only during a pass.
 */
public class DonationBinding extends DetailHeaderBinding {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps a view id to its slot in the bindings array that the private constructor reads; only
     * slots 7 to 17 are listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds;


    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private long dirtyFlags = -1L;


    // views
    @NonNull
    private final ConstraintLayout root;

    /**
     * Taken from slot 4; it shows the badgeMessage text.
     */
    @NonNull
    private final TextView summaryView;


    /**
     * mapBindings fills an array of 18 slots, placing the views listed in viewIds at their given
     * indexes.
     */
    public DonationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    static {
        includes = null;
        // Each put pairs a view id with the slot index later cast in the private constructor, e.g.
        // closeButton lands in slot 8 and is passed on as an ImageView.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.title, 7);
        viewIds.put(com.belravel.nba.warriors.R.id.closeButton, 8);
        viewIds.put(com.belravel.nba.warriors.R.id.separator, 9);
        viewIds.put(com.belravel.nba.warriors.R.id.donationInfo, 10);
        viewIds.put(com.belravel.nba.warriors.R.id.infoTitle, 11);
        viewIds.put(com.belravel.nba.warriors.R.id.flagIcon, 12);
        viewIds.put(com.belravel.nba.warriors.R.id.divider, 13);
        viewIds.put(com.belravel.nba.warriors.R.id.locationIcon, 14);
        viewIds.put(com.belravel.nba.warriors.R.id.placeFlavorText, 15);
        viewIds.put(com.belravel.nba.warriors.R.id.selectCause, 16);
        viewIds.put(com.belravel.nba.warriors.R.id.multipleCausesText, 17);
    }


    @Override
    public void setState(@Nullable PrideStepsViewModel State) {
        // The model field lives in the superclass, and executeBindings reads it from there.
        this.model = State;
        synchronized (this) {
            // Every block's mask includes 0x80, so a new model rereads and re-registers all seven
            // fields.
            dirtyFlags |= 0x80L;
        }
        // 57 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(57);
        // Only schedules a pass, so several changes made in a row are applied together by one
        // executeBindings call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during the pass
        // sets bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PrideStepsViewModel model = this.model;
        java.lang.String stepCountToString = null;
        java.lang.String distanceLabelValue = null;
        List<MarchCauses.Cause> stateItems = null;
        java.lang.String donateBackgroundTextValue = null;
        boolean donateEnabledValue = false;
        java.lang.String cityNameValue = null;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100, so any pending change enters this
        // section.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 is the stepCount bit together with model-replaced and full-rebind, the pattern
            // every block below follows for its own bit.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData stateStepCount = null;
                if (model != null) {
                    // read model.stepCount
                    stateStepCount = model.getStepCount();
                }
                // Binds local field 0 to this LiveData, so a later change reaches onFieldChange
                // case 0; a null argument drops the observation of local field 0.
                updateLiveDataRegistration(0, stateStepCount);
                java.lang.Integer stepCountValue = null;
                if (stateStepCount != null) {
                    stepCountValue = (java.lang.Integer) stateStepCount.getValue();
                }
                // A null value leaves the text null; otherwise the integer is shown as its decimal
                // string, e.g. 1200 becomes "1200".
                if (stepCountValue != null) {
                    stepCountToString = stepCountValue.toString();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData stateDistanceLabel = null;
                if (model != null) {
                    // read model.distanceLabel
                    stateDistanceLabel = model.getDistanceLabel();
                }
                // Local field 1 matches onFieldChange case 1 and bit 0x2.
                updateLiveDataRegistration(1, stateDistanceLabel);
                if (stateDistanceLabel != null) {
                    distanceLabelValue = (java.lang.String) stateDistanceLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData stateCausesState = null;
                if (model != null) {
                    // read model.causesState
                    stateCausesState = model.getCausesState();
                }
                // Local field 2 matches bit 0x4.
                updateLiveDataRegistration(2, stateCausesState);
                Resource stateCausesStateValue = null;
                if (stateCausesState != null) {
                    stateCausesStateValue = (Resource) stateCausesState.getValue();
                }
                // A null anywhere in the chain of LiveData, Resource and MarchCauses leaves
                // stateItems null, and that null list is what the adapter receives.
                MarchCauses stateCausesStateValueData = null;
                if (stateCausesStateValue != null) {
                    stateCausesStateValueData = (MarchCauses) stateCausesStateValue.getData();
                }
                if (stateCausesStateValueData != null) {
                    stateItems = stateCausesStateValueData.getCauses();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData stateDonateBackgroundText = null;
                if (model != null) {
                    // read model.badgeMessage
                    stateDonateBackgroundText = model.getBadgeMessage();
                }
                // Local field 4 matches onFieldChange case 4 and bit 0x10.
                updateLiveDataRegistration(4, stateDonateBackgroundText);
                if (stateDonateBackgroundText != null) {
                    donateBackgroundTextValue = (java.lang.String) stateDonateBackgroundText.getValue();
                }
            }
            // 0x1a8 also holds 0x8, so a change to canDonate reruns this block, which
            // decides whether canDonate is read at all.
            if ((dirtyFlags & 0x1a8L) != 0) {
                LiveData stateDonateEnabled = null;
                if (model != null) {
                    // read model.donateEnabled
                    stateDonateEnabled = model.getDonateEnabled();
                }
                // Local field 5 matches bit 0x20.
                updateLiveDataRegistration(5, stateDonateEnabled);
                // safeUnbox turns a missing value into false, so a null donateEnabled counts as
                // disabled.
                donateEnabledValue = ViewDataBinding.safeUnbox(stateDonateEnabled != null ? (java.lang.Boolean) stateDonateEnabled.getValue() : null);
                // 0x400 marks that canDonate has to be read as well
                if (donateEnabledValue) {
                    // canDonate is read and observed only while donateEnabled is true.
                    // 0x400 lives only in this local copy and is never stored back.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData stateCityName = null;
                if (model != null) {
                    // read model.selectedCity
                    stateCityName = model.getSelectedCity();
                }
                // Local field 6 matches bit 0x40.
                updateLiveDataRegistration(6, stateCityName);
                MarchByCityObject.MarchByCity stateCityNameValue = null;
                if (stateCityName != null) {
                    stateCityNameValue = (MarchByCityObject.MarchByCity) stateCityName.getValue();
                }
                // A null city leaves the title text null.
                if (stateCityNameValue != null) {
                    // read model.selectedCity.value.name
                    cityNameValue = stateCityNameValue.getName();
                }
            }
        }

        boolean donateBackgroundValue = false;
        // This bit is set only by the block above, so canDonate is never read in a pass where the
        // 0x1a8 block did not run.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData stateDonateBackground = null;
            if (model != null) {
                // read model.canDonate
                stateDonateBackground = model.getCanDonate();
            }
            // canDonate uses local field 3 and bit 0x8, even though it is read last.
            updateLiveDataRegistration(3, stateDonateBackground);
            donateBackgroundValue = ViewDataBinding.safeUnbox(stateDonateBackground != null ? (java.lang.Boolean) stateDonateBackground.getValue() : null);
        }
        // The button is enabled only when both donateEnabled and canDonate are true; for
        // example, true and null give false.
        boolean actionButtonEnabled = donateBackgroundValue;
        if ((dirtyFlags & 0x1a8L) == 0 || !donateEnabledValue) {
            actionButtonEnabled = false;
        }

        // Each view is written only under the same mask as its read, so views whose fields did not
        // change keep what they show.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // titleText shows the selected city's name.
            TextViewBindingAdapter.setText(this.titleText, cityNameValue);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.summaryView, donateBackgroundTextValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The list, possibly null, is handed to the shared adapter method for the
            // RecyclerView.
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, stateItems);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // orderStatus shows the step count.
            TextViewBindingAdapter.setText(this.orderStatus, stepCountToString);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, distanceLabelValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, since 0x100 is part of every block's
            // mask and brings every field up to date.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order used in executeBindings, from 0 for
        // stepCount to 6 for selectedCity.
        switch (localFieldId) {
            case 0 :
                return onChangeStateStepCount((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStateDistanceLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStateCausesState((MutableLiveData<Resource<MarchCauses>>) object, fieldId);
            case 3 :
                return onChangeStateDonateBackground((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeStateDonateBackgroundText((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStateDonateEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeStateCityName((MutableLiveData<MarchByCityObject.MarchByCity>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only when fieldId is 0, which is the id used when the
     * observed LiveData itself changes; returning true asks the caller for a rebind.
     */
    private boolean onChangeStateStepCount(MutableLiveData<java.lang.Integer> StateStepCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDistanceLabel(MutableLiveData<java.lang.String> StateDistanceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCausesState(MutableLiveData<Resource<MarchCauses>> StateCausesState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDonateBackground(MutableLiveData<java.lang.Boolean> StateDonateBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDonateBackgroundText(MutableLiveData<java.lang.String> StateDonateBackgroundText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDonateEnabled(MutableLiveData<java.lang.Boolean> StateDonateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCityName(MutableLiveData<MarchByCityObject.MarchByCity> StateCityName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The 7 passed to super is the number of local fields, one for each LiveData registered in
     * executeBindings; slot 0 holds the root layout, and the other slots are cast to the types the
     * superclass expects.
     */
    private DonationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (TextView) bindings[3]
                , (ImageView) bindings[8]
                , (View) bindings[13]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[12]
                , (TextView) bindings[11]
                , (ImageView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[16]
                , (View) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
        );
        // initialize views
        this.titleText.setTag(null);
        // Each view that bindings write has its tag cleared.
        this.actionButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.summaryView = (TextView) bindings[4];
        this.summaryView.setTag(null);
        this.recyclerView.setTag(null);
        this.orderStatus.setTag(null);
        this.descriptionText.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 57 is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (57 == variableId) {
            setState((PrideStepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
