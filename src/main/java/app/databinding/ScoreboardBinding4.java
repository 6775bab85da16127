package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ScoreboardBinding: the views that ScoreboardBinding binds, and its variables.
 */
public abstract class ScoreboardBinding4 extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout clockView;
    @NonNull
    public final android.widget.TextView lefFls;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout leftLogo;
    @NonNull
    public final android.widget.TextView textB;
    @NonNull
    public final android.widget.TextView leftTol;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout leftTolFLS;
    @NonNull
    public final android.widget.TextView rightFls;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rightLogo;
    @NonNull
    public final android.widget.TextView textE;
    @NonNull
    public final android.view.View rightSeparator;
    @NonNull
    public final android.widget.TextView rightTol;
    @NonNull
    public final android.view.View separator;

    @Bindable
    protected com.daltafen.ui.viewmodel.GameModeViewModel mGameModeViewModel;

    protected ScoreboardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout clockView,
        android.widget.TextView lefFls,
        androidx.constraintlayout.widget.ConstraintLayout leftLogo,
        android.widget.TextView textB,
        android.widget.TextView leftTol,
        androidx.constraintlayout.widget.ConstraintLayout leftTolFLS,
        android.widget.TextView rightFls,
        androidx.constraintlayout.widget.ConstraintLayout rightLogo,
        android.widget.TextView textE,
        android.view.View rightSeparator,
        android.widget.TextView rightTol,
        android.view.View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clockView = clockView;
        this.lefFls = lefFls;
        this.leftLogo = leftLogo;
        this.textB = textB;
        this.leftTol = leftTol;
        this.leftTolFLS = leftTolFLS;
        this.rightFls = rightFls;
        this.rightLogo = rightLogo;
        this.textE = textE;
        this.rightSeparator = rightSeparator;
        this.rightTol = rightTol;
        this.separator = separator;
    }

    public abstract void setGameModeViewModel(@Nullable com.daltafen.ui.viewmodel.GameModeViewModel mGameModeViewModel);
}
