/*
 * Declares, as a ViewDataBinding base, the views of one layout and its single bindable variable,
 * an ArticleViewModel. The constructor stores each view once in a final field. getViewModel reads
 * mViewModel, and a subclass must supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of RelatedContentBinding: the views that RelatedContentBinding binds, and its variables.
 */
public abstract class RelatedContentBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final FlagLabelBinding panel;
    /**
     * The pager and its underline indicator are only stored side by side here. Nothing in this
     * class connects the indicator to the pager.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager pagerRelatedContent;
    @NonNull
    public final com.viewpagerindicator.UnderlinePageIndicator relatedContentIndicator;
    @NonNull
    public final android.widget.TextView summaryText;

    @Bindable
    protected app.media.ArticleViewModel mViewModel;

    @Nullable
    public app.media.ArticleViewModel getViewModel() {
      return mViewModel;
    }

    protected RelatedContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView dateText,
        FlagLabelBinding panel,
        androidx.viewpager.widget.ViewPager pagerRelatedContent,
        com.viewpagerindicator.UnderlinePageIndicator relatedContentIndicator,
        android.widget.TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.panel = panel;
        this.pagerRelatedContent = pagerRelatedContent;
        this.relatedContentIndicator = relatedContentIndicator;
        this.summaryText = summaryText;
    }

    public abstract void setViewModel(@Nullable app.media.ArticleViewModel mViewModel);
}
