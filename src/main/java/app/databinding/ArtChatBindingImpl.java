/*
 * Binds an art and chat screen to a GuestServicesViewModel's five LiveData values and sends three
 * click sources to an ArtChatPresenter. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, re-reads only the LiveData whose bits are set and writes the results to the views. Two
 * included layouts, a loader and a load-failure view, follow the chat-options resource status.
 * They are invalidated, rebound and given the lifecycle owner together with this binding. Bit map:
 * 0x1 art title, 0x2 artworks, 0x4 presented-by, 0x8 chat visible, 0x10 chat options, 0x20
 * summary, 0x40 details, 0x80 full rebind.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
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

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.ui.inject.ArtChatPresenter;
import app.viewmodel.CardDetailViewModel;
import app.viewmodel.CardSummaryViewModel;
import app.viewmodel.GuestServicesViewModel;

import java.util.List;

/**
 * Implementing ClickHandler.Listener lets each ClickHandler built in the constructor call back
 * into onClick with its own source id.
 */
public class ArtChatBindingImpl extends GuidelineLayoutBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 24 binding slots. setIncludes on root slot 0 places the two
        // included layouts in slots 9 and 10, which the constructor casts to LoadingBinding and
        // SelectableRowBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen", "load_content_failed"},
            new int[] {9, 10},
            new int[] {R.layout.loader_screen,
                R.layout.load_content_failed});
        // Views that have ids but no binding expressions are mapped to slots 11 to 23, so
        // mapBindings can find them and pass them on to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dranotix.tickets.R.id.barrier, 11);
        sViewsWithIds.put(R.id.gsw_toolbar, 12);
        sViewsWithIds.put(R.id.guidelineHeader, 13);
        sViewsWithIds.put(R.id.tv_subtitle, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.view_container_chat_option, 16);
        sViewsWithIds.put(R.id.iv_ic_chat, 17);
        sViewsWithIds.put(R.id.tv_chat_title, 18);
        sViewsWithIds.put(R.id.iv_arrow_chat, 19);
        sViewsWithIds.put(R.id.tvArtTitle, 20);
        sViewsWithIds.put(R.id.tvArtPresentedBy, 21);
        sViewsWithIds.put(R.id.iv_arrow, 22);
        sViewsWithIds.put(R.id.guideline4, 23);
    }
    // bit set of bindings waiting to be re-evaluated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private final LoadingBinding loaderScreen;
    @Nullable
    private final SelectableRowBinding loadContentFailed;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;

    /**
     * mapBindings walks the root view tree with the two tables above and fills a 24-entry array,
     * which the private constructor then unpacks.
     */
    public ArtChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ArtChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData this binding observes, local field ids 0 to 4 in
        // onFieldChange. Each slot index must line up with the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 5
            , (Barrier) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (Guideline) bindings[23]
            , (Guideline) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[22]
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (View) bindings[16]
            );
        // Clearing the tags removes the layout tags that mapBindings used to find the views that
        // carry binding expressions.
        this.contentLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.loaderScreen = (LoadingBinding) bindings[9];
        // Links the included binding to this one as a child binding of this layout.
        setContainedBinding(this.loaderScreen);
        this.loadContentFailed = (SelectableRowBinding) bindings[10];
        setContainedBinding(this.loadContentFailed);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.cardView = (CardView) bindings[8];
        this.cardView.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.badgeText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickHandler(this, 2);
        // Source ids map as follows: clickListener1 is 2 (openChat), clickListener2 is 3
        // (openArtCollection) and clickListener3 is 1 (goBack). executeBindings attaches them to
        // contentLayout, cardView and leftIcon.
        clickListener2 = new ClickHandler(this, 3);
        clickListener3 = new ClickHandler(this, 1);
        // Setting only the full-rebind bit is enough for the first pass to wire the listeners and
        // evaluate every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x80 replaces any pending bits instead of adding to them. This is sufficient
        // because every evaluation mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0) contains 0x80.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, so they also re-run on the next pass.
        loaderScreen.invalidateAll();
        loadContentFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has any dirty bit or if either included binding
        // still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderScreen.hasPendingBindings()) {
            return true;
        }
        if (loadContentFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 21 and 53 select summary and details. Any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (21 == variableId) {
            setSummary((ArtChatPresenter) variable);
        }
        else if (53 == variableId) {
            setDetails((GuestServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable ArtChatPresenter Summary) {
        this.summary = Summary;
        synchronized(this) {
            // No evaluation mask in executeBindings tests 0x20, because onClick reads this.summary
            // at click time. A new presenter therefore needs no view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setDetails(@Nullable GuestServicesViewModel details) {
        this.details = details;
        synchronized(this) {
            // 0x40 is in every evaluation mask. A new view model makes all five LiveData be
            // fetched again and their observers moved over.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loaderScreen.setLifecycleOwner(lifecycleOwner);
        loadContentFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings.
        // Returning true marks the change as relevant so a rebind follows. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeArtTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeArtworks((MutableLiveData<Resource<List<CardDetailViewModel>>>) object, fieldId);
            case 2 :
                return onChangePresentedBy((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeChatVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeChatOptions((MutableLiveData<Resource<List<CardSummaryViewModel>>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value as a whole changed. Any other field id is ignored and
     * returns false.
     */
    private boolean onChangeArtTitle(MutableLiveData<CharSequence> viewModelArtTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtworks(MutableLiveData<Resource<List<CardDetailViewModel>>> viewModelArtworks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresentedBy(MutableLiveData<String> viewModelPresentedBy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatVisible(MutableLiveData<Boolean> viewModelChatVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatOptions(MutableLiveData<Resource<List<CardSummaryViewModel>>> viewModelChatOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and reset under the lock. A change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one view model for the whole pass even if setDetails runs meanwhile.
        GuestServicesViewModel details = this.details;
        // These defaults stand for a null view model or a null LiveData value. A section that is
        // skipped is never written to its views, because the writes below test the same masks.
        int viewModelChatVisibleVisibility = 0;
        boolean viewModelChatOptionsStatusSuccess = false;
        boolean viewModelChatOptionsStatusError = false;
        boolean viewModelChatOptionsStatusLoading = false;
        List<CardDetailViewModel> viewModelArtworksData = null;
        List<CardSummaryViewModel> viewModelChatOptionsData = null;
        CharSequence viewModelArtTitleGetValue = null;
        String viewModelPresentedByGetValue = null;

        // 0xdf covers every bit except 0x20, so a summary change alone skips all evaluation.
        if ((dirtyFlags & 0xdfL) != 0) {
            // For example, an art-title change leaves 0x1: 0x1 & 0xc1 is nonzero so this block
            // runs, while 0x1 & 0xc2 is zero so the artworks block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<CharSequence> viewModelArtTitle = (details != null) ? details.getHtmlText() : null;
                // updateLiveDataRegistration moves the observer for slot 0 to the current
                // LiveData, or drops it when the LiveData is null. After a view model swap, the
                // old instance no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelArtTitle);
                if (viewModelArtTitle != null) {
                    viewModelArtTitleGetValue = viewModelArtTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Resource<List<CardDetailViewModel>>> viewModelArtworks = (details != null) ? details.getContacts() : null;
                updateLiveDataRegistration(1, viewModelArtworks);
                // A null Resource leaves the artworks data null, which is then passed to
                // secondList.
                Resource<List<CardDetailViewModel>> viewModelArtworksGetValue = (viewModelArtworks != null) ? viewModelArtworks.getValue() : null;
                if (viewModelArtworksGetValue != null) {
                    viewModelArtworksData = viewModelArtworksGetValue.getData();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelPresentedBy = (details != null) ? details.getFooter() : null;
                updateLiveDataRegistration(2, viewModelPresentedBy);
                if (viewModelPresentedBy != null) {
                    viewModelPresentedByGetValue = viewModelPresentedBy.getValue();
                }
            }
            long chatVisibleFlags = dirtyFlags & 0xc8L;
            if (chatVisibleFlags != 0) {
                LiveData<Boolean> viewModelChatVisible = (details != null) ? details.getHasText() : null;
                updateLiveDataRegistration(3, viewModelChatVisible);
                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // value therefore gives visibility 8 (View.GONE), and true gives 0 (View.VISIBLE).
                boolean viewModelChatVisibleGetValue = safeUnbox((viewModelChatVisible != null) ? viewModelChatVisible.getValue() : null);
                if (chatVisibleFlags != 0) {
                    // Records in the local copy which branch was taken, as bit 0x200 for true or
                    // 0x100 for false.
                    dirtyFlags |= viewModelChatVisibleGetValue ? 512L : 256L;
                }
                viewModelChatVisibleVisibility = viewModelChatVisibleGetValue ? 0 : 8;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Resource<List<CardSummaryViewModel>>> viewModelChatOptions = (details != null) ? details.getGuests() : null;
                updateLiveDataRegistration(4, viewModelChatOptions);
                Resource<List<CardSummaryViewModel>> viewModelChatOptionsGetValue = (viewModelChatOptions != null) ? viewModelChatOptions.getValue() : null;
                // When the Resource is null, the status stays null and all three status flags
                // below come out false.
                ResourceState viewModelChatOptionsStatus = null;
                if (viewModelChatOptionsGetValue != null) {
                    viewModelChatOptionsData = viewModelChatOptionsGetValue.getData();
                    viewModelChatOptionsStatus = viewModelChatOptionsGetValue.getStatus();
                }
                // A status matches at most one of LOADING, SUCCESS and ERROR, so at most one of
                // these flags is true in a pass.
                viewModelChatOptionsStatusLoading = viewModelChatOptionsStatus == ResourceState.LOADING;
                viewModelChatOptionsStatusSuccess = viewModelChatOptionsStatus == ResourceState.SUCCESS;
                viewModelChatOptionsStatusError = viewModelChatOptionsStatus == ResourceState.ERROR;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners never change, so they are attached only on a full rebind.
            this.contentLayout.setOnClickListener(clickListener1);
            this.leftIcon.setOnClickListener(clickListener3);
            this.cardView.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The loader is shown while loading and the failure layout is selected on error. The
            // container's visibility comes from booleanToVisibility of the success flag.
            this.loaderScreen.setLoading(viewModelChatOptionsStatusLoading);
            this.loadContentFailed.setSelected(viewModelChatOptionsStatusError);
            this.container.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelChatOptionsStatusSuccess));
            // firstList receives the chat-options data whatever the status is, as long as the
            // Resource is non-null.
            GSWBindingAdapters.setRecyclerViewData(this.firstList, viewModelChatOptionsData);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.secondList, viewModelArtworksData);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // badgeText shows the presented-by string, or null when it is unavailable.
            TextViewBindingAdapter.setText(this.badgeText, viewModelPresentedByGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // captionText takes the art title as its text and, just below, the chat-visible value as
            // its visibility.
            TextViewBindingAdapter.setText(this.captionText, viewModelArtTitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // This mask is separate from the text mask, so a visibility change does not rewrite
            // captionText's text, and the reverse is also true.
            this.captionText.setVisibility(viewModelChatVisibleVisibility);
        }
        // The included bindings run after this binding's writes, so the values set on them above
        // take effect in the same pass.
        executeBindingsOn(loaderScreen);
        executeBindingsOn(loadContentFailed);
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source ids come from the constructor. The presenter is read at click time, and a click
        // is ignored while it is null.
        switch(sourceId) {
            case 1: {
                ArtChatPresenter summary = this.summary;
                if (summary != null) {
                    summary.goBack();
                }
                break;
            }
            case 2: {
                ArtChatPresenter summary = this.summary;
                if (summary != null) {
                    summary.openChat();
                }
                break;
            }
            case 3: {
                ArtChatPresenter summary = this.summary;
                if (summary != null) {
                    summary.openArtCollection();
                }
                break;
            }
        }
    }
}
