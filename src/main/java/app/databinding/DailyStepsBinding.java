/*
 * Connects a step-tracking view model to a summary screen, where five LiveData values fill a
 * title, a list and three text views. Change notifications reach the binding through
 * onFieldChange, which only sets bits in pendingFlags. setViewModel and invalidateAll set their
 * own bits and request a rebind. executeBindings then copies and clears the flags under the
 * instance lock, re-reads only the LiveData its bits select, re-registers observers for them, and
 * writes the values to the matching views. A change flagged while views are being written sets
 * fresh bits, so it is picked up on the next pass and not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GSWBindingAdapters;
import app.model.MarchByCityObject;
import app.model.MarchCauses;
import app.viewmodel.PrideStepsViewModel;

import java.util.List;

public class DailyStepsBinding extends OrderSummaryBinding {

    /**
     * Null because this layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps the ids of views that have no bound expression to slots 6–20 of the 21-slot array.
     * Slots 0–5 are left for the six views that the constructor clears with setTag(null).
     */
    @Nullable
    private static final SparseIntArray vids = new SparseIntArray();

    /**
     * Slot 0 is the root scroll view, which the super call takes no argument for, so this class
     * keeps it in its own field.
     */
    @NonNull
    private final NestedScrollView scrollView;

    // Each bit marks one observed LiveData (0x1..0x10) or the view model (0x20) as changed; 0x40 forces a full rebind.
    private long pendingFlags;

    /**
     * mapBindings finds the views and fills a 21-entry array. The private constructor then hands
     * out the slots by index.
     */
    public DailyStepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, vids));
    }

    private DailyStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields and matches the five cases in
        // onFieldChange. The casts fix which slot feeds which parent field, so if a view moves to
        // another slot, its index here must change with it.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[13], (Button) bindings[19], (Button) bindings[20], (TextView) bindings[4], (ImageView) bindings[7], (View) bindings[8], (View) bindings[16], (ImageView) bindings[15], (ImageView) bindings[17], (ConstraintLayout) bindings[10], (TextView) bindings[18], (RecyclerView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[6], (ImageView) bindings[9], (TextView) bindings[14], (TextView) bindings[5]);
        // This value is replaced by invalidateAll at the end of the constructor, so the first
        // executeBindings sees only bit 64 and binds everything.
        this.pendingFlags = -1L;

        // The tag that mapBindings used to find each bound view is no longer needed once the view
        // is held in a field.
        this.titleText.setTag(null);

        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.itemList.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.actionText.setTag(null);

        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Runs last so that every view field is assigned before any rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 64 instead of OR-ing it in, because bit 64 on its own matches every mask in
            // executeBindings and makes the other bits redundant.
            this.pendingFlags = 64;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0 is
        // the distance label, 1 the causes, 2 the badge message, 3 the step count and 4 the
        // selected city. The unchecked casts depend on that pairing, and any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onDistanceLabelChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onCausesListChanged((MutableLiveData<List<MarchCauses.Cause>>) object, fieldId);
            case 2:
                return onBadgeMessageChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onStepCountSnapshotChanged((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onSelectedCityChanged((MutableLiveData<MarchByCityObject.MarchByCity>) object, fieldId);
        }

        return false;
    }

    /**
     * LiveData notifications arrive with fieldId 0. Returning true lets the base class schedule a
     * rebind, and bit 1 selects only the distance-label section (mask 97). Any other fieldId
     * returns false and nothing is scheduled.
     */
    private boolean onDistanceLabelChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }

            return true;
        }

        return false;
    }

    /**
     * Same pattern with bit 2, which mask 98 turns into a list refresh.
     */
    private boolean onCausesListChanged(MutableLiveData<List<MarchCauses.Cause>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }

            return true;
        }

        return false;
    }

    /**
     * Same pattern with bit 4, picked up by mask 100.
     */
    private boolean onBadgeMessageChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }

            return true;
        }

        return false;
    }

    /**
     * Same pattern with bit 8, picked up by mask 104.
     */
    private boolean onStepCountSnapshotChanged(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }

            return true;
        }

        return false;
    }

    /**
     * Same pattern with bit 16, picked up by mask 112.
     */
    private boolean onSelectedCityChanged(MutableLiveData<MarchByCityObject.MarchByCity> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 16;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;

        // Accepts only the view-model variable id. A null value is accepted and clears the model,
        // while any other id returns false to tell the caller the variable was not handled.
        if (57 == variableId) {
            handled = true;
            setViewModel((PrideStepsViewModel) value);
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable PrideStepsViewModel pViewModel) {
        this.viewModel = pViewModel;
        synchronized (this) {
            // Bit 32 is part of every section mask, so a new view model makes all five LiveData be
            // re-read and moves each observer to the new model's instances.
            this.pendingFlags |= 32;
        }

        // Notifies listeners on this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so a flag set during the view
        // updates below survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        PrideStepsViewModel viewModel = this.viewModel;
        String distanceLabel = null;
        List<MarchCauses.Cause> causesList = null;
        String badgeMessage = null;
        String stepsText = null;
        String cityName = null;

        // 127 covers all seven bits, so this block is skipped only when dirtyFlags is 0.
        if ((dirtyFlags & 127) != 0) {
            // 97 = 64|32|1, meaning a full rebind, a new view model or a distance-label change.
            // For example, a lone distance-label notification leaves dirtyFlags at 1, so only this
            // block and the totalText write below run.
            if ((dirtyFlags & 97) != 0) {
                MutableLiveData<String> distanceLabelData = null;

                if (viewModel != null) {
                    distanceLabelData = viewModel.getDistanceLabel();
                }

                // Runs even when the LiveData is null. Passing null drops the observer from the
                // previous model's LiveData, so that model no longer triggers rebinds.
                updateLiveDataRegistration(0, distanceLabelData);

                if (distanceLabelData != null) {
                    distanceLabel = distanceLabelData.getValue();
                }
            }

            // 98 = 64|32|2.
            if ((dirtyFlags & 98) != 0) {
                MutableLiveData<List<MarchCauses.Cause>> causes = null;

                if (viewModel != null) {
                    causes = viewModel.getCausesList();
                }

                updateLiveDataRegistration(1, causes);

                if (causes != null) {
                    causesList = causes.getValue();
                }
            }

            // 100 = 64|32|4.
            if ((dirtyFlags & 100) != 0) {
                MutableLiveData<String> message = null;

                if (viewModel != null) {
                    message = viewModel.getBadgeMessage();
                }

                updateLiveDataRegistration(2, message);

                if (message != null) {
                    badgeMessage = message.getValue();
                }
            }

            // 104 = 64|32|8.
            if ((dirtyFlags & 104) != 0) {
                MutableLiveData<Integer> stepCountSnapshot = null;

                if (viewModel != null) {
                    stepCountSnapshot = viewModel.getStepCountSnapshot();
                }

                updateLiveDataRegistration(3, stepCountSnapshot);

                Integer stepCount = null;

                if (stepCountSnapshot != null) {
                    stepCount = stepCountSnapshot.getValue();
                }

                String stepCountText = null;

                if (stepCount != null) {
                    stepCountText = stepCount.toString();
                }

                // Java string concatenation turns a count of 1200 into "1200 steps", and a null
                // count into "null steps".
                stepsText = stepCountText + " steps";
            }

            // 112 = 64|32|16. A null view model, a null LiveData value or a null city all leave
            // cityName null.
            if ((dirtyFlags & 112) != 0) {
                MutableLiveData<MarchByCityObject.MarchByCity> selectedCity = null;

                if (viewModel != null) {
                    selectedCity = viewModel.getSelectedCity();
                }

                updateLiveDataRegistration(4, selectedCity);

                MarchByCityObject.MarchByCity city = null;

                if (selectedCity != null) {
                    city = selectedCity.getValue();
                }

                if (city != null) {
                    cityName = city.getName();
                }
            }
        }

        // Each view is written under the same mask as its read above, so a view is written only
        // when its source was re-read. Otherwise the local would still be null and would blank the
        // view.
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cityName);
        }

        if ((dirtyFlags & 98) != 0) {
            // The list receives null when there is no view model or when the LiveData holds no
            // value.
            GSWBindingAdapters.setRecyclerViewData(this.itemList, causesList);
        }

        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.priceText, stepsText);
        }

        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.totalText, distanceLabel);
        }

        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.actionText, badgeMessage);
        }
    }

    static {
        // Each id here is a view with no bound expression. mapBindings puts it in the given slot
        // so that the super call can cast it into its parent field.
        vids.put(R.id.title, 6);
        vids.put(com.belravel.nba.warriors.R.id.closeButton, 7);
        vids.put(com.belravel.nba.warriors.R.id.divider, 8);
        vids.put(com.belravel.nba.warriors.R.id.top_part, 9);
        vids.put(com.belravel.nba.warriors.R.id.middle_part, 10);
        vids.put(com.belravel.nba.warriors.R.id.thanks_text, 11);
        vids.put(com.belravel.nba.warriors.R.id.thanks_subtext, 12);
        vids.put(com.belravel.nba.warriors.R.id.bottom_part, 13);
        vids.put(com.belravel.nba.warriors.R.id.txtDate, 14);
        vids.put(com.belravel.nba.warriors.R.id.flagIcon, 15);
        vids.put(com.belravel.nba.warriors.R.id.divider2, 16);
        vids.put(com.belravel.nba.warriors.R.id.locationIcon, 17);
        vids.put(com.belravel.nba.warriors.R.id.placeFlavorText, 18);
        vids.put(com.belravel.nba.warriors.R.id.buttonNotNow, 19);
        vids.put(com.belravel.nba.warriors.R.id.buttonShare, 20);
    }
}
