/*
 * Holds three text view references and three bindable strings: label, subtitle and caption. Each
 * getter returns its protected field. A subclass passes the views to the constructor and
 * implements the three setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CopyrightFooterBinding: the views that CopyrightFooterBinding binds, and its variables.
 */
public abstract class FooterBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView yearText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView textView20;

    /**
     * The three string fields start null, so each getter returns null until a subclass assigns a
     * value.
     */
    @Bindable
    protected String label;

    @Nullable
    public String getLabel() {
      return label;
    }

    @Bindable
    protected String subtitle;

    @Nullable
    public String getSubtitle() {
      return subtitle;
    }

    @Bindable
    protected String caption;

    @Nullable
    public String getCaption() {
      return caption;
    }

    /**
     * All three views are TextViews, so a subclass that passes them out of order still compiles
     * but binds the wrong views.
     */
    protected FooterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView yearText,
        android.widget.TextView labelText,
        android.widget.TextView textView20) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yearText = yearText;
        this.labelText = labelText;
        this.textView20 = textView20;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setCaption(@Nullable String caption);
}
