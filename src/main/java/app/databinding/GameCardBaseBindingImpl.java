/*
 * Binds one app.menu.EventButtonViewModel, set through setItem or setVariable, onto a game card.
 * The card shows two team logos, each team's record and score, the quarter label, a home/visitor
 * label, a truncated name, and the visibility of the name and of two buttons. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and clears them under the object's lock. It then reads item, game and the left and right
 * teams, checking each level for null, and writes every bound view in one pass. No observable
 * fields are registered, so edits inside the model appear only after setItem or invalidateAll runs
 * again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belravel.nba.warriors.R;

public class GameCardBaseBindingImpl extends GameCardBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views with these layout ids fixed slots 12 to 19 in the 20-entry array that
     * mapBindings fills. The bound views occupy slots 0 to 11, and the constructor casts each slot
     * to its widget type, so slot numbers here and in the super call must agree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.liveGameCardView, 12);
        sViewsWithIds.put(R.id.liveGameLayout, 13);
        sViewsWithIds.put(R.id.gameDateText, 14);
        sViewsWithIds.put(R.id.awayScoreText, 15);
        sViewsWithIds.put(R.id.nbaLabel, 16);
        sViewsWithIds.put(R.id.homeScoreText, 17);
        sViewsWithIds.put(R.id.detailButton, 18);
        sViewsWithIds.put(R.id.marginBotView, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Estimated long of field flags.
    private long mDirtyFlags = -1L;

    public GameCardBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views of the inflated root into an array of 20 slots, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private GameCardBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding registers no observables. The
        // casted slots must follow the parameter order of the base constructor, since a swap
        // between two views of the same type would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the bound views; setRootTag then stores
        // this binding on the root view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.secondaryButton.setTag(null);
        this.timeText.setTag(null);
        this.scoreText.setTag(null);
        this.noteText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidate, so the first executeBindings writes every view
        // even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts at -1, every bit set, so the binding counts as pending until
                // this first call. The value is assigned here rather than OR-ed, which drops a
                // pending 0x1. That loss is harmless because 0x2 alone passes the 0x3 test in
                // executeBindings and re-reads the item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here. Any nonzero value means executeBindings still has work to do.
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
        // Only variable id 53 is handled; for any other id nothing is stored and false is
        // returned.
        if (53 == variableId) {
            setItem((app.menu.EventButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.menu.EventButtonViewModel Item) {
        // The item is stored before bit 0x1 is raised and the rebind requested, so the next pass
        // reads the new value. notifyPropertyChanged then tells listeners on this binding that id
        // 53 changed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is registered with updateRegistration, so no field change
        // can arrive.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setItem that lands during the rest of
        // this method therefore sets a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemNameVisibility
        int itemNameVisibility = 0;
        // itemLeftRecord
        java.lang.String itemLeftRecord = null;
        // itemGameQuarter
        java.lang.String itemGameQuarter = null;
        // itemGameLeftTeamIcon
        java.lang.String itemGameLeftTeamIcon = null;
        // itemWatchAncListenVisibility
        int itemWatchAncListenVisibility = 0;
        // item
        app.menu.EventButtonViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // itemGameRightTeamIcon
        java.lang.String itemGameRightTeamIcon = null;
        // itemGameRightTeam
        app.model.ChaseEventGameObject.Team itemGameRightTeam = null;
        // item.getTruncatedName()
        java.lang.String itemGetTruncatedName = null;
        // item.game
        app.model.ChaseEventGameObject itemGame = null;
        // item.game != null
        boolean itemGameJavaLangObjectNull = false;
        // itemGameLeftTeamRecord
        java.lang.String itemGameLeftTeamRecord = null;
        // itemGameLeftTeamScore
        java.lang.String itemGameLeftTeamScore = null;
        // itemGameRightTeamScore
        java.lang.String itemGameRightTeamScore = null;
        // itemGameLeftTeam
        app.model.ChaseEventGameObject.Team itemGameLeftTeam = null;
        // itemGameRightTeamRecord
        java.lang.String itemGameRightTeamRecord = null;
        // itemGameRightTeam != null
        boolean itemGameRightTeamJavaLangObjectNull = false;
        // item.getHomeVisitorLabel(getRoot().getContext())
        java.lang.String itemGetHomeVisitorLabelGetRootGetContext = null;
        // itemGameLeftTeam != null
        boolean itemGameLeftTeamJavaLangObjectNull = false;

        // Both bits lead to the same full read. After setItem the flags are 0x1, and 0x1 & 0x3 is
        // 1; after invalidateAll they are 0x2, and 0x2 & 0x3 is 2. Both results are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

        itemJavaLangObjectNull = (item) != (null);
        // A null item leaves the label, name, game and both visibility values at their defaults.
        // The later null checks then skip the game and team reads, so every text receives null and
        // both visibilities stay 0, which is View.VISIBLE.
        if (itemJavaLangObjectNull) {




                // The home/visitor label is built using the root view's context.
                itemGetHomeVisitorLabelGetRootGetContext = item.getHomeVisitorLabel(getRoot().getContext());
                itemGetTruncatedName = item.getTruncatedName();
                itemWatchAncListenVisibility = item.getWatchAncListenVisibility();
                itemGame = item.getGame();
                itemNameVisibility = item.getNameVisibility();
        }


        itemGameJavaLangObjectNull = (itemGame) != (null);
        if (itemGameJavaLangObjectNull) {




                itemGameRightTeam = itemGame.getRightTeam();
                itemGameQuarter = itemGame.getQuarterLabel();
                itemGameLeftTeam = itemGame.getLeftTeam();
        }


        // Each team is read only when present. With a game whose right team is null, the right
        // logo, record and score stay null while the left side still fills in.
        itemGameRightTeamJavaLangObjectNull = (itemGameRightTeam) != (null);
        if (itemGameRightTeamJavaLangObjectNull) {




                itemGameRightTeamRecord = itemGameRightTeam.getRecord();
                itemGameRightTeamScore = itemGameRightTeam.getScore();
                itemGameRightTeamIcon = itemGameRightTeam.getLogo();
        }


        itemGameLeftTeamJavaLangObjectNull = (itemGameLeftTeam) != (null);
        if (itemGameLeftTeamJavaLangObjectNull) {




                itemGameLeftTeamRecord = itemGameLeftTeam.getRecord();
                itemGameLeftTeamIcon = itemGameLeftTeam.getLogo();
                itemGameLeftTeamScore = itemGameLeftTeam.getScore();
        }
        }
        // All writes come after all reads, so every view is set from one snapshot of the model.
        // Both logos go through GSWBindingAdapters.loadImage with only the image value varying;
        // the other four arguments are fixed.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.GSWBindingAdapters.loadImage(this.leftIcon, itemGameLeftTeamIcon, null, false, null, 0f);
            app.databinding2.GSWBindingAdapters.loadImage(this.rightIcon, itemGameRightTeamIcon, null, false, null, 0f);
            // statusText and labelText receive the left and right team records, while noteText and
            // scoreText further down receive the left and right scores.
            this.statusText.setText(itemGameLeftTeamRecord);
            // The name's visibility and its text come from separate getters, so the subtitle
            // receives its text even when it is hidden.
            this.subtitleText.setVisibility(itemNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemGetTruncatedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetHomeVisitorLabelGetRootGetContext);
            this.labelText.setText(itemGameRightTeamRecord);
            // secondaryButton and actionButton share one visibility value, so they always
            // show or hide together.
            this.secondaryButton.setVisibility(itemWatchAncListenVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemGameQuarter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, itemGameRightTeamScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, itemGameLeftTeamScore);
            this.actionButton.setVisibility(itemWatchAncListenVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
