/*
 * Exposes the paginated list view of its layout and a bindable game-mode view model, and leaves
 * the setter for a subclass to implement; the view is fixed at construction, while the model stays
 * null until it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.custom.PaginatedRecyclerView;
import com.daltafen.ui.viewmodel.GameModeViewModel;

public abstract class GameModeListBinding extends ViewDataBinding {

    @NonNull
    public final PaginatedRecyclerView recyclerView;
    @Bindable
    protected GameModeViewModel gameModeViewModel;

    @Nullable
    public GameModeViewModel getGameModeViewModel() {
      return gameModeViewModel;
    }

    /**
     * Stores the list view handed in by the subclass, after the base class has recorded the root
     * view.
     */
    protected GameModeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  PaginatedRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setGameModeViewModel(@Nullable GameModeViewModel GameModeViewModel);
}
