/*
 * Declares a loading overlay's progress bar and its container, along with a bindable flag, and
 * leaves setLoading to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout progressContainer;
    /**
     * A boxed Boolean, so it can be null as well as true or false; getLoadingFlag returns it
     * unchanged, and null before any assignment.
     */
    @Bindable
    protected Boolean loadingFlag;

    @Nullable
    public Boolean getLoadingFlag() {
      return loadingFlag;
    }

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, FrameLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
    }

    public abstract void setLoading(@Nullable Boolean loading);
}
