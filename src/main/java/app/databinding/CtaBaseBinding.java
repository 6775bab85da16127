package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the call-to-action footer; CtaLoaderBinding binds them through
 * ActionFooterBinding, which ParkingMapFragment names.
 */
public abstract class CtaBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.Space ctaBottomMargin;
    @NonNull
    public final android.widget.Space ctaTopMargin;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.view.View topBar;
    @NonNull
    public final android.widget.Button actionButton;

    @Bindable
    protected app.ui.inject.CtaViewModel mFooterItem;

    @Nullable
    public app.ui.inject.CtaViewModel getFooterItem() {
      return mFooterItem;
    }

    @Bindable
    protected app.viewmodel.ParkingGarageViewModel2 mFooterViewModel;

    @Nullable
    public app.viewmodel.ParkingGarageViewModel2 getFooterViewModel() {
      return mFooterViewModel;
    }

    protected CtaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View divider,
        android.widget.Space ctaBottomMargin,
        android.widget.Space ctaTopMargin,
        android.widget.TextView label,
        android.view.View topBar,
        android.widget.Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ctaBottomMargin = ctaBottomMargin;
        this.ctaTopMargin = ctaTopMargin;
        this.label = label;
        this.topBar = topBar;
        this.actionButton = actionButton;
    }

    public abstract void setFooterItem(@Nullable app.ui.inject.CtaViewModel mFooterItem);

    public abstract void setFooterViewModel(@Nullable app.viewmodel.ParkingGarageViewModel2 mFooterViewModel);
}
