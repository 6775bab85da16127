/*
 * Base binding for a content layout with a container and a divider, stored once at construction,
 * plus an HtmlContentNavigation in the bindable mContentData whose setter is left abstract.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.ui.inject.HtmlContentNavigation;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected HtmlContentNavigation mContentData;

    @Nullable
    public HtmlContentNavigation getContentData() {
      return mContentData;
    }
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.view.View divider;

    /**
     * The fields are final, so this is the only place they are set; the binding component, root
     * and slot count go to ViewDataBinding first.
     */
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
    }
    public abstract void setContentData(@Nullable app.ui.inject.HtmlContentNavigation ContentData);
}
