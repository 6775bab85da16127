/*
 * Fills a last-play row from a PlayByPlayViewModel: the matchup text, the play text, and a label
 * formatted with the play's time. There are no observables, so the row changes only when
 * setPlayByPlayItem stores a new model or invalidateAll marks everything dirty. Either path sets a
 * bit in mDirtyFlags and requests a rebind, and executeBindings rewrites all three texts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlayByPlayViewModel;

import com.belravel.nba.warriors.R;

public class ItemRowPlayByPlayLastPlayBindingImpl extends PlayByPlayBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is located by its layout tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * 0x1 marks a new model and 0x2 a full rebind. The starting -1 lasts until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemRowPlayByPlayLastPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRowPlayByPlayLastPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout sits in slot 0, and the three bound text views in slots 1 to 3 of the
        // 4-slot bindings array.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lastPlayLabel.setTag(null);
        this.playText.setTag(null);
        this.matchupText.setTag(null);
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
        // Only variable id 53 is accepted. Other ids return false so the caller can tell the value
        // was not used.
        if (53 == variableId) {
            setPlayByPlayItem((PlayByPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayByPlayItem(@Nullable PlayByPlayViewModel PlayByPlayItem) {
        this.viewModel = PlayByPlayItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so edits inside the model are not picked up until
        // the model is set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.view != null
        boolean viewModelViewJavaLangObjectNull = false;
        // viewModel.matchup
        java.lang.String viewModelMatchup = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.viewmodel.PlayByPlayViewModel viewModel = null;
        // viewModel.getView()
        com.daltafen.domain.model.PlayByPlayObject.PlayObject viewModelGetView = null;
        // lastPlayLabel.getResources().getString(R.string.label_last_play, viewModel.view.time)
        java.lang.String lastPlayLabelResourcesGetStringLabelLastPlayViewModelViewTime = null;
        // viewModel.view.time
        java.lang.String viewModelViewTime = null;
        // viewModel.view.play
        java.lang.String viewModelViewPlay = null;

        viewModel = this.viewModel;

        // Mask 0x3 means either bit triggers a full refresh of all three texts. There is nothing
        // finer to track.
        if ((dirtyFlags & 0x3L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMatchup = viewModel.getMatchup();

                viewModelGetView = viewModel.getView();
            }

            // A missing model or missing play object leaves time and play null, so the play text
            // is set to null.
            viewModelViewJavaLangObjectNull = (viewModelGetView) != (null);
            if (viewModelViewJavaLangObjectNull) {

                viewModelViewTime = viewModelGetView.getTime();
                viewModelViewPlay = viewModelGetView.getPlay();
            }

            // The label is always rebuilt, even when the time is null. It is formatted with
            // lastPlayLabel's resources, so it follows that view's locale.
            lastPlayLabelResourcesGetStringLabelLastPlayViewModelViewTime = lastPlayLabel.getResources().getString(R.string.label_last_play, viewModelViewTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastPlayLabel, lastPlayLabelResourcesGetStringLabelLastPlayViewModelViewTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playText, viewModelViewPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchupText, viewModelMatchup);
        }
    }
}
