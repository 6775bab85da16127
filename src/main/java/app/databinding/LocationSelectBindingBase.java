/*
 * Holds the five views of a location picker as public final fields assigned once in the
 * constructor: two radio buttons inside a radio group, a city RecyclerView and a SearchView. It
 * exposes the bindable viewModel through getViewModel and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LocationSelectBindingImpl: the views that LocationSelectBindingImpl binds, and its variables.
 */
public abstract class LocationSelectBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton RadioBtnGlobal;
    @NonNull
    public final android.widget.RadioButton radioBtnBayArea;
    @NonNull
    public final android.widget.RadioGroup radioGroupLocation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cityList;
    @NonNull
    public final android.widget.SearchView searchViewCity;

    @Bindable
    protected app.viewmodel.PrideStepsViewModel viewModel;

    @Nullable
    public app.viewmodel.PrideStepsViewModel getViewModel() {
      return viewModel;
    }

    /**
     * The parameter order fixes which mapped view lands in which field, so a subclass must pass
     * them in exactly this order.
     */
    protected LocationSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RadioButton RadioBtnGlobal,
        android.widget.RadioButton radioBtnBayArea,
        android.widget.RadioGroup radioGroupLocation,
        androidx.recyclerview.widget.RecyclerView cityList,
        android.widget.SearchView searchViewCity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RadioBtnGlobal = RadioBtnGlobal;
        this.radioBtnBayArea = radioBtnBayArea;
        this.radioGroupLocation = radioGroupLocation;
        this.cityList = cityList;
        this.searchViewCity = searchViewCity;
    }

    /**
     * Abstract, so a subclass decides how a new view model marks flags and triggers a rebind.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.PrideStepsViewModel viewModel);
}
