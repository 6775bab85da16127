/*
 * Fills a share card's step count, causes and city labels from a PrideStepsViewModel. setViewModel
 * sets a dirty bit and requests a rebind, and executeBindings then reads three LiveData values,
 * builds labels such as "42 steps", "for …" and "in …", and writes them to three text views. Each
 * LiveData is registered under local ids 0 to 2, so an update reaches onFieldChange, sets the
 * matching bit and schedules a pass that refreshes only that label. The other views are located by
 * id and have no expressions bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.MarchByCityObject;
import app.viewmodel.PrideStepsViewModel;

import com.belravel.nba.warriors.R;

public class UnstoppableCardBinding extends PrideShareBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 causes LiveData, 0x2 step count, 0x4 selected city, 0x8 view model replaced, 0x10
     * full refresh from invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // There are no included layouts. The fourteen slots are the root, three tagged text views
        // at 1 to 3, and ten views found by id at 4 to 13.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.image_unstoppable, 4);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.logoText, 5);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.logoImage, 6);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.txt_title, 7);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.image_steps, 8);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.image_causes, 9);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.image_location, 10);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.divider, 11);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.txt_message, 12);
        UnstoppableCardBinding.sViewsWithIds.put(R.id.image_logo_gsw_blue, 13);
    }

    public UnstoppableCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, UnstoppableCardBinding.sIncludes, UnstoppableCardBinding.sViewsWithIds));
    }

    private UnstoppableCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view, 3, (View)mapBindings[11], (ImageView)mapBindings[9], (ImageView)mapBindings[10],
                (ImageView)mapBindings[13], (ImageView)mapBindings[8], (ImageView)mapBindings[4], (ImageView)mapBindings[6],
                (TextView)mapBindings[5], (TextView)mapBindings[2], (TextView)mapBindings[3], (TextView)mapBindings[12],
                (TextView)mapBindings[1], (TextView)mapBindings[7]);
        // -1 sets every bit, and invalidateAll then narrows it to 0x10, which all three label
        // masks include.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)mapBindings[0];
        // Clears the binding tags on the root and the three bound text views.
        this.mboundView0.setTag((Object)null);
        this.causesText.setTag((Object)null);
        this.cityText.setTag((Object)null);
        this.stepsText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Local id 1 is the step count LiveData. Only fieldId 0 (whole value changed) sets bit 0x2 and
     * requests a rebind.
     */
    private boolean onChangeSteps(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0 is registered with the LiveData from getCausesText, so its updates set bit 0x1
     * and refresh only the causes label.
     */
    private boolean onChangeSubtitle(final MediatorLiveData<String> mediatorLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLocation(final MutableLiveData<MarchByCityObject.MarchByCity> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final PrideStepsViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 0x8 is in all three label masks, so a new view model rebuilds every label and moves
            // the three LiveData registrations to it.
            this.mDirtyFlags |= 0x8L;
        }
        // 57 is the id that setVariable routes here.
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags2;
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            // Clearing the flags under the lock keeps any update that arrives during the pass for
            // the next pass.
            this.mDirtyFlags = 0L;
        }
        final PrideStepsViewModel mViewModel = this.mViewModel;
        String causesLabel = null;
        String stepsLabel = null;
        String cityLabel = null;
        // 0x1F covers every source, and each inner mask is one source bit plus 0x8 and 0x10.
        // Example: a step count update alone leaves flags 0x2, so only the 0x1A branch runs and
        // only stepsText is set.
        if ((mDirtyFlags2 & 0x1FL) != 0x0L) {
            if ((mDirtyFlags2 & 0x19L) != 0x0L) {
                LiveData<String> causesText;
                if (mViewModel != null) {
                    causesText = mViewModel.getCausesText();
                }
                else {
                    causesText = null;
                }
                this.updateLiveDataRegistration(0, causesText);
                String causes;
                if (causesText != null) {
                    causes = causesText.getValue();
                }
                else {
                    causes = null;
                }
                // This is plain string concatenation, so a null view model, LiveData or value
                // gives "for null".
                causesLabel = ("for " + causes);
            }
            if ((mDirtyFlags2 & 0x1AL) != 0x0L) {
                LiveData<Integer> stepCountSnapshot;
                if (mViewModel != null) {
                    stepCountSnapshot = mViewModel.getStepCountSnapshot();
                }
                else {
                    stepCountSnapshot = null;
                }
                this.updateLiveDataRegistration(1, stepCountSnapshot);
                Integer stepCount;
                if (stepCountSnapshot != null) {
                    stepCount = stepCountSnapshot.getValue();
                }
                else {
                    stepCount = null;
                }
                String stepCountText;
                if (stepCount != null) {
                    stepCountText = stepCount.toString();
                }
                else {
                    stepCountText = null;
                }
                // A count of 42 gives "42 steps"; with no count, the text becomes "null steps".
                stepsLabel = (stepCountText + " steps");
            }
            if ((mDirtyFlags2 & 0x1CL) != 0x0L) {
                LiveData<MarchByCityObject.MarchByCity> selectedCity;
                if (mViewModel != null) {
                    selectedCity = mViewModel.getSelectedCity();
                }
                else {
                    selectedCity = null;
                }
                this.updateLiveDataRegistration(2, selectedCity);
                MarchByCityObject.MarchByCity marchByCity;
                if (selectedCity != null) {
                    marchByCity = selectedCity.getValue();
                }
                else {
                    marchByCity = null;
                }
                String name;
                if (marchByCity != null) {
                    name = marchByCity.getName();
                }
                else {
                    name = null;
                }
                // A missing city name falls back to an empty string, giving "in ".
                String cityText = "";
                if (name != null) {
                    cityText = name;
                }
                cityLabel = "in " + cityText;
            }
        }
        // Each label is written only when its own mask matched. Labels not computed in this pass
        // stay null but are never applied, so their views keep their current text.
        if ((mDirtyFlags2 & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.causesText, causesLabel);
        }
        if ((mDirtyFlags2 & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.cityText, cityLabel);
        }
        if ((mDirtyFlags2 & 0x1AL) != 0x0L) {
            TextViewBindingAdapter.setText(this.stepsText, stepsLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's bits count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs the flags. 0x10 alone is enough, because every label
            // mask contains it.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local ids match the updateLiveDataRegistration calls in executeBindings: 0 causes, 1
        // step count, 2 city.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeLocation((MutableLiveData<MarchByCityObject.MarchByCity>)o, n2);
            }
            case 1: {
                return this.onChangeSteps((MutableLiveData<Integer>)o, n2);
            }
            case 0: {
                return this.onChangeSubtitle((MediatorLiveData<String>)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only id 57 is accepted. Any other id returns false without touching the view model.
        boolean b = true;
        if (57 == n) {
            this.setViewModel((PrideStepsViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
}
