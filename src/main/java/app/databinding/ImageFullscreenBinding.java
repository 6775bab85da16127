/*
 * Binds a fullscreen image screen to the item currently selected in a ListSelectionViewModel. It
 * fills a zoomable image, two text views and one button from that item. Setting viewerState, or a
 * change in the observed selectedItem LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads the whole chain
 * viewerState, selectedItem, value, and writes every field to the views. Every dirty bit leads to
 * the same full refresh, and the LiveData is registered again on each pass, so replacing the view
 * model also replaces what is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

/**
 * Shows the selected ImageModule of a ListSelectionViewModel: the image, a caption, a photo
 * credit, and a share control driven through ibZoomOut.
 */
public class ImageFullscreenBinding extends ImageFullscreenBindingBase  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for that argument.
     */
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includes = null;
        /**
         * Views without a binding expression are found by id and placed at slots 5 and 6. The
         * bound views fill slots 0 to 4.
         */
        @Nullable
        private static final SparseIntArray sparseIds = new SparseIntArray();
        // views
        @NonNull
        private final android.widget.TextView mboundView3;
        /**
         * The caption is written to mboundView3 and the photo credit to mboundView4, both through
         * TextViewBindingAdapter.setText.
         */
        @NonNull
        private final android.widget.TextView mboundView4;
        // 0x1: selectedItem, 0x2: viewerState, 0x4: full rebind
        private long mDirtyFlags = -1L;


        static {
            sparseIds.put(R.id.imageButtonImageFullscreenClose, 5);
            sparseIds.put(R.id.linearLayoutImageFullscreen, 6);
            
        }

        /**
         * Maps the inflated tree into a 7-slot array, indexes 0 to 6, and passes it to the private
         * constructor.
         */
        public ImageFullscreenBinding(
                @Nullable androidx.databinding.DataBindingComponent bindingComponent,
                @NonNull View root) {
            this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sparseIds));
            
        }

        private ImageFullscreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
                    View root, Object[] bindings) {
            // The 1 is the number of observed slots. Only selectedItem is ever registered, at
            // local field id 0.
            super(bindingComponent, root, 1
                        , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                        , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[1]
                        , (android.widget.LinearLayout) bindings[6]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                        );
            // These tags served only to locate bound views during mapBindings, so they are cleared
            // once the views are held in fields.
            this.zoomOutButton.setTag(null);
            this.imageView.setTag(null);
            this.mboundView3 = (android.widget.TextView) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView4 = (android.widget.TextView) bindings[4];
            this.mboundView4.setTag(null);
            this.rootLayout.setTag(null);
            setRootTag(root);
            // Schedules the first bind, so the views are filled even before any variable is set.
            invalidateAll();
        }

        /**
         * Replaces all pending bits with the full-rebind bit 0x4. executeBindings treats every bit
         * alike, so the result is the same full refresh.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x4L;
            }
            requestRebind();
        }

        /**
         * Reports true while any bit is set, including the initial -1 held before invalidateAll
         * runs.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }

        /**
         * 53 is the id for viewerState. Any other id leaves the binding unchanged and returns
         * false.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            if (53 == variableId) {
                    setViewerState((app.viewmodel.ListSelectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setViewerState(@Nullable app.viewmodel.ListSelectionViewModel viewerState) {
            this.viewerState = viewerState;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            androidx.lifecycle.LiveData<app.model.ImageModule> viewerStateSelectedItem = null;
            app.viewmodel.ListSelectionViewModel viewerState = this.viewerState;
            java.lang.String viewerStateSelectedItemGetValueCaption = null;
            boolean viewerStateSelectedItemGetValueHasShareUrl = false;
            java.lang.String viewerStateSelectedItemGetValuePhotoCredit = null;
            java.lang.String viewerStateSelectedItemGetValueSrc = null;
            java.lang.String viewerStateSelectedItemGetValueShareUrl = null;
            app.model.ImageModule viewerStateSelectedItemGetValue = null;
            // The flags are copied and cleared under the lock. A change flagged after this point
            // sets fresh bits and causes another pass, so it is not lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            // The mask 0x7 covers all three bits, so any single change rebinds everything.
            if ((dirtyFlags & 0x7L) != 0) {


                    if (viewerState != null) {
                        // read viewerState.selectedItem
                        viewerStateSelectedItem = viewerState.getSelectedItem();
                    }
                    // Puts selectedItem in observer slot 0, replacing the previous registration. A
                    // null viewerState passes null here.
                    updateLiveDataRegistration(0, viewerStateSelectedItem);


                    if (viewerStateSelectedItem != null) {
                        // read viewerState.selectedItem.getValue()
                        viewerStateSelectedItemGetValue = viewerStateSelectedItem.getValue();
                    }


                    // If viewerState, selectedItem or its value is null, every local stays null or
                    // false, so the views are cleared rather than keeping the old image.
                    // hasShareUrl is false both for a null shareUrl and for an empty one such as
                    // "".
                    if (viewerStateSelectedItemGetValue != null) {
                        // read viewerState.selectedItem.getValue().caption
                        viewerStateSelectedItemGetValueCaption = viewerStateSelectedItemGetValue.getCaption();
                        // read viewerState.selectedItem.getValue().photoCredit
                        viewerStateSelectedItemGetValuePhotoCredit = viewerStateSelectedItemGetValue.getPhotoCredit();
                        // read viewerState.selectedItem.getValue().src
                        viewerStateSelectedItemGetValueSrc = viewerStateSelectedItemGetValue.getSrc();
                        // read viewerState.selectedItem.getValue().hasShareUrl()
                        viewerStateSelectedItemGetValueHasShareUrl = !android.text.TextUtils.isEmpty(viewerStateSelectedItemGetValue.getShareUrl());
                        // read viewerState.selectedItem.getValue().shareUrl
                        viewerStateSelectedItemGetValueShareUrl = viewerStateSelectedItemGetValue.getShareUrl();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // Passes hasShareUrl and shareUrl to setShareVisibility for zoomOutButton. With no
                // selected item, this passes false and null.
                app.databinding2.GSWBindingAdapters.setShareVisibility(this.zoomOutButton, viewerStateSelectedItemGetValueHasShareUrl, viewerStateSelectedItemGetValueShareUrl);
                app.databinding2.GSWBindingAdapters.loadSubsampledImage(this.imageView, viewerStateSelectedItemGetValueSrc);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewerStateSelectedItemGetValueCaption);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewerStateSelectedItemGetValuePhotoCredit);
            }
        }
        /**
         * A LiveData change arrives with fieldId 0. It sets bit 0x1, and returning true makes the
         * base class request a rebind. Other field ids change nothing.
         */
        private boolean onChangeViewerStateSelectedItem(androidx.lifecycle.MutableLiveData<app.model.ImageModule> ViewerStateSelectedItem, int fieldId) {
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
        /**
         * Slot 0, selectedItem, is the only registered slot. Unknown slots return false.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeViewerStateSelectedItem((androidx.lifecycle.MutableLiveData<app.model.ImageModule>) object, fieldId);
            }
            return false;
        }
}
