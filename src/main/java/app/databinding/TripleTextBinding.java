/*
 * Base binding for three TextViews tied to one nullable FoodOrderQuoteObject.LineItem. The
 * constructor stores the views, and a concrete subclass implements setViewModel to assign the
 * item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.FoodOrderQuoteObject;

public abstract class TripleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Nothing in this class assigns it, so it is null until a subclass sets it.
     */
    @Bindable
    protected FoodOrderQuoteObject.LineItem viewModel;

    @Nullable
    public FoodOrderQuoteObject.LineItem getViewModel() {
      return viewModel;
    }

    /**
     * All three arguments are TextViews, so firstText, secondText and thirdText are told apart
     * only by position. A reordered call compiles but shows text in the wrong view.
     */
    protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setViewModel(@Nullable FoodOrderQuoteObject.LineItem viewModel);
}
