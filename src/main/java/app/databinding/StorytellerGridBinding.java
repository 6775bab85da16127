/*
 * Abstract binding base around one non-null story grid view and a nullable bindable
 * StorytellerItemViewModel with a getter. The constructor stores the grid view and forwards the
 * rest to ViewDataBinding. Subclasses implement setViewModel, the declared way to change the view
 * model from outside.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.viewmodel.StorytellerItemViewModel;
import com.torsano.ui.list.StorytellerStoriesGridView;

public abstract class StorytellerGridBinding extends ViewDataBinding {
    @NonNull
    public final StorytellerStoriesGridView gridView;
    @Bindable
    protected StorytellerItemViewModel viewModel;

    @Nullable
    public StorytellerItemViewModel getViewModel() {
      return viewModel;
    }

    protected StorytellerGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StorytellerStoriesGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
    public abstract void setViewModel(@Nullable StorytellerItemViewModel viewModel);
}
