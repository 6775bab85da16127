/*
 * Binds a header screen to two objects. A GuestServicesViewModel supplies six LiveData fields that
 * fill a RecyclerView, a logo image, three text views and an included loader. A
 * DesignatedDriverCallbacks is used only by the back arrow. Each LiveData has its own observable
 * slot 0–5 and a matching dirty bit 1–32; the setters set bit 64 or 128, and invalidateAll sets
 * 256. executeBindings snapshots and clears the flags, re-reads each field only when its own bit,
 * bit 128 or bit 256 is set, and then flushes the included loader binding.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.DesignatedDriverObject;
import app.ui.inject.DesignatedDriverCallbacks;
import app.viewmodel.GuestServicesViewModel;

public class HeaderContentBinding extends TicketsListBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView8;
    /**
     * Binding of the included loader_screen layout in slot 7; its pending state, invalidation and
     * lifecycle owner follow this binding's.
     */
    @Nullable
    private final LoadingBinding mboundView7;
    /**
     * Single click listener for the back arrow, created with source id 1 and routed back to
     * onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 1 title, 2 designated-driver state, 4 subtitle, 8 tags, 16 image URL and 32 footer
     * (one per LiveData slot), then 64 state view model, 128 tickets view model and 256 full
     * invalidation. The starting value -1 marks everything dirty until invalidateAll sets 256.
     */
    private long mDirtyFlags = -1L;

    public HeaderContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 11 view slots: the root, the bound views, the included loader and the three id-only
        // views listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HeaderContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the number of observable slots, matching localFieldIds 0–5 in onFieldChange.
        super(bindingComponent, root, 6, (Barrier) bindings[8], (RecyclerView) bindings[5], (ConstraintLayout) bindings[9], (Guideline) bindings[10], (ImageView) bindings[6], (ImageView) bindings[1], (AppCompatTextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.recyclerView.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        this.arrowImage.setTag((Object) null);
        this.mboundView8 = (ConstraintLayout) bindings[0];
        this.mboundView8.setTag((Object) null);
        this.mboundView7 = (LoadingBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.labelText.setTag((Object) null);
        setRootTag(root);
        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader also counts, so the binding is not reported idle
        // while the loader still needs to update.
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 alone is enough, because every mask tested in executeBindings includes it.
            this.mDirtyFlags = 256;
        }
        this.mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 21 selects the click-callback object and id 53 the view model that supplies the
            // displayed data.
            case 21:
                setTicketsStateViewModel((DesignatedDriverCallbacks) variable);
                break;
            case 53:
                setTicketsViewModel((GuestServicesViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setTicketsStateViewModel(@Nullable DesignatedDriverCallbacks ticketsStateViewModel) {
        this.ticketsStateViewModel = ticketsStateViewModel;
        synchronized (this) {
            // Bit 64 is in no mask of executeBindings. The callback object is read only when the
            // arrow is clicked, so replacing it redraws nothing.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setTicketsViewModel(@Nullable GuestServicesViewModel ticketsViewModel) {
        this.ticketsViewModel = ticketsViewModel;
        synchronized (this) {
            // Bit 128 is in every per-field mask, so a new view model re-registers and re-reads
            // all six LiveData slots.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included loader binding runs under the same lifecycle.
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 title, 1
        // designated driver, 2 subtitle, 3 tags, 4 image URL, 5 footer.
        switch (localFieldId) {
            case 0:
                return onHeaderTextChanged((MutableLiveData) object, fieldId);
            case 1:
                return onStateChanged((MutableLiveData) object, fieldId);
            case 2:
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 3:
                return onItemsChanged((MutableLiveData) object, fieldId);
            case 4:
                return onBodyChanged((MutableLiveData) object, fieldId);
            case 5:
                return onFooterChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHeaderTextChanged(MutableLiveData<String> observable, int fieldId) {
        // Each handler reacts only to fieldId 0, the LiveData value itself, and just sets its bit.
        // Returning true lets ViewDataBinding schedule the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onStateChanged(MutableLiveData<Resource<DesignatedDriverObject>> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onSubtitleChanged(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onItemsChanged(MutableLiveData<List<DesignatedDriverObject.CTA>> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onBodyChanged(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onFooterChanged(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean isLoading;
        long dirtyFlags;
        Spanned header;
        String subtitle;
        String footer;
        String body;
        List<DesignatedDriverObject.CTA> ctas;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuestServicesViewModel ticketsViewModel = this.ticketsViewModel;
        // 447 is every bit except 64. When none of those bits is set, all values fall back to null
        // or false in the else branch.
        if ((dirtyFlags & 447) != 0) {
            // 385 is 256 | 128 | 1, so the title is re-read on a full invalidation, a new view
            // model or a change of its own.
            if ((dirtyFlags & 385) != 0) {
                LiveData<String> headerText = ticketsViewModel != null ? ticketsViewModel.getTitle() : null;
                updateLiveDataRegistration(0, headerText);
                // The title string is parsed as HTML into a Spanned before it reaches
                // subtitleText.
                header = Html.fromHtml(headerText != null ? headerText.getValue() : null, 63);
            } else {
                header = null;
            }
            if ((dirtyFlags & 386) != 0) {
                LiveData<Resource<DesignatedDriverObject>> ticketsState = ticketsViewModel != null ? ticketsViewModel.getDesignatedDriver() : null;
                updateLiveDataRegistration(1, ticketsState);
                Resource<DesignatedDriverObject> state;
                if (ticketsState != null) {
                    state = ticketsState.getValue();
                } else {
                    state = null;
                }
                // A missing view model, LiveData, Resource or status all give a null status, so
                // isLoading is true only for ResourceState.LOADING.
                isLoading = (state != null ? state.getStatus() : null) == ResourceState.LOADING;
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 388) != 0) {
                LiveData<String> subtitleData = ticketsViewModel != null ? ticketsViewModel.getSubtitle() : null;
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 392) != 0) {
                LiveData<List<DesignatedDriverObject.CTA>> items = ticketsViewModel != null ? ticketsViewModel.getTags() : null;
                updateLiveDataRegistration(3, items);
                if (items != null) {
                    ctas = items.getValue();
                } else {
                    ctas = null;
                }
            } else {
                ctas = null;
            }
            if ((dirtyFlags & 400) != 0) {
                // The getImageUrl value is shown as plain text in labelText; it is not loaded as
                // an image.
                LiveData<String> bodyData = ticketsViewModel != null ? ticketsViewModel.getImageUrl() : null;
                updateLiveDataRegistration(4, bodyData);
                if (bodyData != null) {
                    body = bodyData.getValue();
                } else {
                    body = null;
                }
            } else {
                body = null;
            }
            if ((dirtyFlags & 416) != 0) {
                LiveData<String> footerData = ticketsViewModel != null ? ticketsViewModel.getFooter() : null;
                updateLiveDataRegistration(5, footerData);
                if (footerData != null) {
                    footer = footerData.getValue();
                } else {
                    footer = null;
                }
            } else {
                footer = null;
            }
        } else {
            footer = null;
            header = null;
            isLoading = false;
            ctas = null;
            body = null;
            subtitle = null;
        }
        // Views are updated only for the fields whose mask matched, so an unchanged field keeps
        // its content. For example, a tags change alone sets bit 8, and of the masks below only
        // 392 matches, so only the RecyclerView is updated.
        if ((dirtyFlags & 392) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, ctas);
        }
        if ((dirtyFlags & 388) != 0) {
            // The getSubtitle value is the image source for logoImage; the other arguments are
            // fixed.
            GSWBindingAdapters.loadImage(this.logoImage, subtitle, null, false, null, 0.0f);
        }
        if ((dirtyFlags & 256) != 0) {
            // The listener is attached only on a full invalidation, because it reads
            // ticketsStateViewModel at click time and never needs rebinding.
            this.arrowImage.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 386) != 0) {
            this.mboundView7.setLoading(isLoading);
        }
        if ((dirtyFlags & 416) != 0) {
            // The footer fills titleText, and the HTML-parsed title fills subtitleText below.
            TextViewBindingAdapter.setText(this.titleText, footer);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, header);
        }
        if ((dirtyFlags & 400) != 0) {
            TextViewBindingAdapter.setText(this.labelText, body);
        }
        // Runs the included loader's pending bindings right after setLoading, so its state updates
        // in the same pass.
        executeBindingsOn(this.mboundView7);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because mCallback2 is the only listener; with no callback object
        // set, the click does nothing.
        DesignatedDriverCallbacks vm = this.ticketsStateViewModel;
        boolean vmNotNull = false;
        if (vm != null) {
            vmNotNull = true;
        }
        if (vmNotNull) {
            vm.goBack();
        }
    }

    static {
        // The root, slot 0, includes loader_screen as binding slot 7 of 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"loader_screen"}, new int[]{7}, new int[]{R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bindings fill slots 8–10, so the superclass can expose them.
        sViewsWithIds.put(com.dranotix.tickets.R.id.barrier, 8);
        sViewsWithIds.put(R.id.gsw_toolbar, 9);
        sViewsWithIds.put(R.id.guidelineHeader, 10);
    }
}
