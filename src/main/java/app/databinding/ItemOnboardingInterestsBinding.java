/*
 * Links a GSWChipGroup and its TextView label to an ItemPickerViewModel. Callers set the model
 * through setChipModel, which a concrete subclass implements, and read it back with getChipModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ItemPickerViewModel;

import com.daltafen.ui.view.custom.GSWChipGroup;

public abstract class ItemOnboardingInterestsBinding extends ViewDataBinding {

    @NonNull
    public final GSWChipGroup chipGroup;

    @NonNull
    public final TextView textLabel;

    /**
     * Shared by the getter and the subclass setter; it holds null until a model is stored.
     */
    @Bindable
    protected ItemPickerViewModel chipModel;

    @Nullable
    public ItemPickerViewModel getChipModel() {
      return chipModel;
    }

    protected ItemOnboardingInterestsBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    GSWChipGroup chipGroup, @NonNull
    TextView textLabel) {
        // The base constructor runs before the chip group and label are stored, so both are set
        // once construction returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.textLabel = textLabel;
    }

    /**
     * Null is an accepted argument according to the annotation.
     */
    public abstract void setChipModel(@Nullable ItemPickerViewModel chipModel);
}
