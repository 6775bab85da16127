/*
 * Binding holder for two bindable values, an enabled flag and a title. Each value is written by an
 * abstract setter in a subclass and read back through its getter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleToggleBinding extends ViewDataBinding {

    protected TitleToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEnabled(@Nullable Boolean Enabled);

    /**
     * A boxed Boolean, so getEnabled can return null as well as true or false. Callers must not
     * unbox it blindly.
     */
    @Bindable
    protected Boolean mEnabled;

    @Nullable
    public Boolean getEnabled() {
      return mEnabled;
    }
    public abstract void setTitle(@Nullable String Title);

    @Bindable
    protected String mTitle;

    @Nullable
    public String getTitle() {
      return mTitle;
    }
}
