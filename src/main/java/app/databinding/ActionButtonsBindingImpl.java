/*
 * Binds four buttons so that each click calls one method of a ButtonViewModel. The constructor
 * builds four ClickHandler listeners, each carrying this binding and a source id from 1 to 4.
 * executeBindings attaches them only on a full invalidation (bit 0x4), and onClick routes each
 * click by its id. The two setters only store a value and OR in a bit, and they request no rebind.
 * onClick reads the view model field when the click happens, so a model set after binding still
 * gets the clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_update_profile_pic layout: the four buttons call take, choose, delete
 * and cancel on the button view model. Dirty bits: 0x1 button view model, 0x2 button data, 0x4
 * full invalidation.
 */
public class ActionButtonsBindingImpl extends ActionButtonsBinding implements app.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    private long mDirtyFlags = -1L;

    public ActionButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout is at 0, the four buttons at 1 to 4 and the label at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // 1 take, 2 choose, 3 delete, 4 cancel: the cases of onClick.
        mCallback1 = new app.callback.ClickHandler(this, 1);
        mCallback2 = new app.callback.ClickHandler(this, 2);
        mCallback3 = new app.callback.ClickHandler(this, 3);
        mCallback4 = new app.callback.ClickHandler(this, 4);
        // The callbacks are assigned before this call, so the pass it requests has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any pending 0x1 or 0x2 is overwritten; executeBindings tests only 0x4, so no work is
            // dropped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The mapper's BR names hold neither variable; the fragment calls the setters.
        return false;
    }

    @Override
    public void setButtonViewModel(@Nullable app.ui.inject.ButtonViewModel viewModel) {
        this.buttonViewModel = viewModel;
        synchronized(this) {
            // Without requestRebind nothing is scheduled here; the new model takes effect at the
            // next click, because onClick reads the field then.
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    public void setButtonData(@Nullable app.viewmodel.ProfilePictureViewModel data) {
        this.buttonData = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 and 0x2 alone are cleared and change nothing. Example: flags 0x1 give 0x1 & 0x4
        // = 0, so the listeners are not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
            this.thirdButton.setOnClickListener(mCallback3);
            this.fourthButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        app.ui.inject.ButtonViewModel viewModel = buttonViewModel;
        // A click before any model is set, or after it is set to null, is ignored.
        if (viewModel == null) {
            return;
        }
        // An id outside 1 to 4 matches no case and does nothing.
        switch (sourceId) {
            case 1: viewModel.takePhoto(); break;
            case 2: viewModel.choosePhoto(); break;
            case 3: viewModel.deletePhoto(); break;
            case 4: viewModel.cancel(); break;
        }
    }
}
