/*
 * Holds the views of a layout with two TextViews and a divider, plus one bindable
 * ArticleQuoteViewModel. The constructor only stores the views it is given, and a concrete
 * subclass must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ArticleQuoteViewModel;

public abstract class ArticleQuoteBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final View divider;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it, and
     * getViewModel can return null.
     */
    @Bindable
    protected ArticleQuoteViewModel viewModel;

    @Nullable
    public ArticleQuoteViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Passes the binding component, root and local-field count up to ViewDataBinding first, then
     * stores each view argument unchanged in its final field.
     */
    protected ArticleQuoteBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView primaryText, TextView secondaryText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable ArticleQuoteViewModel viewModel);
}
