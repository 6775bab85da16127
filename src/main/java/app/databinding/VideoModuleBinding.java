/*
 * Binds a video module layout to a MediaMemberViewModel. The hero image and title come from the
 * data inside the contentState LiveData, and the recycler list comes from the moduleList LiveData.
 * setVideoState and the LiveData observer callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the flags, re-reads only the affected LiveData, and pushes
 * the values to the views. Bit 0x8, set by invalidateAll, forces both the header and the list to
 * refresh.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.view.custom.VideoRecyclerView;
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel;
import app.viewmodel.MediaMemberViewModel;
import app.data2.Resource;
import app.model.MediaMemberContent;
import app.databinding2.GSWBindingAdapters;

import java.util.List;

public class VideoModuleBinding extends VideoModuleBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because every bound view is found by tag, in slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;

    public VideoModuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, image, title and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, contentState in slot 0 and moduleList in slot 1. The superclass
        // receives only the image and the list.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (VideoRecyclerView) bindings[3]
            );
        this.placeholderImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title view is bound but not handed to the superclass, so this class keeps its own
        // reference.
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.videoList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both 0xd and 0xe, so a full invalidation refreshes the header and the
                // list.
                mDirtyFlags = 0x8L;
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
        // 53 is the same id used in notifyPropertyChanged, and any other id returns false.
        if (53 == variableId) {
            setVideoState((MediaMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoState(@Nullable MediaMemberViewModel VideoState) {
        this.videoState = VideoState;
        synchronized(this) {
            // 0x4 is inside both masks, 0xd and 0xe, so a new view model re-registers and re-reads
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoStateHeaderLive((MutableLiveData<Resource<MediaMemberContent>>) object, fieldId);
            case 1 :
                return onChangeVideoStateModules((MutableLiveData<List<BaseHomeModuleViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoStateHeaderLive(MutableLiveData<Resource<MediaMemberContent>> VideoStateHeaderLive, int fieldId) {
        // Only a change of the whole value (fieldId 0) marks the flag and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoStateModules(MutableLiveData<List<BaseHomeModuleViewModel>> VideoStateModules, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String videoStateHeaderLiveDataImage = null;
            java.lang.String videoStateHeaderLiveDataTitle = null;
            Resource<MediaMemberContent> videoStateHeaderLiveValue = null;
            List<BaseHomeModuleViewModel> videoStateModulesValue = null;
            MediaMemberViewModel videoState = this.videoState;
            MediaMemberContent videoStateHeaderLiveValueData = null;

        // 0xf means any of the four bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is contentState (0x1), videoState (0x4) or full (0x8). If only moduleList
            // changed, 0x2 & 0xd = 0 and the header is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Resource<MediaMemberContent>> videoStateHeaderLive = null;

                    if (videoState != null) {
                        // read videoState.getContentState()
                        videoStateHeaderLive = videoState.getContentState();
                    }

                // Registering null when there is no view model drops the previous observer in slot
                // 0.
                updateLiveDataRegistration(0, videoStateHeaderLive);

                if (videoStateHeaderLive != null) {
                    // read videoState.getContentState().getValue()
                    videoStateHeaderLiveValue = videoStateHeaderLive.getValue();
                }




                if (videoStateHeaderLiveValue != null) {
                    // read videoState.getContentState().getValue().getData()
                    videoStateHeaderLiveValueData = videoStateHeaderLiveValue.getData();
                }


                // If any link in the chain is null, the image and title stay null and are still
                // pushed, so the views receive null.
                if (videoStateHeaderLiveValueData != null) {
                    // read videoState.getContentState().getValue().getData().getHeroImage()
                    videoStateHeaderLiveDataImage = videoStateHeaderLiveValueData.getHeroImage();
                    // read videoState.getContentState().getValue().getData().getTitle()
                    videoStateHeaderLiveDataTitle = videoStateHeaderLiveValueData.getTitle();
                }
            }

            // 0xe is moduleList (0x2), videoState (0x4) or full (0x8). If only contentState
            // changed, 0x1 & 0xe = 0.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<List<BaseHomeModuleViewModel>> videoStateModules = null;

                    if (videoState != null) {
                        // read videoState.getModuleList()
                        videoStateModules = videoState.getModuleList();
                    }

                // Slot 1 routes moduleList changes to onChangeVideoStateModules.
                updateLiveDataRegistration(1, videoStateModules);

                if (videoStateModules != null) {
                    // read videoState.getModuleList().getValue()
                    videoStateModulesValue = videoStateModules.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            GSWBindingAdapters.loadImage(	        this.placeholderImage, videoStateHeaderLiveDataImage, null, false, null, 0f);
            TextViewBindingAdapter.setText(this.titleView, videoStateHeaderLiveDataTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null list is passed when there is no view model or the LiveData holds no value.
            GSWBindingAdapters.setRecyclerViewData(this.videoList, videoStateModulesValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoState.contentState
        flag 1 (0x2L): videoState.moduleList
        flag 2 (0x4L): videoState
        flag 3 (0x8L): null
    flag mapping end*/
}
