/*
 * Base binding for a list page holding a RecyclerView, an ImageView, an included loading layout
 * and a divider, with an EventCategoriesViewModel kept in the bindable mPageState and read through
 * getPageState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.viewmodel.EventCategoriesViewModel;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected EventCategoriesViewModel mPageState;

    @Nullable
    public EventCategoriesViewModel getPageState() {
      return mPageState;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * Held as a LoadingBinding, so the included layout's own views and variables are reached
     * through this object.
     */
    @NonNull
    public final app.databinding.LoadingBinding loaderInclude;
    @NonNull
    public final android.view.View divider;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView imageView
        , app.databinding.LoadingBinding loaderInclude
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.loaderInclude = loaderInclude;
        this.divider = divider;
    }
    /**
     * Takes the same EventCategoriesViewModel type that mPageState holds; the parameter is
     * annotated to allow null.
     */
    public abstract void setItem(@Nullable app.viewmodel.EventCategoriesViewModel PageState);
}
