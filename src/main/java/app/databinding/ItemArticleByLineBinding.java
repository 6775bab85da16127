/*
 * Holds the two text views of a by-line item binding and its bindable GameItemViewModel. The
 * constructor stores both views once, and subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.GameItemViewModel;

public abstract class ItemArticleByLineBinding extends ViewDataBinding {

    @Bindable
    protected GameItemViewModel viewModel;

    /**
     * Returns null until a subclass assigns the protected field.
     */
    @Nullable
    public GameItemViewModel getViewModel() {
      return viewModel;
    }

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    protected ItemArticleByLineBinding(Object bindingComponent, View root, int localFieldCount
        , TextView primaryText, TextView secondaryText
    ) {
        // The base constructor runs first with the number of observed fields the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(@Nullable GameItemViewModel viewModel);

}
