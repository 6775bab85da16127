/*
 * Concrete binding that fills five included item_quarter_score layouts, bound as StatLabelBinding
 * objects inside a LinearLayout, plus four TextViews. All of them come from the gameInfo
 * QuarterScoreObject of a GameInfoViewModel. setViewModel and the include-change callbacks only
 * set bits in mDirtyFlags and request a rebind. When a new model or a full rebind is pending,
 * executeBindings reads gameInfo once and pushes four score items to four includes and four
 * strings to the TextViews. Every pass then runs executeBindingsOn for all five includes, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner reach each include the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel2.GameInfoViewModel;

import com.belravel.nba.warriors.R;

import app.model.QuarterScoreObject;

import java.util.List;

public class QuarterScoresBinding extends ScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 15 slots. The view at index 1, mboundView1, includes five
        // item_quarter_score layouts whose bindings land in slots 6 to 10, and the id-only views
        // below take slots 11 to 14.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"item_quarter_score", "item_quarter_score", "item_quarter_score", "item_quarter_score", "item_quarter_score"},
                new int[]{6, 7, 8, 9, 10},
                new int[]{R.layout.item_quarter_score, R.layout.item_quarter_score, R.layout.item_quarter_score,
                        R.layout.item_quarter_score, R.layout.item_quarter_score});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view14, 11);
        sViewsWithIds.put(R.id.view15, 12);
        sViewsWithIds.put(R.id.view16, 13);
        sViewsWithIds.put(R.id.textView87, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Parent of the five included layouts, per setIncludes(1, ...) above. Its tag is cleared like
     * the root's.
     */
    @NonNull
    private final LinearLayout mboundView1;

    // pending-change bits; bit 6 (0x40) requests a full rebind
    private long mDirtyFlags = -1L;

    public QuarterScoresBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array using both tables. The private constructor passes 5
        // as the local-field count, matching the five cases of onFieldChange.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private QuarterScoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (StatLabelBinding) bindings[10], (StatLabelBinding) bindings[6]
                , (StatLabelBinding) bindings[7], (StatLabelBinding) bindings[8]
                , (StatLabelBinding) bindings[9], (TextView) bindings[2]
                , (TextView) bindings[3], (TextView) bindings[4]
                , (TextView) bindings[5], (TextView) bindings[14]
                , (View) bindings[11], (View) bindings[12]
                , (View) bindings[13]);
        // Must follow super, which assigns these include fields. Each included binding is linked
        // to this one before invalidateAll runs.
        setContainedBinding(this.loaderInclude);
        setContainedBinding(this.contentInclude);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.listInclude);
        setContainedBinding(this.footerInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Called last, after every include field is set, because invalidateAll dereferences all
        // five includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit, then marks each include dirty too, so
            // they are refreshed along with this binding.
            mDirtyFlags = 0x40L;
        }
        contentInclude.invalidateAll();
        headerInclude.invalidateAll();
        listInclude.invalidateAll();
        footerInclude.invalidateAll();
        loaderInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding reports pending work when it or any include has work. A caller therefore
        // never sees false while an include still needs a pass.
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (loaderInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the mViewModel variable id. Any other id is reported as unused.
        if (57 == variableId) {
            setViewModel((GameInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 each hold one StatLabelBinding and set bits 0x1, 0x2, 0x4, 0x8 and
        // 0x10 in that order. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onLoaderChanged((StatLabelBinding) object, fieldId);
            case 1:
                return onContentChanged((StatLabelBinding) object, fieldId);
            case 2:
                return onHeaderChanged((StatLabelBinding) object, fieldId);
            case 3:
                return onListChanged((StatLabelBinding) object, fieldId);
            case 4:
                return onFooterChanged((StatLabelBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoaderChanged(StatLabelBinding LoaderBinding, int fieldId) {
        // Only fieldId 0 is recorded. Bit 0x1, like the other include bits, lies outside the 0x60
        // mask, so it never re-reads gameInfo. The include itself is refreshed by the
        // executeBindingsOn calls at the end of each pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onContentChanged(StatLabelBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(StatLabelBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onListChanged(StatLabelBinding ListBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(StatLabelBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GameInfoViewModel mViewModel) {
        // Bit 0x20 lies inside the 0x60 mask. For example, on a clean binding the flags become
        // 0x20, and 0x20 & 0x60 = 0x20, so the next pass re-reads gameInfo.
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set while views update start a new pass instead
        // of vanishing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuarterScoreObject.QuarterItem viewModelGameInfoScoreListGet0 = null;
        GameInfoViewModel mViewModel = this.mViewModel;
        String viewModelGameInfoTotalAway = null;
        String viewModelGameInfoAway = null;
        String viewModelGameInfoTotalHome = null;
        String viewModelGameInfoHome = null;
        QuarterScoreObject.QuarterItem viewModelGameInfoScoreListGet3 = null;
        QuarterScoreObject.QuarterItem viewModelGameInfoScoreListGet2 = null;
        QuarterScoreObject viewModelGameInfo = null;
        QuarterScoreObject.QuarterItem viewModelGameInfoScoreListGet1 = null;
        List<QuarterScoreObject.QuarterItem> viewModelGameInfoScoreList = null;

        // Mask 0x60 covers a new view model (0x20) and a full rebind (0x40). Changes that only
        // touch includes (0x1 to 0x10) give 0 here and leave the TextViews and stat items alone.
        if ((dirtyFlags & 0x60L) != 0) {


            // When mViewModel or its gameInfo is null, every local stays null, and those nulls are
            // still applied to the includes and TextViews below.
            if (mViewModel != null) {
                // read mViewModel.gameInfo
                viewModelGameInfo = mViewModel.getGameInfo();
            }


            if (viewModelGameInfo != null) {
                // read mViewModel.gameInfo.totalAway
                viewModelGameInfoTotalAway = viewModelGameInfo.getTotalAway();
                // read mViewModel.gameInfo.home
                viewModelGameInfoHome = viewModelGameInfo.getHome();
                // read mViewModel.gameInfo.totalHome
                viewModelGameInfoTotalHome = viewModelGameInfo.getTotalHome();
                // read mViewModel.gameInfo.away
                viewModelGameInfoAway = viewModelGameInfo.getAway();
                // read mViewModel.gameInfo.scoreList
                viewModelGameInfoScoreList = viewModelGameInfo.getScoreList();
            }


            // A non-null scoreList must hold at least four items, because indexes 0 to 3 are read
            // without a size check. A fifth or later item is never read.
            if (viewModelGameInfoScoreList != null) {
                // read mViewModel.gameInfo.scoreList.get(3)
                viewModelGameInfoScoreListGet3 = viewModelGameInfoScoreList.get(3);
                // read mViewModel.gameInfo.scoreList.get(0)
                viewModelGameInfoScoreListGet0 = viewModelGameInfoScoreList.get(0);
                // read mViewModel.gameInfo.scoreList.get(2)
                viewModelGameInfoScoreListGet2 = viewModelGameInfoScoreList.get(2);
                // read mViewModel.gameInfo.scoreList.get(1)
                viewModelGameInfoScoreListGet1 = viewModelGameInfoScoreList.get(1);
            }
        }
        // Same mask as the reading block, so the values read there are applied here together.
        if ((dirtyFlags & 0x60L) != 0) {

            // Items go out in this order: item 0 to contentInclude, 3 to footerInclude, 1 to
            // headerInclude and 2 to listInclude. loaderInclude gets no item.
            this.contentInclude.setStatItem(viewModelGameInfoScoreListGet0);
            this.footerInclude.setStatItem(viewModelGameInfoScoreListGet3);
            this.headerInclude.setStatItem(viewModelGameInfoScoreListGet1);
            this.listInclude.setStatItem(viewModelGameInfoScoreListGet2);
            // The text mapping crosses fields: primaryText shows away, secondaryText shows
            // totalHome, titleText shows totalAway and subtitleText shows home.
            TextViewBindingAdapter.setText(this.primaryText, viewModelGameInfoAway);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelGameInfoTotalHome);
            TextViewBindingAdapter.setText(this.titleText, viewModelGameInfoTotalAway);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGameInfoHome);
        }
        // Runs on every pass whatever the flags, so pending changes inside any include are flushed
        // together with this binding.
        executeBindingsOn(contentInclude);
        executeBindingsOn(headerInclude);
        executeBindingsOn(listInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(loaderInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all five includes, so none is left with a different or
        // missing owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.listInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.loaderInclude.setLifecycleOwner(lifecycleOwner);
    }
}
