/*
 * Shows the caption, the photo credit and a share control for the image item held in a view
 * model's LiveData. setViewModel and changes to the LiveData set dirty bits and request a rebind.
 * executeBindings then re-reads the whole item and pushes its fields to the two text views and to
 * the button. Views that have ids but no bound expressions, such as the pager, close button and
 * indicator, are only located, never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.model.ImageModule;
import app.viewmodel.ListSelectionViewModel;

import com.belravel.nba.warriors.R;

/**
 * Binds the caption, credit and share state of one ImageModule held in the view model's LiveData.
 * Dirty bits: 0x1 the LiveData value changed, 0x2 the view model was replaced, 0x4 full refresh.
 */
public class ImageFullscreenBindingImpl extends CarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 4 to 7 of the bindings array to views that carry ids only; slots 1 to 3 hold the
     * bound button and the two text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pagerGallery, 4);
        sViewsWithIds.put(R.id.imageButtonImageFullscreenClose, 5);
        sViewsWithIds.put(R.id.linearLayoutImageFullscreen, 6);
        sViewsWithIds.put(R.id.indicator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    private final android.widget.TextView primaryText;
    @NonNull
    private final android.widget.TextView secondaryText;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ImageFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root ConstraintLayout at 0, the bound views at 1 to 3, and the id-only
        // views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImageFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, which matches the single localFieldId 0 handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.rd.PageIndicatorView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Clears the lookup tags only on the views that have bound expressions; the id-only views
        // keep theirs.
        this.nextButton.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[3];
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4 alone already satisfies the 0x7 mask in
        // executeBindings.
        synchronized(this) {
                // flag 0x4 makes every binding run again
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 53 is the only variable this layout accepts; any other id returns false.
            if (53 == variableId) {
                setViewModel((ListSelectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData that getSelectedItem returns and that executeBindings registers;
        // changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<ImageModule>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<ImageModule> LiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; the change sets the 0x1 bit and
        // returns true so the base class schedules a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock, so a change that arrives during the pass
        // leaves fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLiveDataCaption = null;
        java.lang.String viewModelLiveDataImageCredit = null;
        boolean viewModelLiveDataHasShare = false;
        java.lang.String viewModelLiveDataShareUrl = null;
        ImageModule androidxLifecycleLiveDataImageModule = null;
        androidx.lifecycle.MutableLiveData<ImageModule> viewModelLiveData = null;
        ListSelectionViewModel mViewModel = this.mViewModel;

        // Mask 0x7 covers all three bits, so any change, even a new LiveData value alone, reads
        // every field of the item again.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read mViewModel.liveData
                    viewModelLiveData = mViewModel != null ? mViewModel.getSelectedItem() : null;
                    // Moves the slot 0 observer to the new LiveData, or removes it when the view
                    // model is null, so values from an old view model stop marking this binding
                    // dirty.
                    updateLiveDataRegistration(0, viewModelLiveData);


                    // read mViewModel.liveData.getValue()
                    androidxLifecycleLiveDataImageModule = viewModelLiveData != null ? viewModelLiveData.getValue() : null;


                    // read mViewModel.liveData.getValue().caption
                    viewModelLiveDataCaption = androidxLifecycleLiveDataImageModule != null ? androidxLifecycleLiveDataImageModule.getCaption() : null;
                    // read mViewModel.liveData.getValue().imageCredit
                    viewModelLiveDataImageCredit = androidxLifecycleLiveDataImageModule != null ? androidxLifecycleLiveDataImageModule.getPhotoCredit() : null;
                    // read mViewModel.liveData.getValue().hasShare
                    viewModelLiveDataHasShare = androidxLifecycleLiveDataImageModule != null && !android.text.TextUtils.isEmpty(androidxLifecycleLiveDataImageModule.getShareUrl());
                    // read mViewModel.liveData.getValue().shareUrl
                    viewModelLiveDataShareUrl = androidxLifecycleLiveDataImageModule != null ? androidxLifecycleLiveDataImageModule.getShareUrl() : null;
        }
        // Uses the same 0x7 mask as the read block above, so the views are updated exactly when
        // their values were read again.
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no item, this receives false and null, and the two text views
            // below receive null text.
            GSWBindingAdapters.setShareVisibility(this.nextButton, viewModelLiveDataHasShare, viewModelLiveDataShareUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelLiveDataCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelLiveDataImageCredit);
        }
    }
    // Total Flags: 3
}
