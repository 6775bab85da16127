/*
 * Binds a row to a ScreenViewModel: executeBindings reads the model's view object and writes its
 * name to label and its formatted steps to text. setActionData sets bit 0x1, notifies BR id 53 and
 * requests a rebind, while invalidateAll sets bit 0x2. Either bit makes executeBindings read both
 * strings again. Nothing is observed, so a change inside the model shows only after setActionData
 * or invalidateAll is called again. The button, container and icon views are mapped but never
 * written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.MarchByCityObject;
import app.viewmodel.ScreenViewModel;

/**
 * Binds item_row_march_by_city, a city of the march: the label shows the city's name and the text
 * its steps. The button's click is set by ButtonViewHolder.
 */
public class ActionRowBindingImpl extends ActionRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root FrameLayout is at 0, and the five others go to the base in its own
        // order (button 5, label 3, container 1, icon 2, text 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the one id this binding takes; any other id returns false, so the caller knows the
        // variable was not set. A value of another type throws on the cast.
        if (53 == variableId) {
            setActionData((ScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionData(@Nullable ScreenViewModel ActionData) {
        this.actionData = ActionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification goes out before the rebind is requested; the texts change only when
        // executeBindings runs.
        notifyPropertyChanged(53);
        super.requestRebind();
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
            // Reading and clearing under the lock keeps a bit set during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        ScreenViewModel actionData = this.actionData;
        MarchByCityObject.MarchByCity actionDataView = null;
        java.lang.String actionDataViewName = null;
        java.lang.String actionDataViewFormattedSteps = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model or a null view leaves both strings null, which clears both texts.
                // Example: setActionData(null) sets 0x1, the 0x3 mask matches, and label and text
                // are set to null.
                if (actionData != null) {
                    // read actionData.view
                    actionDataView = actionData.getView();
                }
                if (actionDataView != null) {
                    // read actionData.view.name
                    actionDataViewName = actionDataView.getName();
                    // read actionData.view.formattedSteps
                    actionDataViewFormattedSteps = actionDataView.getFormattedSteps();
                }
        }
        // This uses the same mask as the read step, so both texts are written on every pass, even
        // if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, actionDataViewName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, actionDataViewFormattedSteps);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionData
        flag 1 (0x2L): null
    flag mapping end*/
}
