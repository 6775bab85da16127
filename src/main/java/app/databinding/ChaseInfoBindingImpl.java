/*
 * Keeps an info screen in step with two LiveData values from ChaseInfoViewModel, the image module
 * and the selected transport, and copies them into image, text, visibility and list views. The
 * setters and the LiveData callbacks only mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the view groups whose bits
 * are set. Three ClickHandler instances route taps on the logo, icon and arrow views into onClick,
 * which forwards each tap to the ChaseInfoState held at that moment.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GSWBindingAdapters;
import app.model.ImageModule;
import app.model.TransportationList;
import app.ui.inject.ChaseInfoState;

import com.daltafen.ui.viewmodel.ChaseInfoViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

/**
 * Binds ChaseInfoViewModel's image module and selected transport to the info screen. Clicks go to
 * the ChaseInfoState held in mState.
 */
public class ChaseInfoBindingImpl extends ChaseInfoBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only one view has an id but no binding expression: mapBindings puts the toolbar in slot
        // 8, the last of the 9 slots requested by the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gsw_toolbar, 8);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * This card's visibility follows whether the image module has a usable src. It is not passed
     * to super, so this class keeps it.
     */
    @NonNull
    private final CardView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;

    /**
     * mapBindings walks root and fills a 9-slot array, indexed by binding tag or by sViewsWithIds,
     * and the private constructor unpacks that array.
     */
    public ChaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, which matches the LiveData registrations
        // at ids 0 and 1 in executeBindings and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[5]
            );
        // Each bound view has its lookup tag cleared once it is found, and setRootTag then stores
        // this binding on root.
        this.logoImage.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickHandler(this, 2);
        // mCallback13 (id 2) goes on the icon, this one (id 3) on the logo and mCallback15 (id 1)
        // on the arrow. onClick maps 1 to goBack, 2 to openUrl and 3 to onTransitSelected.
        mCallback14 = new ClickHandler(this, 3);
        mCallback15 = new ClickHandler(this, 1);
        // This call comes last so that every view and callback field is assigned before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here rather than OR-ing drops any earlier bits. 0x10 alone still
                // passes every mask in executeBindings (0x17, 0x15, 0x16 and 0x10), so all views
                // are rebound and the listeners are attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 from setState, even though that bit
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, which tells the caller that this layout has
        // no such variable.
        if (57 == variableId) {
            setViewModel((ChaseInfoViewModel) variable);
        }
        else if (21 == variableId) {
            setState((ChaseInfoState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChaseInfoViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // 0x4 is in masks 0x15 and 0x16, so a new view model rebinds both the image group and
            // the transport group and moves both LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ChaseInfoState mState) {
        this.mState = mState;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings. Clicks read mState when they happen, so a
            // new navigator needs no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids are the indexes given to updateLiveDataRegistration: 0 is the
                // image module and 1 is the selected transport.
                return onChangeImageModule((LiveData<ImageModule>) object, fieldId);
            case 1 :
                return onChangeSelectedTransport((MutableLiveData<TransportationList.Transportation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageModule(LiveData<ImageModule> InfoData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks 0x1. Returning true lets the base
        // class request a rebind; any other id returns false and causes none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectedTransport(MutableLiveData<TransportationList.Transportation> InfoSelectedTransport, int fieldId) {
        // The same rule as onChangeImageModule applies here, except that bit 0x2 feeds only the
        // transport group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once makes the whole pass work from one view model reference.
        ChaseInfoViewModel viewModel = mViewModel;
        boolean showImageModule = false;
        String imageModuleSrc = null;
        String transportDescription = null;
        String transportImageUrl = null;
        String transportTitle = null;
        List<TransportationList.Transportation.ContentAndCtas> contentAndCtas = null;
        int transportImageVisibility = 0;
        int transportDescriptionVisibility = 0;

        // Worked example: a new selected transport sets only 0x2. Masks 0x17 and 0x16 match it but
        // 0x15 does not, so only the transport views are touched and the logo keeps its image.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<ImageModule> infoData = null;
                if (viewModel != null) {
                    infoData = viewModel.getImageModule();
                }
                // Registering on every pass makes observation follow whichever LiveData the
                // current view model returns. With no view model, null is registered and the views
                // get null and default values.
                updateLiveDataRegistration(0, infoData);

                ImageModule infoDataGetValue = null;
                if (infoData != null) {
                    infoDataGetValue = infoData.getValue();
                }
                // Example: a src of "" hides the card at slot 6, while any non-empty src shows it.
                if (infoDataGetValue != null) {
                    imageModuleSrc = infoDataGetValue.getSrc();
                }
                // a missing src counts as not empty
                showImageModule = !(imageModuleSrc != null ? imageModuleSrc.isEmpty() : false);
            }

            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<TransportationList.Transportation> infoSelectedTransport = null;
                if (viewModel != null) {
                    infoSelectedTransport = viewModel.getSelectedTransport();
                }
                updateLiveDataRegistration(1, infoSelectedTransport);

                TransportationList.Transportation infoSelectedTransportGetValue = null;
                if (infoSelectedTransport != null) {
                    infoSelectedTransportGetValue = infoSelectedTransport.getValue();
                }

                // With no selected value every field stays null. Title and body then get null
                // text, the list gets null data, and both visibility values become VISIBLE.
                if (infoSelectedTransportGetValue != null) {
                    transportTitle = infoSelectedTransportGetValue.getTransportationTitle();
                    contentAndCtas = infoSelectedTransportGetValue.buildContentAndCtas();
                    transportDescription = infoSelectedTransportGetValue.getTransportationImageDescription();
                    transportImageUrl = infoSelectedTransportGetValue.getTransportationImageURL();
                }

                boolean transportDescriptionEmpty = false;
                if (transportDescription != null) {
                    transportDescriptionEmpty = transportDescription.isEmpty();
                }
                if((dirtyFlags & 0x16L) != 0) {
                    dirtyFlags |= transportDescriptionEmpty ? 0x100L : 0x80L;
                }
                boolean transportImageUrlEmpty = false;
                if (transportImageUrl != null) {
                    transportImageUrlEmpty = transportImageUrl.isEmpty();
                }
                if((dirtyFlags & 0x16L) != 0) {
                    dirtyFlags |= transportImageUrlEmpty ? 0x40L : 0x20L;
                }
                // Example: a description of "" hides bodyText with GONE, while a null or non-empty
                // one leaves it VISIBLE. The image URL decides iconImage the same way.
                transportDescriptionVisibility = transportDescriptionEmpty ? View.GONE : View.VISIBLE;
                transportImageVisibility = transportImageUrlEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // The listeners never change, so they are attached only on a full rebind (0x10), which the
        // constructor's invalidateAll sets for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.logoImage.setOnClickListener(mCallback14);
            this.iconImage.setOnClickListener(mCallback13);
            this.arrowImage.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The logo is reloaded each time the image group runs, with a null src when no module
            // is present.
            GSWBindingAdapters.loadImage(this.logoImage, imageModuleSrc, null, false, null, 0.0f);
            this.mboundView6.setVisibility(GSWBindingAdapters.booleanToVisibility(showImageModule));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.iconImage.setVisibility(transportImageVisibility);
            GSWBindingAdapters.loadImage(this.iconImage, transportImageUrl, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.bodyText, transportDescription);
            this.bodyText.setVisibility(transportDescriptionVisibility);
            TextViewBindingAdapter.setText(this.titleText, transportTitle);
            // The list receives the ContentAndCtas built from the selected transport, or null when
            // nothing is selected.
            GSWBindingAdapters.setRecyclerViewData(this.list, contentAndCtas);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // state
        ChaseInfoState state = mState;

        // Each branch reads state at tap time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                if (state != null) {
                    state.goBack();
                }
                break;
            }
            case 2: {
                ChaseInfoViewModel viewModel = mViewModel;
                // The URL is read again from the LiveData at tap time, so it belongs to the
                // transport selected now rather than to the last bound value.
                if (state != null && viewModel != null) {
                    LiveData<TransportationList.Transportation> infoSelectedTransport = viewModel.getSelectedTransport();
                    if (infoSelectedTransport != null) {
                        TransportationList.Transportation infoSelectedTransportGetValue = infoSelectedTransport.getValue();
                        if (infoSelectedTransportGetValue != null) {
                            state.openUrl(infoSelectedTransportGetValue.getTransportationImageURL());
                        }
                    }
                }
                break;
            }
            case 3: {
                if (state != null) {
                    state.onTransitSelected();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 image module, 0x2 selected transport, 0x4 view model, 0x8 state, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
