/*
 * Holds a search layout's three views, an edit text, an image view and the enclosing constraint
 * layout, in final fields set once by the protected constructor. It declares no bindable variables
 * or setters, so it only carries views and binds no data itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SearchViewBinding: the views that SearchViewBinding binds.
 */
public abstract class GswSearchViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText gswSearchEditText;
    @NonNull
    public final android.widget.ImageView gswSearchViewClearButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;

    protected GswSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText gswSearchEditText,
        android.widget.ImageView gswSearchViewClearButton,
        androidx.constraintlayout.widget.ConstraintLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gswSearchEditText = gswSearchEditText;
        this.gswSearchViewClearButton = gswSearchViewClearButton;
        this.searchLayout = searchLayout;
    }
}
