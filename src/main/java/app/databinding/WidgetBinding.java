/*
 * Base binding holding a single WidgetView, stored once in the constructor after ViewDataBinding
 * is initialised; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WidgetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.melmetix.engagementsdk.widget.view.WidgetView widgetView;

    protected WidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melmetix.engagementsdk.widget.view.WidgetView widgetView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetView = widgetView;
    }
}
