/*
 * Binds an article pager screen whose only live input is the loading state of an
 * ArticleViewModel's article result. Setting that view model, or a change in the LiveData it
 * returns, sets bits in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the instance lock, reads the current Resource status, passes a loading flag to
 * the included loader_screen binding and then runs that binding's own pass. The toolbar, app bar
 * and recycler that are found by id are handed to the superclass and get no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.data2.Resource;
import app.model.ArticleContent;
import app.ui.inject.ArticleView;
import app.viewmodel.ArticleViewModel;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.custom.VideoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.belravel.nba.warriors.R;

public class ArticlePagerBinding extends VideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(6);
        // There are six view slots, and the loader_screen include fills slot 3 of the root (slot
        // 0), which is why loaderBinding is read from bindings[3].
        includedLayouts.setIncludes(0,
                new String[] {"loader_screen"},
                new int[] {3},
                new int[] {R.layout.loader_screen});
        // These views are reached by id rather than by binding tag, each mapped to its slot in the
        // bindings array: toolbar 2, app bar 4, recycler 5.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.includeToolbarPager, 2);
        sparseViewIds.put(R.id.fragment_pager_appbar, 4);
        sparseViewIds.put(R.id.recyclerArticleElements, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final LoadingBinding loaderBinding;
    @NonNull
    private final LinearLayout contentLayout;

    /**
     * Bit 0x1 marks a change in the observed article LiveData, 0x4 a new ArticleViewModel and 0x8
     * a full invalidation. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, which is enough because 0x8 lies inside the
            // 0xd mask that executeBindings tests, so every binding still runs.
            dirtyFlags = 0x8L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included loader counts as well, so a pending change in it alone keeps this binding
        // reported as pending.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setVideoListViewModel((ArticleView) variable);
        }
        else if (53 == variableId) {
            setVideoViewModel((ArticleViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the loader include observes its LiveData under the same
        // lifecycle as this binding.
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the article LiveData registered in executeBindings, and it is
                // the only local field, matching the count of 1 given to the superclass.
                return onLoadingLiveDataChanged((LiveData<Resource<ArticleContent>>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingLiveDataChanged(LiveData<Resource<ArticleContent>> LiveDataLoading, int fieldId) {
        switch (fieldId) {
            // LiveData updates arrive with fieldId 0, and setting 0x1 makes the next
            // executeBindings re-read the status.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public ArticlePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds));
    }
    private ArticlePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slots 4, 2 and 5 go to the superclass as
        // app bar, toolbar view and recycler.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[4]
                , (View) bindings[2]
                , (VideoRecyclerView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[3];
        setContainedBinding(this.loaderBinding);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        setRootTag(root);
        // Everything is marked dirty so the first pass binds the initial state.
        invalidateAll();
    }

    @Override
    public void setVideoViewModel(@Nullable ArticleViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Id 53 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleViewModel mVideoViewModel = this.mVideoViewModel;
        boolean videoViewModelContentIsLoading = false;

        // 0xd is 0x1 | 0x4 | 0x8. For example, a LiveData update sets only 0x1; 0x1 & 0xd is
        // non-zero, so the result is re-read even though the view model did not change.
        if ((dirtyFlags & 0xdL) != 0) {
                ResourceState videoViewModelContentValueStatus = null;
                LiveData<Resource<ArticleContent>> videoViewModelContent = null;
                if (mVideoViewModel != null) {
                    // read mVideoViewModel.content
                    videoViewModelContent = mVideoViewModel.getArticleResult();
                }
                // Re-pointing local field 0 at the current view model's LiveData keeps
                // onFieldChange tied to whichever model is set now.
                updateLiveDataRegistration(0, videoViewModelContent);

                Resource<ArticleContent> videoViewModelContentValue = null;
                if (videoViewModelContent != null) {
                    // read mVideoViewModel.content.getValue()
                    videoViewModelContentValue = videoViewModelContent.getValue();
                }
                // With no view model, no LiveData or no value, the status stays null, which is not
                // LOADING, so the loader gets false.
                if ((videoViewModelContentValue != null ? videoViewModelContentValue.getStatus() : videoViewModelContentValueStatus) == ResourceState.LOADING) {
                    videoViewModelContentIsLoading = true;
                }
            }
        if ((dirtyFlags & 0xdL) != 0) {
            this.loaderBinding.setLoading(videoViewModelContentIsLoading);
        }
        // The loader runs its pending bindings now so the setLoading value takes effect in this
        // same pass.
        executeBindingsOn(loaderBinding);
    }

    @Override
    public void setVideoListViewModel(@Nullable ArticleView VideoListViewModel) {
        // This setter only stores the reference: it sets no dirty bit, requests no rebind, and
        // executeBindings does not read the value.
        this.mVideoListViewModel = VideoListViewModel;
    }
}
