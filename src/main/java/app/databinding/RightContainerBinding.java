/*
 * Binds a ChaseEventItemViewModel to a right-hand event panel made of a ticket image, three texts
 * and a divider whose visibility follows whether the event has started. With no observables,
 * changes arrive only through setViewModel (bit 0x1) or invalidateAll (bit 0x2). executeBindings
 * reads the view model's event object, start flag and formatted time, and then the event object's
 * subtitle, ticket image and title. It applies them all together under mask 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding2.GSWBindingAdapters;
import com.belravel.nba.warriors.R;

public class RightContainerBinding extends RightContainerBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rightContainer and halfCircleBottom have no expressions. They are mapped by id to slots
        // 6 and 7 and passed to the base class.
        sViewsWithIds.put(R.id.rightContainer, 6);
        sViewsWithIds.put(R.id.halfCircleBottom, 7);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View dividerView;

    public RightContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RightContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives 0 observable slots, and bindings[5], the divider, is kept
        // here as a private field instead.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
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
        // Only id 53 is accepted; other ids return false.
        if (53 == variableId) {
            setViewModel((app.viewmodel.ChaseEventItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.ChaseEventItemViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidViewModelFormattedTime = null;
        java.lang.String androidViewModelEventObjectSubtitle = null;
        app.model.ChaseEventObject androidViewModelEventObject = null;
        int androidViewModelHasStartedViewBygoneViewVISIBLE = 0;
        java.lang.String androidViewModelEventObjectTicketImage = null;
        java.lang.String androidViewModelEventObjectTitle = null;
        boolean androidViewModelHasStarted1 = false;
        app.viewmodel.ChaseEventItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {




                // A null view model leaves the event object and the time null, and the started
                // flag false.
                if (viewModel != null) {
                    // read viewModel.eventObject
                    androidViewModelEventObject = viewModel.getEventObject();
                    // read viewModel.hasStarted
                    androidViewModelHasStarted1 = viewModel.hasStarted();
                    // read viewModel.formattedTime
                    androidViewModelFormattedTime = viewModel.getFormattedTime();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidViewModelHasStarted1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A null event object leaves subtitle, ticket image and title null, and null is
                // still passed to each setter.
                if (androidViewModelEventObject != null) {
                    // read viewModel.eventObject.subtitle
                    androidViewModelEventObjectSubtitle = androidViewModelEventObject.getSubtitle();
                    // read viewModel.eventObject.ticketImage
                    androidViewModelEventObjectTicketImage = androidViewModelEventObject.getTicketImage();
                    // read viewModel.eventObject.title
                    androidViewModelEventObjectTitle = androidViewModelEventObject.getTitle();
                }


                // read viewModel.hasStarted ? VISIBLE : GONE
                androidViewModelHasStartedViewBygoneViewVISIBLE = (androidViewModelHasStarted1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: hasStarted true makes the divider VISIBLE (0); false makes it GONE (8), which
        // also frees the divider's layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            GSWBindingAdapters.loadImage(this.icon, androidViewModelEventObjectTicketImage, null, false, null, 0f);
            this.dividerView.setVisibility(androidViewModelHasStartedViewBygoneViewVISIBLE);
            // The mapping crosses over: titleText shows formattedTime, valueText shows the event
            // subtitle, and captionText shows the event title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidViewModelFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, androidViewModelEventObjectSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, androidViewModelEventObjectTitle);
        }
    }
}
