/*
 * Abstract binding whose layout holds a single StorytellerClipsRowView, with a bindable
 * StorytellerItemViewModel read through getViewModel and set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.viewmodel.StorytellerItemViewModel;
import com.torsano.ui.list.StorytellerClipsRowView;

public abstract class StorytellerClipsBinding extends ViewDataBinding {
    @NonNull
    public final StorytellerClipsRowView clipsRow;

    @Bindable
    protected StorytellerItemViewModel viewModel;

    @Nullable
    public StorytellerItemViewModel getViewModel() {
      return viewModel;
    }

    /**
     * _localFieldCount is the observable slot count passed to ViewDataBinding.
     */
    protected StorytellerClipsBinding(Object _bindingComponent, View _root, int _localFieldCount, StorytellerClipsRowView clipsRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipsRow = clipsRow;
    }

    /**
     * Abstract; until a subclass stores a model, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable StorytellerItemViewModel storytellerItemViewModel);
}
