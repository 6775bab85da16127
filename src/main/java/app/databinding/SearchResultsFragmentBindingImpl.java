/*
 * Binds a search results screen to a SearchViewModel. The item list feeds the recycler view, two
 * observable booleans drive the visibility of a loading frame and of the divider and title, and
 * the season id fills a text view. The view model arrives through setVideoData, while its items
 * LiveData and its isLoading and isEmpty booleans are observed in local field slots 0, 1 and 2.
 * Each source owns a dirty bit, and executeBindings rewrites only the parts whose bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.viewmodel.SearchViewModel;
import com.belravel.nba.warriors.R;
import model.ListItem;

import java.util.List;

public class SearchResultsFragmentBindingImpl extends SearchResultsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions are looked up by id; the other slots, 0 to 5, are
        // found by layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_search, 6);
        sViewsWithIds.put(R.id.textView97, 7);
        sViewsWithIds.put(R.id.indeterminateBar, 8);
    }

    // 0x1: items, 0x2: loading, 0x4: empty, 0x8: videoData, 0x10: invalidate all
    private long mDirtyFlags = -1L;

    public SearchResultsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchResultsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots for the items LiveData, isLoading and
        // isEmpty.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.daltafen.ui.view.custom.VideoRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the six views that were located by tag.
        this.container.setTag(null);
        this.frame.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.videoList.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used by executeBindings, so the next pass re-reads and
                // rewrites everything.
                mDirtyFlags = 0x10L;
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
        // Only id 53 is accepted; the value must be a SearchViewModel or the cast throws.
        if (53 == variableId) {
            setVideoData((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoData(@Nullable SearchViewModel VideoData) {
        this.videoData = VideoData;
        synchronized(this) {
            // Bit 0x8 is in every per-view mask, so a new view model re-registers all three
            // observers and rewrites every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration and updateLiveDataRegistration calls in
        // executeBindings; an unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((MutableLiveData<List<ListItem>>) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onEmptyChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(MutableLiveData<List<ListItem>> videoDataItemsLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change notification, marks a bit; returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean videoDataIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(ObservableBoolean videoDataIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so changes that arrive during the pass set new
            // bits and trigger another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel videoData = this.videoData;
        LiveData<List<ListItem>> videoDataItemsLiveData = null;
        ObservableBoolean videoDataIsLoading = null;
        ObservableBoolean videoDataIsEmpty = null;
        boolean videoDataIsLoadingGet = false;
        List<ListItem> videoDataItemsLiveDataValue = null;
        java.lang.String videoDataSeasonId = null;
        boolean videoDataIsEmptyGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers items, view model and invalidate-all. Registering slot 0 moves the
            // observer to the current LiveData, or drops it when the view model is null. LiveData
            // changes only reach onItemsChanged once a lifecycle owner is set on this binding.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read videoData.itemsLiveData
                    videoDataItemsLiveData = (videoData != null) ? videoData.getItemsLiveData() : null;
                    updateLiveDataRegistration(0, videoDataItemsLiveData);
                    if(videoDataItemsLiveData != null) {
                        // read videoData.itemsLiveData.getValue()
                        videoDataItemsLiveDataValue = videoDataItemsLiveData.getValue();
                    }
            }
            // Mask 0x1a covers isLoading, view model and invalidate-all; a null view model or a
            // null boolean leaves the value false.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if(videoData != null) {
                        // read videoData.isLoading
                        videoDataIsLoading = videoData.isLoading();
                    }
                    updateRegistration(1, videoDataIsLoading);


                    if(videoDataIsLoading != null) {
                        // read videoData.isLoading.get()
                        videoDataIsLoadingGet = videoDataIsLoading.get();
                    }
            }
            // The season id comes from a plain getter and is not observed, so a change to it shows
            // only after setVideoData or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if(videoData != null) {
                        // read videoData.seasonId
                        videoDataSeasonId = videoData.getSeasonId();
                    }
            }

            // Mask 0x1c covers isEmpty, view model and invalidate-all; the same isEmpty value sets
            // both the divider and the title visibility.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if(videoData != null) {
                        // read videoData.isEmpty
                        videoDataIsEmpty = videoData.isEmpty();
                    }
                    updateRegistration(2, videoDataIsEmpty);


                    if(videoDataIsEmpty != null) {
                        // read videoData.isEmpty.get()
                        videoDataIsEmptyGet = videoDataIsEmpty.get();
                    }
            }
        }
        // Example: isLoading.set(true) sets only bit 0x2, so the pass updates just the frame
        // visibility and leaves the list, divider, title and season text untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.frame.setVisibility(GSWBindingAdapters.booleanToVisibility(videoDataIsLoadingGet));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.divider.setVisibility(GSWBindingAdapters.booleanToVisibility(videoDataIsEmptyGet));
            this.titleText.setVisibility(GSWBindingAdapters.booleanToVisibility(videoDataIsEmptyGet));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.videoList, videoDataItemsLiveDataValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, videoDataSeasonId);
        }
    }

}
