/*
 * Binds a steps screen to a PrideStepsViewModel. The step count LiveData fills a text view and,
 * together with the stepCounterActive LiveData, decides whether the next button is visible. The
 * constructor finds eleven views (four by binding tag and seven by id through viewIdMap), wires
 * two ClickHandlers and requests a full pass. LiveData changes and setViewModel set bits in
 * dirtyFlags. executeBindings takes and clears those bits, reads and registers the LiveData it
 * needs, and applies text, visibility and, on a full pass, the click listeners. Clicks come back
 * through onClick, which calls into the current view model.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.nba.warriors.R;

import app.viewmodel.PrideStepsViewModel;

public class ProgressStepsBinding extends BaseProgressStepsBinding implements ClickHandler.Listener {

    /**
     * Maps view ids to binding indices 4 to 10, filled in the static block; indices 0 to 3 are
     * found by binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    private final NestedScrollView scrollView;

    @Nullable
    private final View.OnClickListener previousClickListener;

    @Nullable
    private final View.OnClickListener nextClickListener;
    /**
     * Bits: 0x1 is the step count slot, 0x2 the counter-active slot, 0x4 a new view model and 0x8
     * a full rebind. 0x10 to 0x80 are set only on the local copy inside executeBindings. Guarded
     * by this.
     */
    private long dirtyFlags = -1;

    public ProgressStepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven bound views: the root at 0, three tagged views at 1 to 3, and seven id-mapped
        // views at 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private ProgressStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData slots. The super constructor
        // receives the views from indices 1 to 10 in its own parameter order.
        super(bindingComponent, root, 2, (View) bindings[9], (ImageView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (LottieAnimationView) bindings[6], (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[5]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Only the root and the views found by tag have their tags cleared.
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.stepCountText.setTag(null);
        setRootTag(root);
        // Source id 1 goes on the previous button and toggles the counter; id 2 goes on the next
        // button and calls donate (see onClick).
        this.previousClickListener = new ClickHandler(this, 1);
        this.nextClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is tested by the listener block and also lies inside the 0xf and 0xd masks, so
            // one pass redoes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is stepCount and slot 1 is stepCounterActive, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onLiveIntegerChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return this.onLiveBooleanChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveBooleanChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Only fieldId 0 counts. Bit 2 makes executeBindings re-read the active flag and the
        // button visibility, but not the step text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveIntegerChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        // Bit 1 refreshes both the step text and, through the 0xf mask, the next button's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PrideStepsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both the 0xd and the 0xf masks, so a new view model re-reads and
            // re-registers both LiveData.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the id that setViewModel notifies; any other id returns false.
        if (57 == variableId) {
            setViewModel((PrideStepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock used by hasPendingBindings and the slot handlers,
            // so changes arriving mid-pass set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrideStepsViewModel viewModel = this.viewModel;
        // Any of the four outside bits means the view model side must be re-read.
        long viewModelDirtyFlags = dirtyFlags & 0xfL;
        boolean nextButtonShown = true;
        int nextButtonVisibility = View.VISIBLE;
        MutableLiveData<Integer> viewModelStepCount;
        Integer stepCountValue;
        boolean stepCounterInactive;
        String stepCountText;

        if (viewModelDirtyFlags != 0) {
            // Only bits 1, 4 and 8 touch the step count. A pure counter-active change (0x2) skips
            // this block and leaves stepCountText null, which is never applied because the text is
            // set only under 0xd.
            if ((dirtyFlags & 0xdL) != 0) {

                    // viewModel.stepCount
                    if (viewModel != null) {
                        viewModelStepCount = viewModel.getStepCount();
                    }
                    else {
                        viewModelStepCount = null;
                    }

                    updateLiveDataRegistration(0, viewModelStepCount);

                    if (viewModelStepCount != null) {
                        stepCountValue = viewModelStepCount.getValue();
                    }
                    else {
                        stepCountValue = null;
                    }
                    // A null count gives null text; a count of 3 gives the text 3.
                    if (stepCountValue != null) {
                        stepCountText = stepCountValue.toString();
                    }
                    else {
                        stepCountText = null;
                    }
            }
            else {
                viewModelStepCount = null;
                stepCountValue = null;
                stepCountText = null;
            }

            // viewModel.stepCounterActive
            MutableLiveData<Boolean> viewModelStepCounterActive;
            // stepCounterActive is read on every pass that has any 0xf bit, because the next
            // button's visibility depends on it whichever bit changed.
            if (viewModel != null) {
                viewModelStepCounterActive = viewModel.getStepCounterActive();
            }
            else {
                viewModelStepCounterActive = null;
            }

            updateLiveDataRegistration(1, viewModelStepCounterActive);

            // A null view model or null value unboxes to false, so the counter counts as inactive.
            stepCounterInactive = !ViewDataBinding.safeUnbox(viewModelStepCounterActive != null ? viewModelStepCounterActive.getValue() : null);
            // Records on the local copy whether the counter is inactive (0x80) or active (0x40);
            // only 0x80 is tested below.
            if (viewModelDirtyFlags != 0) {

                    if (stepCounterInactive) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
            }
        }
        else {
            stepCounterInactive = false;
            stepCountText = null;
            viewModelStepCount = null;
            stepCountValue = null;
        }

        // When the counter is inactive, the step count is fetched and registered again here, so
        // the button check sees it even on a pass where the 0xd block was skipped. A count of
        // zero, a negative count or a null value hides the button.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelStepCount = viewModel.getStepCount();
            }
            updateLiveDataRegistration(0, viewModelStepCount);
            if (ViewDataBinding.safeUnbox(viewModelStepCount != null ? viewModelStepCount.getValue() : stepCountValue) <= 0) {
                nextButtonShown = false;
            }
        }
        else {
            // Without 0x80 the button is marked hidden; the result reaches the view only under the
            // 0xf mask.
            nextButtonShown = false;
        }

        // For example, an inactive counter with 3 steps keeps nextButtonShown true and the button
        // VISIBLE. With 0 steps, or with the counter active, the button becomes INVISIBLE, which
        // still keeps its space in the layout.
        long visibilityDirtyFlags = dirtyFlags & 0xfL;
        if (visibilityDirtyFlags != 0) {
            // the next button is only shown while the counter is inactive and at least one step was counted
            if (!stepCounterInactive) {
                nextButtonShown = false;
            }
            if (visibilityDirtyFlags != 0) {
                dirtyFlags |= nextButtonShown ? 0x20L : 0x10L;
            }
            if (!nextButtonShown) {
                nextButtonVisibility = View.INVISIBLE;
            }
        }

        // Click listeners are attached only on a full pass (0x8). They read this.viewModel at
        // click time, so a later view model needs no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {


            this.nextButton.setOnClickListener(this.nextClickListener);
            this.previousButton.setOnClickListener(this.previousClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.nextButton.setVisibility(nextButtonVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.stepCountText, stepCountText);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PrideStepsViewModel handler = this.viewModel;
        boolean handlerJavaLangObjectNull = false;
        // Source id 1 comes from the previous button's listener; a null view model makes the click
        // do nothing.
        if (sourceId == 1) {
            handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {


                handler.toggleStepCounterActive();
            }
        }
        else if (sourceId == 2) {
            // Source id 2 comes from the next button: re-reads the view model and calls donate if
            // it is present.
            handler = this.viewModel;

            handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {


                handler.donate();
            }
        }
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    static {

        // Indices 4 to 10 sit after the root and the three tagged views, and match the bindings
        // indices cast in the constructor.
        viewIdMap.put(R.id.mainText, 4);
        viewIdMap.put(R.id.subText, 5);
        viewIdMap.put(R.id.prideBackground, 6);
        viewIdMap.put(R.id.logoText, 7);
        viewIdMap.put(R.id.logoImage, 8);
        viewIdMap.put(R.id.divider, 9);
        viewIdMap.put(R.id.stepsFlavorText, 10);
    }
}
