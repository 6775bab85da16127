/*
 * Abstract base for a row holding a root ConstraintLayout and one TextView, with a bindable
 * LineViewModel that subclasses apply through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import app.viewmodel.LineViewModel;

public abstract class VisitorInfoRowBinding extends androidx.databinding.ViewDataBinding {


    // views

    @NonNull
    public final ConstraintLayout root;

    @Bindable
    protected LineViewModel viewModel;

    @Nullable
    public LineViewModel getViewModel() {
      return viewModel;
    }

    @NonNull
    public final TextView textView;


    protected VisitorInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.textView = textView;
    }


    /**
     * Each subclass decides how a new view model is stored and which views it updates.
     */
    public abstract void setViewModel(@Nullable LineViewModel ViewModel);

}
