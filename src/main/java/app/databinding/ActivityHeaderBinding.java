/*
 * Abstract binding base for a header layout that holds two bindable variables, a navigation view
 * model and header data. It exposes read access to both and leaves their setters abstract for a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FragmentNavigationViewModel;
import com.daltafen.ui.view.GSWActivity;

public abstract class ActivityHeaderBinding extends ViewDataBinding {
    @Bindable
     protected FragmentNavigationViewModel mItem;

    @Nullable
    public FragmentNavigationViewModel getItem() {
      return mItem;
    }
    @Bindable
     protected GSWActivity.HeaderData mHeader;

    @Nullable
    public GSWActivity.HeaderData getHeader() {
      return mHeader;
    }
    /**
     * Passes the local field count through to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected ActivityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable FragmentNavigationViewModel item);
    public abstract void setHeader(@Nullable GSWActivity.HeaderData header);
}
