/*
 * Binds a bookmark view model to a list item. The item shows a "home vs away" title, a sponsor
 * label and flag in an included layout, and a subtitle and content pager whose visibility follows
 * a LiveData flag. Setting the model or a LiveData change sets a dirty bit and queues a rebind.
 * executeBindings then recomputes only the groups whose bits are set. Bit 0x8 means a full
 * invalidate, 0x4 a new view model and 0x2 the observed LiveData in slot 1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.GSWBindingAdapters;
import app.model.LiveGameObject;
import app.viewmodel.GameBookmarkViewModel;

public class ItemLiveGameBindingImpl extends app.databinding.ItemLiveGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 7 slots. The panel at index 1 includes layout_sponsored_by, which is bound at
        // index 5, and the indicator view with no expressions sits at index 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[] {"layout_sponsored_by"},
                new int[] {5},
                new int[] {com.belravel.nba.warriors.R.layout.layout_sponsored_by});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.indicator, 6);
    }

    public ItemLiveGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLiveGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (app.databinding.FlagLabelBinding) bindings[5]
                , (com.viewpagerindicator.UnderlinePageIndicator) bindings[6]
                , (com.daltafen.ui.view.custom.GSWContentViewPager) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.includedToolbar);
        this.contentPager.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks used in executeBindings (0xc and 0xe), so a full
                // invalidate recomputes everything.
                mDirtyFlags = 0x8L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the view-model variable id. Any other id returns false and changes nothing.
        if (53 == variableId) {
            setPagerState((app.viewmodel.GameBookmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setPagerState(@Nullable app.viewmodel.GameBookmarkViewModel PagerState) {
        this.pagerState = PagerState;
        synchronized(this) {
            // 0x4 is included in both 0xc and 0xe, so a new view model refreshes the title, the
            // sponsor data and the receipt visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedToolbar.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the LiveData registered in executeBindings. Its change sets 0x2, which only
        // the receipt mask 0xe tests.
        switch (localFieldId) {
            case 0 :
                return onChangeSponsorModel((app.databinding.FlagLabelBinding) object, fieldId);
            case 1 :
                return onChangeLiveFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSponsorModel(app.databinding.FlagLabelBinding SponsorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveFlag, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameBookmarkViewModel viewModel = pagerState;
        // 0xe is 0x2 | 0x4 | 0x8. The receipt LiveData is re-read when it fires, when the model
        // changes or on a full invalidate.
        long receiptFlags = dirtyFlags & 0xeL;
        boolean viewModelHasDescription = false;
        Boolean noReceiptValue = null;
        String headlineText = null;
        String gameHighlightsSponsor;
        boolean hasReceiptValue;
        if (receiptFlags != 0) {
            // The title and sponsor values are not observed. They refresh only on 0x4 or 0x8, not
            // when the LiveData alone changes.
            if ((dirtyFlags & 0xcL) != 0) {
                LiveGameObject gameData;
                if (viewModel != null) {
                    viewModelHasDescription = viewModel.hasDescription();
                    gameData = viewModel.getGame();
                } else {
                    gameData = null;
                }
                String awayTeamFullName;
                String homeTeamFullName;
                if (gameData != null) {
                    awayTeamFullName = gameData.getAwayTeamFullName();
                    gameHighlightsSponsor = gameData.getGameHighlightsSponsor();
                    homeTeamFullName = gameData.getHomeTeamFullName();
                } else {
                    homeTeamFullName = null;
                    awayTeamFullName = null;
                    gameHighlightsSponsor = null;
                }
                // read viewModel.game.homeTeamFullName + " vs " + viewModel.game.awayTeamFullName
                String homeTeamVs = homeTeamFullName + " vs ";
                // For example, home "Warriors" and away "Lakers" give the title "Warriors vs
                // Lakers".
                headlineText = homeTeamVs + awayTeamFullName;
            } else {
                headlineText = null;
                gameHighlightsSponsor = null;
            }
            LiveData hasReceipt;
            if (viewModel != null) {
                hasReceipt = viewModel.getHasReceipt();
            } else {
                hasReceipt = null;
            }
            // Re-points slot 1 at the current model's LiveData, so a later value change arrives
            // through onFieldChange case 1.
            updateLiveDataRegistration(1, hasReceipt);
            // Because noReceiptValue is null, a missing view model, LiveData or value unboxes to
            // false and hides both views.
            hasReceiptValue = ViewDataBinding.safeUnbox(hasReceipt != null ? (Boolean) hasReceipt.getValue() : noReceiptValue);
        } else {
            hasReceiptValue = false;
            gameHighlightsSponsor = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headlineText);
            this.includedToolbar.setLabel(gameHighlightsSponsor);
            this.includedToolbar.setFlag(viewModelHasDescription);
        }
        if (receiptFlags != 0) {
            // The subtitle and the content pager share one visibility, so both are always shown or
            // hidden together.
            this.subtitleText.setVisibility(GSWBindingAdapters.booleanToVisibility(hasReceiptValue));
            this.contentPager.setVisibility(GSWBindingAdapters.booleanToVisibility(hasReceiptValue));
        }
            // Flushes the included binding after its label and flag were set above.
            executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
