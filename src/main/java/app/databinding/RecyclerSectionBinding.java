/*
 * Binds a discount history list to a DiscountsViewModel's LiveData, which holds a Resource
 * wrapping a list. Setting the view model, or a change in that LiveData, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits, re-registers the LiveData and
 * derives loading, emptiness and size from the current value. Those values drive the included
 * loader, the visibility of the title view and the list, and the list's data, after which the
 * loader include runs its own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.DiscountHistoryObject;
import app.viewmodel.DiscountsViewModel;

import com.belravel.nba.warriors.R;

import java.util.List;

public class RecyclerSectionBinding extends ListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(5);
        // There are five slots: the loader_screen include fills slot 4 of the root, slot 1 is the
        // container, 2 the list and 3 the title.
        includedLayouts.setIncludes(0,
                new String[] {"loader_screen"},
                new int[] {4},
                new int[] {R.layout.loader_screen});
        // No view is reached by id alone; all are found through the binding tags.
        sparseViewIds = null;
    }
    @NonNull
    private final CoordinatorLayout rootLayout;
    @Nullable
    private final LoadingBinding loaderBinding;
    @NonNull
    private final TextView titleView;

    /**
     * 0x1 marks a change in the discounts LiveData, 0x2 a new view model and 0x4 a full
     * invalidation. The mask 0x7 in executeBindings covers all three.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed; 0x4 alone lies inside 0x7, so every value
            // is still recomputed.
            dirtyFlags = 0x4L;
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
        // A pending change in the loader include also keeps this binding pending.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setListViewModel((DiscountsViewModel) variable);
        }
        else {
            // Id 57 is the only variable of this layout; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loader include shares this binding's lifecycle owner for its own LiveData
        // observation.
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings and the single field
                // declared to the superclass.
                return onListChanged((MutableLiveData<Resource<List<DiscountHistoryObject>>>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(MutableLiveData<Resource<List<DiscountHistoryObject>>> ListLiveData, int fieldId) {
        switch (fieldId) {
            // LiveData updates arrive with fieldId 0, and bit 0x1 makes the next pass re-read the
            // value.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public RecyclerSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIds));
    }
    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field; slots 2 and 1 become the superclass's list and
        // container.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2]
            , (LinearLayout) bindings[1]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[4];
        setContainedBinding(this.loaderBinding);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        // list and container are the superclass fields set just above, and their tags are cleared
        // like the rest.
        list.setTag(null);
        container.setTag(null);

        setRootTag(root);
        // Everything is marked dirty so the first pass binds the initial state.
        invalidateAll();
    }

    @Override
    public void setListViewModel(@Nullable DiscountsViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Id 57 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes during this pass schedule a
            // new pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean listViewModelDiscountsLiveDataValueDataEmpty = false;
        boolean listViewModelDiscountsLiveDataIsLoading = false;
        LiveData<Resource<List<DiscountHistoryObject>>> listViewModelDiscountsLiveData = null;
        List<DiscountHistoryObject> listViewModelDiscountsLiveDataValueData = null;
        int listViewModelDiscountsLiveDataValueDataSize = 0;
        Resource<List<DiscountHistoryObject>> listViewModelDiscountsLiveDataValue = null;
        boolean listViewModelDiscountsLiveDataValueDataSizeInt0 = false;
        DiscountsViewModel mListViewModel = this.mListViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (mListViewModel != null) {
                    // read mListViewModel.discountsLiveData
                    listViewModelDiscountsLiveData = mListViewModel.getDiscountsLiveData();
                }
                // Re-pointing local field 0 at the current model's LiveData keeps onListChanged
                // tied to the model that is set now.
                updateLiveDataRegistration(0, listViewModelDiscountsLiveData);


                if (listViewModelDiscountsLiveData != null) {
                    // read mListViewModel.discountsLiveData.getValue()
                    listViewModelDiscountsLiveDataValue = listViewModelDiscountsLiveData.getValue();
                }

                if (listViewModelDiscountsLiveDataValue != null) {
                    // With no value, loading stays false and the data stays null.
                    listViewModelDiscountsLiveDataIsLoading = listViewModelDiscountsLiveDataValue.isLoading();
                    // read mListViewModel.discountsLiveData.getValue().getData()
                    listViewModelDiscountsLiveDataValueData = listViewModelDiscountsLiveDataValue.getData();
                }

                if (listViewModelDiscountsLiveDataValueData != null) {
                    // read mListViewModel.discountsLiveData.getValue().getData().size()
                    listViewModelDiscountsLiveDataValueDataSize = listViewModelDiscountsLiveDataValueData.size();
                    // read mListViewModel.discountsLiveData.getValue().getData().isEmpty()
                    listViewModelDiscountsLiveDataValueDataEmpty = listViewModelDiscountsLiveDataValueData.isEmpty();
                }

                // For example, null data gives empty false and size > 0 false; an empty list gives
                // empty true and size > 0 false; a list of 3 gives empty false and size > 0 true.
                // So null data sets neither flag.
                listViewModelDiscountsLiveDataValueDataSizeInt0 = listViewModelDiscountsLiveDataValueDataSize > 0;
            }

        if ((dirtyFlags & 0x7L) != 0) {
            this.loaderBinding.setLoading(listViewModelDiscountsLiveDataIsLoading);
            // The title's visibility follows the empty flag and the list's follows size > 0, so
            // once data is present the two are driven by opposite conditions.
            this.titleView.setVisibility(GSWBindingAdapters.booleanToVisibility(listViewModelDiscountsLiveDataValueDataEmpty));
            this.list.setVisibility(GSWBindingAdapters.booleanToVisibility(listViewModelDiscountsLiveDataValueDataSizeInt0));
            GSWBindingAdapters.setRecyclerViewData(this.list, listViewModelDiscountsLiveDataValueData);
        }
        // The loader runs its pending bindings now so setLoading applies in this same pass.
        executeBindingsOn(loaderBinding);
    }
}
