/*
 * Holds typed references to a standings list layout: a button, a RecyclerView, an empty-state
 * text, an included layout exposed as GuidelinesBinding and a divider. It also holds one bindable
 * ModuleDataViewModel. The views are fixed at construction. The model is stored through the
 * abstract setListState and read back by getListState, which returns null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ModuleDataViewModel;

public abstract class ItemConferenceStandingsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final Guideline listGuideline;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;
    /**
     * Included layout exposed as its own binding; its views are reached through that object's
     * fields or through getRoot().
     */
    @NonNull
    public final GuidelinesBinding emptyState;
    @NonNull
    public final View bottomDivider;
    @Bindable
    protected ModuleDataViewModel mListState;

    @Nullable
    public ModuleDataViewModel getListState() {
      return mListState;
    }

    protected ItemConferenceStandingsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, Guideline listGuideline, RecyclerView itemList, TextView emptyText, GuidelinesBinding emptyState, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.listGuideline = listGuideline;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.emptyState = emptyState;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setListState(@Nullable ModuleDataViewModel viewModel);

}
