/*
 * Base for a layout that has no view handles of its own and one bindable
 * ArenaMenuFields.ArenaMenuField value; a subclass implements setViewState, and getViewState
 * returns null until it does.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ArenaMenuFields;

public abstract class ViewStateBinding extends ViewDataBinding {

    @Bindable
    protected ArenaMenuFields.ArenaMenuField viewState;

    @Nullable
    public ArenaMenuFields.ArenaMenuField getViewState() {
      return viewState;
    }

    protected ViewStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewState(@Nullable ArenaMenuFields.ArenaMenuField ViewState);
}
