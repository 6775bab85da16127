/*
 * Declares the views and two bindable variables of a layout with an icon, an action button, a
 * progress bar and two text views, and leaves both variable setters to a subclass. The constructor
 * stores the view references once in final fields. The item and view model are kept in protected
 * fields that the getters return as they stand, and they are null until a setter stores a value.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.ButtonModel;
import app.viewmodel.CreateAccountViewModel;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    protected ButtonModel mItem;

    @Nullable
    public ButtonModel getItem() {
      return mItem;
    }
    @Bindable
    protected CreateAccountViewModel mViewModel;

    @Nullable
    public CreateAccountViewModel getViewModel() {
      return mViewModel;
    }

    protected ProgressButtonBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.ProgressBar progressBar
        , android.widget.TextView messageText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
    }
    /**
     * Abstract, so each concrete binding decides how storing the item affects its pending
     * bindings.
     */
    public abstract void setItem(@Nullable ButtonModel Item);

    public abstract void setViewModel(@Nullable CreateAccountViewModel ViewModel);

}
