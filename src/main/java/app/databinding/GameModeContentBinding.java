/*
 * Holds typed references to an image, a RecyclerView list and two text views inside a
 * ConstraintLayout, all fixed at construction. Both bindable values start null. Each is written
 * through an abstract setter that a subclass implements and read back unchanged through its
 * getter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.viewmodel.GameModeViewModel;
import listener.TermsAndConditionsListener;

/**
 * Binding for a content page with two bindable inputs: the listener that opens its terms and
 * conditions, and a GameModeViewModel.
 */
public abstract class GameModeContentBinding extends ViewDataBinding {

    /**
     * Stays null until setListener runs, so getListener can return null and callers must check
     * before invoking it.
     */
    @Bindable
    protected TermsAndConditionsListener mListener;

    @Nullable
    public TermsAndConditionsListener getListener() {
      return mListener;
    }
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected GameModeViewModel mGameModeViewModel;

    @Nullable
    public GameModeViewModel getGameModeViewModel() {
      return mGameModeViewModel;
    }

    /**
     * titleText and subtitleText share the TextView type, so swapping those two arguments compiles
     * but binds each field to the other view.
     */
    protected GameModeContentBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ConstraintLayout contentLayout, RecyclerView itemList, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setListener(@Nullable TermsAndConditionsListener listener);

    public abstract void setGameModeViewModel(@Nullable GameModeViewModel viewModel);
}
