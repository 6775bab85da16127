/*
 * Exposes a box-score layout: a RadioGroup with left and right RadioButtons, three RecyclerViews,
 * a text view, a table view and a ConstraintLayout container. Two bindable slots, a
 * GameModeViewModel and a BoxScoreViewModel, are assigned through separate abstract setters. Each
 * getter returns only its own slot, or null if that slot has not been set.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BoxScoreViewModel;
import com.daltafen.ui.viewmodel.GameModeViewModel;

public abstract class FragmentGameModeBoxScoreSecondBinding extends ViewDataBinding {

    @Bindable
    protected GameModeViewModel gameModeViewModel;

    @Nullable
    public GameModeViewModel getGameModeViewModel() {
      return gameModeViewModel;
    }
    @Bindable
    protected BoxScoreViewModel gameModeData;

    @Nullable
    public BoxScoreViewModel getGameModeData() {
      return gameModeData;
    }

    @NonNull
    public final RadioButton leftRadio;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RadioButton rightRadio;
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final RecyclerView rightList;
    @NonNull
    public final RecyclerView benchList;
    @NonNull
    public final RadioGroup teamToggle;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View tableView;

    /**
     * The parent constructor takes the binding component, root and local field count; the nine
     * views are then stored in final fields in parameter order.
     */
    protected FragmentGameModeBoxScoreSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton leftRadio, ConstraintLayout container, RadioButton rightRadio, RecyclerView leftList,
            RecyclerView rightList, RecyclerView benchList, RadioGroup teamToggle, TextView emptyText, View tableView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftRadio = leftRadio;
        this.container = container;
        this.rightRadio = rightRadio;
        this.leftList = leftList;
        this.rightList = rightList;
        this.benchList = benchList;
        this.teamToggle = teamToggle;
        this.emptyText = emptyText;
        this.tableView = tableView;
    }

    /**
     * Both setters are abstract, so a concrete subclass decides how a new value is stored and when
     * the views are rebound.
     */
    public abstract void setGameModeViewModel(@Nullable GameModeViewModel viewModel);

    public abstract void setGameModeData(@Nullable BoxScoreViewModel data);
}
