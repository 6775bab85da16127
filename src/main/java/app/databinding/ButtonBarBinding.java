/*
 * Holds a three-button bar layout and its bound ItemViewModel. Subclasses pass in the previous,
 * next and close buttons and implement setModel. getModel returns whatever was last stored in
 * mModel, which is null until a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.ItemViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final Button prevButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button closeButton;
    @Bindable
    protected ItemViewModel mModel;

    @Nullable
    public ItemViewModel getModel() {
      return mModel;
    }

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button prevButton, Button nextButton, Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
    }

    /**
     * Abstract, so each layout variant decides how storing the model marks it dirty and schedules
     * a rebind.
     */
    public abstract void setModel(@Nullable ItemViewModel Model);
}
