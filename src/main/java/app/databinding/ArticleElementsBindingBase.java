/*
 * Holds the two views of an article elements layout, an included toolbar view and a video
 * recycler, together with the image promotion view model bound to them. Subclasses pass the views
 * in through the constructor and implement setViewModel. getViewModel returns the field as it
 * stands, which is null until a subclass stores a model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ArticleElementsBinding: the views that ArticleElementsBinding binds, and its variables.
 */
public abstract class ArticleElementsBindingBase extends ViewDataBinding {

    @NonNull
    public final android.view.View includeToolbarImagePromotion;
    @NonNull
    public final com.daltafen.ui.view.custom.VideoRecyclerView recyclerArticleElements;

    @Bindable
    protected app.viewmodel.ImagePromotionViewModel mViewModel;

    @Nullable
    public app.viewmodel.ImagePromotionViewModel getViewModel() {
      return mViewModel;
    }

    protected ArticleElementsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View includeToolbarImagePromotion,
        com.daltafen.ui.view.custom.VideoRecyclerView recyclerArticleElements) {
        // The base reserves this many slots for observed fields, one for each field the subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbarImagePromotion = includeToolbarImagePromotion;
        this.recyclerArticleElements = recyclerArticleElements;
    }

    public abstract void setViewModel(@Nullable app.viewmodel.ImagePromotionViewModel mViewModel);
}
