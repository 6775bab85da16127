/*
 * Fills a leader card's views from one BaseLeaderItem using the data-binding dirty-flag cycle.
 * setViewModel or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads the item's title, subtitle, leader
 * fields and two flags, and pushes them into the views. Bit 0x1 marks a new item and 0x2 a full
 * refresh. No observable fields are registered, so later changes inside the item appear only after
 * setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.model.StatLeaders;
import app.ui.StringResource;
import app.viewmodel.BaseLeaderItem;

import com.belravel.nba.warriors.R;

/**
 * Binds a BaseLeaderItem to a leader card: title, subtitle, player name, value, photo, shadow view
 * and background colour, with the words in the other band's colour.
 */
public class GameCardBindingImpl extends GameCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slot 7 of the 8-slot bindings array, the underline view, is found by view id; the
        // other slots are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.underline_team_leader_assists, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    /**
     * mapBindings walks the root into an 8-slot array, with index 0 the card layout itself, and
     * hands it to the private constructor.
     */
    public GameCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle. The casts follow the base constructor's parameter order, so reordering either
        // side miswires the views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.cardLayout.setTag(null);
        this.subTitleText.setTag(null);
        this.playerImage.setTag(null);
        // mboundView1 is the shadow view; executeBindings sets its visibility from addShadow.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.playerNameText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first binding pass runs even before a viewModel is set,
        // binding null values until one arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x2 passes every mask executeBindings tests, so
                // any pending 0x1 is covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flags, so it sees
        // either the pending bits or the cleared state.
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
        // 15 is the id setViewModel passes to notifyPropertyChanged; a value of another type
        // throws ClassCastException at the cast.
        if (15 == variableId) {
            setViewModel((BaseLeaderItem) variable);
        }
        else {
            // Other ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseLeaderItem ViewModel) {
        // The field is written before the bit is set, so the pass that sees 0x1 also sees the new
        // item.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing to react to, because the constructor registers no observable fields.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means bits set while this pass runs wait
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBaseLeaderPlayerName = null;
        java.lang.String viewModelTitleGetString = null;
        java.lang.String viewModelSubTitleGetString = null;
        StringResource viewModelTitle = null;
        boolean viewModelAddShadow = false;
        // A local copy keeps one item for the whole pass even if setViewModel runs meanwhile.
        BaseLeaderItem viewModel = this.viewModel;
        StatLeaders.BaseLeader viewModelBaseLeader = null;
        boolean viewModelUseAlternativeBackground = false;
        java.lang.String viewModelBaseLeaderPlayerUrl = null;
        StringResource viewModelSubTitle = null;
        int viewModelUseAlternativeBackgroundBackGroundCellStatsGswPrimaryColor = 0;
        int textColor = 0;
        java.lang.String viewModelBaseLeaderValue = null;

        // 0x3 is a new item or a full refresh; both redo every read below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null texts and url, no shadow,
                // and the gswPrimaryColor background with backGroundCellStats text.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.addShadow
                    viewModelAddShadow = viewModel.getAddShadow();
                    // read viewModel.useAlternativeBackground
                    viewModelUseAlternativeBackground = viewModel.getUseAlternativeBackground();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                    // read viewModel.baseLeader
                    viewModelBaseLeader = viewModel.getBaseLeader();
                }


                // A StringResource needs a Context to become text; a null title leaves the title
                // text null.
                if (viewModelTitle != null) {
                    // read viewModel.title.resolve()
                    viewModelTitleGetString = viewModelTitle.resolve(getRoot().getContext());
                }
                viewModelUseAlternativeBackground = ViewDataBinding.safeUnbox(viewModelUseAlternativeBackground);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelUseAlternativeBackground) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                if (viewModelSubTitle != null) {
                    // read viewModel.subTitle.resolve()
                    viewModelSubTitleGetString = viewModelSubTitle.resolve(getRoot().getContext());
                }


                if (viewModelBaseLeader != null) {
                    // read viewModel.baseLeader.playerUrl
                    viewModelBaseLeaderPlayerUrl = viewModelBaseLeader.getPlayerUrl();
                    // read viewModel.baseLeader.playerName
                    viewModelBaseLeaderPlayerName = viewModelBaseLeader.getPlayerName();
                    // read viewModel.baseLeader.value
                    viewModelBaseLeaderValue = viewModelBaseLeader.getValue();
                }


                // read viewModel.useAlternativeBackground ? @color/backGroundCellStats : @color/gswPrimaryColor
                viewModelUseAlternativeBackgroundBackGroundCellStatsGswPrimaryColor = ((viewModelUseAlternativeBackground) ? (getColorFromResource(cardLayout, R.color.backGroundCellStats)):(getColorFromResource(cardLayout, R.color.gswPrimaryColor)));
                // The words take the other band's colour, so they read on their own.
                textColor = getColorFromResource(cardLayout, viewModelUseAlternativeBackground ? R.color.gswPrimaryColor : R.color.backGroundCellStats);
        }
        // Example: useAlternativeBackground true gives a backGroundCellStats card with all four
        // texts in gswPrimaryColor; false swaps the two colours.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setTextColor(textColor);
            this.subTitleText.setTextColor(textColor);
            this.playerNameText.setTextColor(textColor);
            this.valueText.setTextColor(textColor);

            // The colour int is wrapped in a drawable so it can serve as the card background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelUseAlternativeBackgroundBackGroundCellStatsGswPrimaryColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, viewModelSubTitleGetString);

            // Loads the player photo from the leader's url, with the remaining arguments fixed at
            // null, false, null and 0.
            GSWBindingAdapters.loadImage(this.playerImage, viewModelBaseLeaderPlayerUrl, null, false, null, 0.0f);
            this.mboundView1.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelAddShadow));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerNameText, viewModelBaseLeaderPlayerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelBaseLeaderValue);
        }
        // Grayscale depends on nothing in the item, so it is applied only on a full refresh (0x2),
        // not when just the item changes.
        if ((dirtyFlags & 0x2L) != 0) {

                GSWBindingAdapters.setGrayScale(this.playerImage, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.useAlternativeBackground ? @color/backGroundCellStats : @color/gswPrimaryColor
        flag 3 (0x8L): viewModel.useAlternativeBackground ? @color/backGroundCellStats : @color/gswPrimaryColor
    flag mapping end*/
}
