/*
 * Pairs a chip group and a title view with one bindable InterestCategoryViewModel; a concrete
 * subclass supplies both views through the constructor and decides, in setFilterData, how the
 * model reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.InterestCategoryViewModel;
import com.daltafen.ui.view.custom.GSWChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {
    @NonNull
    public final GSWChipGroup chipGroup;

    @NonNull
    public final TextView titleText;

    /**
     * Null until setFilterData is called in a subclass that assigns it, so callers of
     * getFilterData must handle null.
     */
    @Bindable
    protected InterestCategoryViewModel filterData;

    @Nullable
    public InterestCategoryViewModel getFilterData() {
      return filterData;
    }

    protected ChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GSWChipGroup chipGroup, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.titleText = titleText;
    }

    public abstract void setFilterData(@Nullable InterestCategoryViewModel filterData);
}
