/*
 * Binds a terms view model to a section with a title, a last-updated label, a recycler list of
 * HTML text items and an included loader screen. The model supplies three ObservableFields (title,
 * terms list, last-updated label) and one LiveData (terms state), registered as local fields 0 to
 * 3. Each change sets one bit from 0x1 to 0x8, while setItem sets 0x10 and invalidateAll sets
 * 0x20. executeBindings reads and re-registers only the sources whose bits are set, then writes
 * just the matching views, so a title change never touches the list. The included loader binding
 * shares this binding's lifecycle owner, invalidation and pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.HtmlContent;
import app.ui.StringResource;
import app.viewmodel.HtmlTextViewModel;
import app.viewmodel.TermsViewModel;

public class SectionListBindingImpl extends SectionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 5 holds the included loader_screen layout, attached under the root in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"loader_screen"},
                new int[] {5},
                new int[] {R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        // The divider in slot 6 is found by id and handed to the base class; slot 4 is a separate
        // divider view kept here.
        sViewsWithIds.put(R.id.lineDivider, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final View dividerView;
    @Nullable
    private final LoadingBinding loaderBinding;
    // list of changed fields
    private long dirtyFlags = -1;

    public SectionListBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private SectionListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four local fields are reserved, one per observable source handled in onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
                , (View) bindings[6]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.countText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[5];
        setContainedBinding(this.loaderBinding);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.recyclerList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies in every mask in executeBindings, so a full invalidate re-reads all four
            // sources.
            dirtyFlags = 0x20L;
        }
        // The included loader keeps its own dirty state, so it is invalidated too.
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader counts as pending here, even when this binding's own bits are
        // clear.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 53 is accepted and routed through setItem; any other id returns false.
        if (53 == variableId) {
            setItem((TermsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TermsViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x10 is also in every mask, so a new model re-registers all four sources.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included loader shares this binding's lifecycle owner.
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration indices used in executeBindings: 0 title, 1 terms, 2 terms
        // state, 3 last-updated.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onItemsChanged((ObservableField<List<HtmlTextViewModel>>) object, fieldId);
            case 2 :
                return onLoadingChanged((MutableLiveData<Resource<HtmlContent>>) object, fieldId);
            case 3 :
                return onLabelChanged((ObservableField<StringResource>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Resource<HtmlContent>> LiveData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks loading bit 0x4, which routes through mask
        // 0x34 to the loader and divider.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableField<List<HtmlTextViewModel>> ObservableField, int fieldId) {
        // Bit 0x2 reaches only the recycler list, through mask 0x32.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<StringResource> ObservableField, int fieldId) {
        // Bit 0x8 reaches only the count text, through mask 0x38.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        // Bit 0x1 reaches only the title text, through mask 0x31.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set by a concurrent change for the
            // following pass.
            this.dirtyFlags = 0;
        }
        boolean isLoading = false;
        String title = null;
        String label = null;
        List<HtmlTextViewModel> items = null;
        TermsViewModel Item = this.item;
        // 0x3f covers all six input bits; with none set, nothing is read and only the loader child
        // is executed.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (((dirtyFlags & 0x31L) != 0)) {

                    ObservableField<String> ObservableField = Item != null ? Item.getTitle() : null;
                    // Registering on each pass moves the observer to the current field, or drops
                    // it when the model or field is null.
                    updateRegistration(0, ObservableField);
                    if (ObservableField != null) {
                        // read title.get()
                        title = ObservableField.get();
                    }
                }
                if (((dirtyFlags & 0x38L) != 0)) {

                    ObservableField<StringResource> ObservableField1 = Item != null ? Item.getLastUpdated() : null;
                    updateRegistration(3, ObservableField1);
                    StringResource pojo = null;
                    if (ObservableField1 != null) {
                        // read StringResource.pojo
                        pojo = ObservableField1.get();
                    }
                    // The label is resolved against the root view's context; a null field or a
                    // null value leaves it null, which clears the count text.
                    if (pojo != null) {
                        // read StringResource.pojo.resolve(getRoot().getContext())
                        label = pojo.resolve(getRoot().getContext());
                    }
                }
                if (((dirtyFlags & 0x32L) != 0)) {

                    ObservableField<List<HtmlTextViewModel>> ObservableField2 = Item != null ? Item.getTerms() : null;
                    updateRegistration(1, ObservableField2);
                    if (ObservableField2 != null) {
                        // read model.terms.get()
                        items = ObservableField2.get();
                    }
                }
                if (((dirtyFlags & 0x34L) != 0)) {

                    LiveData<Resource<HtmlContent>> LiveData = Item != null ? Item.getTermsState() : null;
                    updateLiveDataRegistration(2, LiveData);
                    Resource<HtmlContent> status = null;
                    if (LiveData != null) {
                        status = LiveData.getValue();
                    }
                    ResourceState resourceState = null;
                    if (status != null) {
                        // read model.terms.status
                        resourceState = status.getStatus();
                    }

                    // A null LiveData, a null value or a null status all count as not loading.
                    boolean value = resourceState == ResourceState.LOADING;
                    isLoading = value;
                }
        }
        // Each view write uses the same mask as the read that produced its value, so a value left
        // at its default is never written.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.countText, label);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.loaderBinding.setLoading(isLoading);
            // The divider view's visibility follows the loading flag through the shared adapter,
            // updated in step with the loader.
            this.dividerView.setVisibility(GSWBindingAdapters.booleanToVisibility(isLoading));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null model or a null terms value passes a null list to the adapter.
            GSWBindingAdapters.setRecyclerViewData(this.recyclerList, items);
        }
        // Runs the loader's own pending bindings as part of this pass, whatever bits were set
        // here.
        executeBindingsOn(loaderBinding);
    }
}
