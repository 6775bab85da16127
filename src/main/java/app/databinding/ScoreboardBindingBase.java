/*
 * Holds a layout made of a LinearLayout container, three ConstraintLayout panels, six TextViews
 * and two divider Views, together with a GameModeViewModel. A subclass implements
 * setGameModeViewModel, and getGameModeViewModel returns the stored model or null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.viewmodel.GameModeViewModel;

public abstract class ScoreboardBindingBase extends ViewDataBinding {

    /**
     * Final view references, each assigned once in the constructor; to replace a view you need a
     * new binding.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textA;

    @NonNull
    public final ConstraintLayout panelA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final ConstraintLayout panelB;

    @NonNull
    public final TextView textD;

    @NonNull
    public final ConstraintLayout panelC;

    @NonNull
    public final TextView textE;

    @NonNull
    public final View dividerA;

    @NonNull
    public final TextView textF;

    @NonNull
    public final View dividerB;

    /**
     * Protected so the subclass setter can store it; it is null until a model is stored.
     */
    @Bindable
    protected GameModeViewModel gameModeViewModel;

    @Nullable
    public GameModeViewModel getGameModeViewModel() {
      return gameModeViewModel;
    }

    /**
     * Twelve views are stored positionally after the base arguments. Six are TextViews and three
     * are ConstraintLayouts, so swapping two of the same type still compiles but binds the wrong
     * view.
     */
    protected ScoreboardBindingBase(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    LinearLayout container, @NonNull
    TextView textA, @NonNull
    ConstraintLayout panelA, @NonNull
    TextView textB, @NonNull
    TextView textC, @NonNull
    ConstraintLayout panelB, @NonNull
    TextView textD, @NonNull
    ConstraintLayout panelC, @NonNull
    TextView textE, @NonNull
    View dividerA, @NonNull
    TextView textF, @NonNull
    View dividerB) {
        // The base class is set up with the component, root and observed-field count before any
        // view field is written.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textA = textA;
        this.panelA = panelA;
        this.textB = textB;
        this.textC = textC;
        this.panelB = panelB;
        this.textD = textD;
        this.panelC = panelC;
        this.textE = textE;
        this.dividerA = dividerA;
        this.textF = textF;
        this.dividerB = dividerB;
    }

    /**
     * Implemented by the concrete subclass; the annotation allows null to clear the model.
     */
    public abstract void setGameModeViewModel(@Nullable GameModeViewModel gameModeViewModel);
}
