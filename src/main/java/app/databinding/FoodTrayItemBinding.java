/*
 * Declares the views and the bindable ParkingPass item of one row binding. A subclass supplies the
 * four views through the constructor and implements setItem, and getItem reads back the protected
 * item field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the layout that ParkingPassViewHolder binds: its views and its item variable.
 */
public abstract class FoodTrayItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView parkingNumberText;
    /**
     * The field starts null, so getItem returns null until a subclass assigns it.
     */
    @Bindable
    protected app.model.ParkingPass item;

    @Nullable
    public app.model.ParkingPass getItem() {
        return item;
    }

    /**
     * dateText, statusText and parkingNumberText share one type, so passing them in a different
     * order still compiles but binds the wrong views.
     */
    protected FoodTrayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.TextView dateText, android.widget.TextView statusText, android.widget.TextView parkingNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dateText = dateText;
        this.statusText = statusText;
        this.parkingNumberText = parkingNumberText;
    }

    public abstract void setItem(@Nullable app.model.ParkingPass item);
}
