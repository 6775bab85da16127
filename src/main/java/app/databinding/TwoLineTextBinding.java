/*
 * Abstract binding base holding two TextViews and a bindable ArticleContent.ByLine model; it
 * declares a getter for the model but no setter.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ArticleContent;

public abstract class TwoLineTextBinding extends ViewDataBinding {
    @Bindable
     protected ArticleContent.ByLine mModel;

    @Nullable
    public ArticleContent.ByLine getModel() {
      return mModel;
    }
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    /**
     * The two TextViews are fixed in final fields once the subclass passes them in.
     */
    protected TwoLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
