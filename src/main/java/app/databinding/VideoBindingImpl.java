/*
 * Binds a ticket holder view model to a layout with a thumbnail, two TextViews and a video list.
 * Two observables are watched: the home-modules ObservableField in local slot 0, which sets dirty
 * bit 0x1, and the ticket-holder-state LiveData in slot 1, which sets bit 0x2. setViewModel sets
 * 0x4 and invalidateAll sets 0x8. executeBindings splits its work by mask: 0xd drives the video
 * list and 0xe drives the image and texts, so a change to one observable rewrites only its own
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.view.custom.VideoRecyclerView;
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.TicketHolderContentObject;
import app.viewmodel.TicketHolderViewModel;

import java.util.List;

public class VideoBindingImpl extends VideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are found by id alone. All 5 slots come from the layout's bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;


    public VideoBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 5 slots are index 0 for the root LinearLayout, 1 for the ImageView, 2 and 3 for the
        // TextViews and 4 for the VideoRecyclerView.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes,
                        sViewsWithIds));
    }

    private VideoBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 2 reserves slot 0 for the ObservableField and slot 1 for the
        // LiveData.
        super(bindingComponent, root, 2,
                (ImageView) bindings[1],
                (VideoRecyclerView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.thumbnail.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.videoList.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in both 0xd and 0xe, so a full invalidation rewrites every view.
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
        // Only id 53 is accepted and routed to setViewModel. Other ids return false.
        if (53 == variableId) {
            setViewModel((TicketHolderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only fieldId 0 sets bit 0x1. Any other fieldId returns false without marking.
     */
    private boolean onListChanged(ObservableField<List<BaseHomeModuleViewModel>> HomeModulesInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x2. Any other fieldId returns false without marking.
     */
    private boolean onLiveDataChanged(MutableLiveData<Resource<TicketHolderContentObject>> TicketHolderStateInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId matches the slot index used at registration in executeBindings: 0
                // for the modules field and 1 for the state LiveData.
                return onListChanged((ObservableField<List<BaseHomeModuleViewModel>>) object, fieldId);
            case 1:
                return onLiveDataChanged((MutableLiveData<Resource<TicketHolderContentObject>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TicketHolderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketHolderViewModel viewModel = this.viewModel;
        List<BaseHomeModuleViewModel> viewModelHomeModules = null;
        ObservableField<List<BaseHomeModuleViewModel>> viewModelHomeModules1 = null;
        MutableLiveData<Resource<TicketHolderContentObject>> viewModelTicketHolderState = null;
        Resource<TicketHolderContentObject> viewModelTicketHolderStateGetValue = null;
        TicketHolderContentObject viewModelTicketHolderStateGetValueData = null;
        String imageUrl = null;
        String description = null;
        boolean descriptionEqualsEmpty = false;
        String description1 = null;

        // The outer mask 0xf admits every bit, and the inner 0xd check narrows it. Example: with
        // only bit 0x2 set, 0x2 & 0xd is 0, so the modules list is neither read nor re-registered.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelHomeModules1 = viewModel.getHomeModules();
                    }
                    // This is called even with null, so slot 0 tracks the current view model's
                    // field.
                    updateRegistration(0, viewModelHomeModules1);


                    if ((viewModelHomeModules1) != (null)) {
                        viewModelHomeModules = viewModelHomeModules1.get();
                    }
                }
        }
        // 0xe is 0x2 | 0x4 | 0x8, so a modules change alone (0x1) leaves the image and texts
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    viewModelTicketHolderState = viewModel.getTicketHolderState();
                }
                updateLiveDataRegistration(1, viewModelTicketHolderState);


                if (viewModelTicketHolderState != null) {
                    viewModelTicketHolderStateGetValue = viewModelTicketHolderState.getValue();
                }
                if (viewModelTicketHolderStateGetValue != null) {
                    viewModelTicketHolderStateGetValueData = viewModelTicketHolderStateGetValue.getData();
                }


                if (viewModelTicketHolderStateGetValueData != null) {
                    imageUrl = viewModelTicketHolderStateGetValueData.getHeroImage();
                    description = viewModelTicketHolderStateGetValueData.getSubtitle();
                    description1 = viewModelTicketHolderStateGetValueData.getTitle();
                }


                // After the flip on the next line, the flag is true for a null or non-empty
                // subtitle and false only for an empty one. Example: subtitle "abc" gives equals
                // false, which flips to true. A null subtitle skips equals and also flips to true.
                if (description != null) {
                    descriptionEqualsEmpty = description.equals("");
                }
                descriptionEqualsEmpty = (descriptionEqualsEmpty) == (false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // imageUrl is null when the state, its value or its data is null.
            GSWBindingAdapters.loadImage(this.thumbnail, imageUrl, null, false, null, 0.0f);
            // Per the code, the subtitle goes into titleText and the title into descriptionText.
            TextViewBindingAdapter.setText(this.titleText, description);
            // The flag computed above drives titleText visibility, tying it to the subtitle that
            // titleText displays.
            this.titleText.setVisibility(GSWBindingAdapters.booleanToVisibility(descriptionEqualsEmpty));
            TextViewBindingAdapter.setText(this.descriptionText, description1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only under 0xd, so a ticket state change alone does not reset the list.
            GSWBindingAdapters.setRecyclerViewData(this.videoList, viewModelHomeModules);
        }
    }

}
