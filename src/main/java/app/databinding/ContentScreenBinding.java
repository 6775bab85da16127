/*
 * Binds a screen that shows one city entry from a player view model to its views and to two
 * included layouts. executeBindings reads a title LiveData and a Resource LiveData, works out
 * loading, error and divider visibility from the resource's state and data, and pushes texts, a
 * list and visibilities into the views. One long of dirty bits, guarded by synchronized(this),
 * links the parts: setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings takes a copy of the bits, clears them, and updates only the views whose mask
 * matches. A click on the back icon goes through a ClickHandler into onClick, which calls goBack
 * on the content view model as it stands at click time.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.ExploreThriveCity;
import app.ui.inject.BackHandler;
import app.viewmodel.ExploreThriveCityViewModel;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

public class ContentScreenBinding extends SearchResultsBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {

        // Two included layouts hang off view slot 1 and fill binding slots 9 and 10; the array
        // size 13 matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[] {"loader_screen", "load_content_failed"},
                new int[] {9, 10},
                new int[] {R.layout.loader_screen, R.layout.load_content_failed});
        // Views in slots 11 and 12 are found by id only, because they carry no binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gsw_toolbar, 11);
        sViewsWithIds.put(R.id.takeALookAroundLabel, 12);
    }

    /**
     * Bits: 0x1 title LiveData changed, 0x2 resource LiveData changed, 0x4 player view model set,
     * 0x8 content view model set, 0x10 full invalidation. The field starts with every bit set
     * until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final NestedScrollView scrollView;

    @NonNull
    private final ConstraintLayout commonRootContainer;

    /**
     * The included layouts' bindings are driven from executeBindings, and they must also receive
     * the lifecycle owner and the invalidations that this binding receives.
     */
    @Nullable
    private final LoadingBinding loaderBinding;

    @Nullable
    private final SelectableRowBinding errorBinding;

    @NonNull
    private final View headerDivider;
    @NonNull
    private final View loadingOverlay;

    /**
     * Created once in the constructor with source id 1, and attached to the back icon only when
     * bit 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    /**
     * mapBindings walks the root and fills a 13-slot array with views and included bindings, which
     * the private constructor then unpacks.
     */
    public ContentScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration slots 0 (title) and
        // 1 (resource) and the two cases of onFieldChange.
        super(bindingComponent, root, 2,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.widget.TextView) bindings[6]
        );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.iconView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.commonRootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.commonRootContainer.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[9];
        // Registers this binding as the container of the included binding, so that binding is
        // treated as part of this layout.
        setContainedBinding(this.loaderBinding);
        this.errorBinding = (SelectableRowBinding) bindings[10];
        setContainedBinding(this.errorBinding);
        this.headerDivider = (android.view.View) bindings[5];
        this.headerDivider.setTag(null);
        this.loadingOverlay = (android.view.View) bindings[8];
        this.loadingOverlay.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        this.listView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        // Marks everything dirty and requests the first bind, so the views get values before any
        // setter runs.
        invalidateAll();

    }

    /**
     * sourceId is ignored because only one ClickHandler (id 1) exists; with a null content view
     * model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        BackHandler contentViewModel = this.contentViewModel;
        if (contentViewModel != null) {
            contentViewModel.goBack();
        }
    }

    /**
     * The content view model is read only inside onClick, so bit 0x8 is in no mask of
     * executeBindings and no view update depends on it.
     */
    @Override
    public void setContentViewModel(@Nullable BackHandler contentViewModel) {
        this.contentViewModel = contentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the same property id that setVariable maps to this variable.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in both the title mask 0x15 and the resource mask 0x16, so both LiveData are
     * fetched again from the new model and registered again.
     */
    @Override
    public void setPlayerViewModel(@Nullable ExploreThriveCityViewModel playerViewModel) {
        this.playerViewModel = playerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The copy and the clear happen under the lock, so bits that a setter on another thread
        // sets afterwards are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExploreThriveCityViewModel playerViewModel = this.playerViewModel;
        String countText;
        String subtitle;
        int headerVisibility;
        List<ExploreThriveCity.ExploreThriveCityField> fields;
        boolean isError;
        boolean isLoading;
        CharSequence title;
        int loadingVisibility;
        // 0x17 is the union of the title mask (0x15) and the resource mask (0x16); if neither is
        // dirty, every local keeps its default and the later blocks leave those views alone.
        if ((0x17L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData playerViewModelTitleLiveData;
                if (playerViewModel != null) {
                    playerViewModelTitleLiveData = playerViewModel.getCityTitle();
                } else {
                    playerViewModelTitleLiveData = null;
                }
                // Moves the slot 0 observer to the current LiveData; with no view model the slot
                // is registered with null and the title becomes null.
                updateLiveDataRegistration(0, playerViewModelTitleLiveData);
                if (playerViewModelTitleLiveData != null) {
                    title = (CharSequence) playerViewModelTitleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long resourceFlags = dirtyFlags & 0x16L;
            if (resourceFlags != 0L) {
                LiveData playerViewModelResource;
                if (playerViewModel != null) {
                    playerViewModelResource = playerViewModel.getCityState();
                } else {
                    playerViewModelResource = null;
                }
                // isLoading ends up true only when the state is exactly LOADING; a null resource
                // gives a null state, which counts as neither loading nor error.
                isLoading = true;
                updateLiveDataRegistration(1, playerViewModelResource);
                Resource resource;
                if (playerViewModelResource != null) {
                    resource = (Resource) playerViewModelResource.getValue();
                } else {
                    resource = null;
                }
                ResourceState state;
                ExploreThriveCity data;
                if (resource != null) {
                    state = resource.getStatus();
                    data = (ExploreThriveCity) resource.getData();
                } else {
                    data = null;
                    state = null;
                }
                isError = state == ResourceState.ERROR;
                if (state != ResourceState.LOADING) {
                    isLoading = false;
                }
                if (resourceFlags != 0L) {
                    dirtyFlags |= isLoading ? 256L : 128L;
                }
                String header;
                // Example: state LOADING with null data gives isLoading true and loadingVisibility
                // 0, header null so empty is false and headerVisibility is 0, and the subtitle,
                // count, list and footer-independent texts are all set to null.
                if (data != null) {
                    header = data.getTitle();
                    fields = data.getFields();
                    countText = data.getBody();
                    subtitle = data.getSubtitle();
                } else {
                    subtitle = null;
                    header = null;
                    countText = null;
                    fields = null;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the overlay shows only while loading.
                loadingVisibility = isLoading ? 0 : 8;
                boolean empty;
                // Only a non-null empty header hides the divider (headerVisibility 8); a null
                // header leaves it visible.
                if (header != null) {
                    empty = header.isEmpty();
                } else {
                    empty = false;
                }
                if ((dirtyFlags & 0x16L) != 0L) {
                    dirtyFlags |= empty ? 64L : 32L;
                }
                headerVisibility = empty ? 8 : 0;
            } else {
                // Title change alone (bit 0x1): the resource-derived locals keep their defaults,
                // and the 0x16 block below does not touch those views.
                headerVisibility = 0;
                loadingVisibility = 0;
                isLoading = false;
                subtitle = null;
                fields = null;
                countText = null;
                isError = false;
            }
        } else {
            headerVisibility = 0;
            loadingVisibility = 0;
            isLoading = false;
            subtitle = null;
            fields = null;
            title = null;
            countText = null;
            isError = false;
        }
        // The listener never changes after construction, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.iconView.setOnClickListener(backClickListener);
        }
        // Resource-driven updates: loader and error layouts, divider, overlay, subtitle, count
        // view (given the body text) and the list.
        if ((dirtyFlags & 0x16L) != 0L) {
            this.loaderBinding.setLoading(isLoading);
            this.errorBinding.setSelected(isError);
            this.headerDivider.setVisibility(headerVisibility);
            this.loadingOverlay.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            TextViewBindingAdapter.setText(this.countView, countText);
            GSWBindingAdapters.setRecyclerViewData(this.listView, fields);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // The title LiveData value is written to footerView.
            TextViewBindingAdapter.setText(this.footerView, title);
        }
        // The included bindings run last, so the values just pushed into them are applied in this
        // same pass.
        executeBindingsOn(loaderBinding);
        executeBindingsOn(errorBinding);
    }

    /**
     * Pending work also covers the included layouts, so a dirty loader or error binding also makes
     * this return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every view-update mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        loaderBinding.invalidateAll();
        errorBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed LiveData emits; slot 0 is the title and slot 1 the resource, as
     * registered in executeBindings. Returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleLiveData((androidx.lifecycle.MediatorLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onResource((androidx.lifecycle.MediatorLiveData<Resource<ExploreThriveCity>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1, so that only the footer text is
     * refreshed; other ids return false.
     */
    private boolean onTitleLiveData(MediatorLiveData<CharSequence> Object, int fieldId) {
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
     * Sets bit 0x2, which refreshes only the resource-driven views and leaves the footer title
     * untouched.
     */
    private boolean onResource(MediatorLiveData<Resource<ExploreThriveCity>> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * LiveData observation needs an owner, so the same owner is passed to both included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any other id, which tells the caller that the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setPlayerViewModel((ExploreThriveCityViewModel) variable);
        }
        else if (21 == variableId) {
            setContentViewModel((BackHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
