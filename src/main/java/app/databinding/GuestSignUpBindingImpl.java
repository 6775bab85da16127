/*
 * Binds a guest sign-up screen whose only behaviour is a button that calls the fragment's
 * onSignUpComplete when clicked. The fragment is held as a variable and read at click time, and
 * the listener is attached once on the first full rebind.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.daltafen.ui.view.fragment.GuestSignUpFragment;
import com.belravel.nba.warriors.R;

public class GuestSignUpBindingImpl extends GuestSignUpBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray vids;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final Button signUpButton;

    /**
     * Built once with source id 1 and attached to the button only when bit 2 is set.
     */
    @Nullable
    private final View.OnClickListener signUpClickListener;

    // Bit 0x1 marks the fragment as changed; 0x2 forces a full rebind.
    private long pendingFlags;

    public GuestSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, vids));
    }

    private GuestSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are declared, so nothing is observed and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (TextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[2]);
        this.pendingFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.signUpButton = (Button) bindings[1];
        this.signUpButton.setTag(null);

        setRootTag(root);
        this.signUpClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that executeBindings tests.
            this.pendingFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;

        // Accepts only the fragment variable id. Any other id returns false.
        if (21 == variableId) {
            handled = true;
            setFragment((GuestSignUpFragment) value);
        }

        return handled;
    }

    @Override
    public void setFragment(@Nullable GuestSignUpFragment pFragment) {
        // Sets bit 1, but executeBindings never tests it, so no view changes. The rebind still
        // runs, and the new fragment takes effect because onClick reads this field at click time.
        this.fragment = pFragment;
        synchronized (this) {
            this.pendingFlags |= 1;
        }

        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        if ((dirtyFlags & 2) != 0) {
            this.signUpButton.setOnClickListener(this.signUpClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is ignored because there is only one listener. A click made while no fragment
        // is set does nothing.
        GuestSignUpFragment fragment = this.fragment;
        boolean hasFragment = fragment != null;

        if (hasFragment) {
            fragment.onSignUpComplete();
        }
    }

    static {
        includedLayouts = null;

        // Slots 2–4 hold views with no bound expression, which the super call casts into its
        // parent fields.
        vids = new SparseIntArray();
        vids.put(R.id.toolbar_myProfileInterests, 2);
        vids.put(R.id.textView12, 3);
        vids.put(R.id.textViewTellUsAboutYourselfText, 4);
    }
}
