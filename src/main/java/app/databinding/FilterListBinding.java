/*
 * Base binding for a list filtered by a RadioGroup, with a RecyclerView and a divider view. The
 * constructor stores the three views in final fields, and a subclass implements the single
 * abstract setter that supplies the PlayByPlayListViewModel getState returns.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PlayByPlayListViewModel;

/**
 * Base binding for a list with a radio-group filter and a divider. Its only variable is mState, of
 * type PlayByPlayListViewModel.
 */
public abstract class FilterListBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup filterGroup;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final View divider;
    /**
     * getState returns this field as is, so it reads null until a subclass assigns it.
     */
    @Bindable
    protected PlayByPlayListViewModel mState;

    @Nullable
    public PlayByPlayListViewModel getState() {
      return mState;
    }

    /**
     * The three views are stored once, after ViewDataBinding receives the component, root and
     * local field count.
     */
    protected FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup filterGroup, RecyclerView list, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterGroup = filterGroup;
        this.list = list;
        this.divider = divider;
    }

    /**
     * Though getState reads mState, the setter declared here is named setViewModel, and its
     * parameter is named state.
     */
    public abstract void setViewModel(@Nullable PlayByPlayListViewModel state);
}
