/*
 * Declares only the two variables of a header layout, header and item, and holds no views, so the
 * constructor just forwards to ViewDataBinding. Subclasses implement setHeader and setItem to
 * store each value and rebind, and each getter returns what was last stored, which is null before
 * that.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.FragmentNavigationViewModel;
import com.daltafen.ui.view.GSWActivity;

/** The base class of the GswHeaderBinding layouts: the variables that its layout binds. */
public abstract class GswHeaderBinding extends ViewDataBinding {

    @Bindable
    protected GSWActivity.HeaderData header;

    @Nullable
    public GSWActivity.HeaderData getHeader() {
      return header;
    }

    @Bindable
    protected FragmentNavigationViewModel item;

    @Nullable
    public FragmentNavigationViewModel getItem() {
      return item;
    }

    protected GswHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHeader(@Nullable GSWActivity.HeaderData header);

    public abstract void setItem(@Nullable FragmentNavigationViewModel item);
}
