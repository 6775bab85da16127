/*
 * Declares three text views together with a bindable ParkingPassViewModel held in viewState.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.ParkingPassViewModel;

public abstract class ThreeLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    /**
     * getViewState returns this as last assigned, and null before any assignment.
     */
    @Bindable
    protected ParkingPassViewModel viewState;

    @Nullable
    public ParkingPassViewModel getViewState() {
      return viewState;
    }

    protected ThreeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
