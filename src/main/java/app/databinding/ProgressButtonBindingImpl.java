/*
 * Binds a button and a progress bar to two variables. setVariable routes variable IDs to setItem
 * or setViewModel, and each sets a dirty bit and requests a rebind. A change in the registered
 * LiveData arrives through onFieldChange and sets its own bit. executeBindings takes a snapshot of
 * the bits, clears them, and re-reads the result LiveData only when the view model, its value or a
 * full rebind is dirty; it attaches the click listener only on a full rebind. Clicks come back
 * through the ClickHandler into onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import app.data2.Resource;
import app.ui.inject.ButtonModel;
import app.viewmodel.CreateAccountViewModel;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import kotlin.Unit;

/**
 * Binding of wait_for_passwordless_email_fragment: the action button opens an email app through
 * the item, and the progress bar shows while the view model's createAccountResult is loading.
 * Dirty bits: 0x1 createAccountResult value, 0x2 item, 0x4 viewModel, 0x8 full rebind.
 */
public class ProgressButtonBindingImpl extends ProgressButtonBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 5 are views with no expressions, found by id. Slots 1 and 2 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.messageText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the full-rebind bit
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public ProgressButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 are the tagged button and progress
        // bar, and 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which executeBindings uses for the createAccountResult
        // LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 1 comes back as sourceId in onClick, which ignores it because this is the only
        // callback.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32 selects the item and 57 selects the view model. Any other ID returns false and
        // changes nothing.
        if (32 == variableId) {
            setItem((ButtonModel) variable);
        } else if (57 == variableId) {
            setViewModel((CreateAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ButtonModel Item) {
        // The item is read only when the button is clicked.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CreateAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in the 0xd mask, so a new view model re-registers field 0 and recomputes the
            // progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of local field 0, reported as fieldId 0, marks the result
        // dirty. Any other pair returns false and causes no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateAccountViewModel viewModel = mViewModel;
        MutableLiveData<Resource<Unit>> createAccountResult = null;
        Resource<Unit> createAccountResultValue = null;
        int progressVisibility = View.GONE;

        // 0xd is 0x8 | 0x4 | 0x1 and leaves out the item bit 0x2, so setting only the item skips
        // this block. For example, dirty flags of 0x2 mask to 0.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                createAccountResult = viewModel.getCreateAccountResult();
            }
            // Replaces any earlier registration for field 0. With a null view model nothing is
            // observed and progressVisibility stays GONE.
            updateLiveDataRegistration(0, createAccountResult);
            if (createAccountResult != null) {
                createAccountResultValue = createAccountResult.getValue();
            }
            // A null at any step counts as not loading.
            boolean isLoading = (createAccountResultValue != null ? createAccountResultValue.getStatus() : null) == ResourceState.LOADING;
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        // Attached only on a full rebind, because the callback is final and never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no item set, the click does nothing.
        ButtonModel item = mItem;
        if (item != null) {
            item.openEmailApp();
        }
    }
}
