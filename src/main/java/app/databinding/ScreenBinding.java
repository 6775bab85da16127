/*
 * Abstract base binding for a game-info screen. It holds five included stat-label bindings, five
 * text views and three divider views as public final references set once by the constructor, plus
 * the view model to bind. Subclasses supply setViewModel and the binding logic; this class only
 * stores references and exposes the current model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.GameInfoViewModel;

public abstract class ScreenBinding extends ViewDataBinding {
    @Bindable
    protected GameInfoViewModel mViewModel;

    /**
     * Returns the stored model, which stays null until one is assigned.
     */
    @Nullable
    public GameInfoViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public final StatLabelBinding contentInclude;

    @NonNull
    public final StatLabelBinding headerInclude;

    @NonNull
    public final StatLabelBinding listInclude;

    @NonNull
    public final StatLabelBinding footerInclude;

    @NonNull
    public final StatLabelBinding loaderInclude;

    @NonNull
    public final android.widget.TextView primaryText;

    @NonNull
    public final android.widget.TextView secondaryText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View topDivider;

    @NonNull
    public final android.view.View middleDivider;

    @NonNull
    public final android.view.View bottomDivider;

    /**
     * Each include, text view and divider argument is stored as given, without checks.
     */
    protected ScreenBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            StatLabelBinding contentInclude,
            StatLabelBinding headerInclude,
            StatLabelBinding listInclude,
            StatLabelBinding footerInclude,
            StatLabelBinding loaderInclude,
            TextView primaryText,
            TextView secondaryText,
            TextView subtitleText,
            TextView captionText,
            TextView titleText,
            View topDivider,
            View middleDivider,
            View bottomDivider
    ) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.contentInclude = contentInclude;
        this.headerInclude = headerInclude;
        this.listInclude = listInclude;
        this.footerInclude = footerInclude;
        this.loaderInclude = loaderInclude;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Implementations decide how the new model is stored and when views are rebound.
     */
    public abstract void setViewModel(@Nullable GameInfoViewModel viewModel);
}
