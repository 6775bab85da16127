/*
 * Holds the text, image, pager and indicator views of a paged header screen, plus an included
 * header binding and a bindable header-module view model. The constructor only copies the views it
 * is given into final fields. setViewModel is abstract, so the subclass decides how the model
 * reaches these views. getViewModel returns the stored field, which is null before any model is
 * set.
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

import app.viewmodel.HeaderModuleViewModel;
import com.daltafen.ui.view.custom.GSWContentViewPager;
import com.viewpagerindicator.UnderlinePageIndicator;

public abstract class PagerScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final GSWContentViewPager pager;
    @NonNull
    public final UnderlinePageIndicator indicator;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final CheckedLabelBinding headerBinding;

    protected PagerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView imageView, ConstraintLayout container, GSWContentViewPager pager, UnderlinePageIndicator indicator, TextView subtitleView, TextView detailView
        , CheckedLabelBinding headerBinding) {
        // Views are matched to fields by position, not by type. titleView, subtitleView and
        // detailView are all TextViews, so swapping two arguments at the call site would still
        // compile and fill the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.container = container;
        this.pager = pager;
        this.indicator = indicator;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.headerBinding = headerBinding;
    }

    public abstract void setViewModel(@Nullable HeaderModuleViewModel ViewModel);

    @Bindable
    protected HeaderModuleViewModel mViewModel;

    @Nullable
    public HeaderModuleViewModel getViewModel() {
      return mViewModel;
    }
}
