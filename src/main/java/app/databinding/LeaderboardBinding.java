/*
 * Binds a leaderboard panel to a view model. Four observed LiveData values supply a title, a
 * footer string used as an image, a subtitle that also decides contentLayout's visibility, and a
 * list of entries for a RecyclerView. Each change sets a bit in mDirtyFlags under a lock, and
 * executeBindings takes and clears those bits and updates only the matching views. A click on
 * contentLayout goes through one ClickHandler to onClick, which reads the current listener when
 * the click happens.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding2.GSWBindingAdapters;
import listener.TermsAndConditionsListener;

import com.daltafen.ui.viewmodel.GameModeViewModel;
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry;

import java.util.List;

import kotlin.Pair;

/**
 * This binding has no child bindings, so invalidateAll, hasPendingBindings and executeBindings
 * deal only with its own flags.
 */
public class LeaderboardBinding extends GameModeContentBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdsByIndex;
    static {
        // Both tables are null, so mapBindings receives no include or id mapping when it fills the
        // 6-slot array.
        includedLayouts = null;
        viewIdsByIndex = null;
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public LeaderboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsByIndex));
    }
    private LeaderboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange; array slot
        // 0 is the root, stored in rootLayout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags left on the mapped views are cleared; setRootTag then associates the root with this
        // binding.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.itemList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Forces the first full bind, which also attaches clickListener to contentLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment of 0x40, which every mask in executeBindings includes, so all views
        // rebind.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 21 sets the listener and 57 the view model; any other id returns false without
        // changing anything.
        boolean variableSet = true;
        if (21 == variableId) {
            setListener((TermsAndConditionsListener) variable);
        }
        else if (57 == variableId) {
            setGameModeViewModel((GameModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable TermsAndConditionsListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding see that the listener property changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setGameModeViewModel(@Nullable GameModeViewModel GameModeViewModel) {
        // 0x20 is in every slot mask, so a new view model makes the next pass re-register all four
        // LiveData and re-read their values.
        this.mGameModeViewModel = GameModeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Routes a change in observed slots 0 to 3 to a handler that sets bit 1 << slot; any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFooterChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLeaderboardChanged((androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.util.List<com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry>, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, dirties the slot; the three handlers below work the
     * same way with bits 0x2, 0x4 and 0x8.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeaderboardChanged(androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.util.List<com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry>, java.lang.String>> Leaderboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so a concurrent setter cannot replace the view model partway through the
        // pass.
        GameModeViewModel mGameModeViewModel = this.mGameModeViewModel;
        List<LeaderBoardEntry> gameModeViewModelLeaderboardGetValueFirst = null;
        String gameModeViewModelTitleGetValue1 = null;
        String gameModeViewModelSubtitleGetValue1 = null;
        boolean subtitleNotEmpty = false;
        String gameModeViewModelFooterGetValue = null;

        // Bits 0x1 to 0x8 mark LiveData slots 0 to 3, 0x10 the listener, 0x20 the view model and
        // 0x40 a full invalidation. 0x10 is in no mask, because the listener is read only when a
        // click arrives.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 covers slot 0, the view model and a full invalidation; slot 0 holds the
            // LiveData from getLeaderboardTitle, shown in titleText.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> gameModeViewModelTitleGetValue = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.leaderboardTitle
                    gameModeViewModelTitleGetValue = mGameModeViewModel.getLeaderboardTitle();
                }
                updateLiveDataRegistration(0, gameModeViewModelTitleGetValue);

                if (gameModeViewModelTitleGetValue != null) {
                    gameModeViewModelTitleGetValue1 = gameModeViewModelTitleGetValue.getValue();
                }
            }
            // The slot 1 footer string is later passed to loadImage for imageView.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> gameModeViewModelFooter = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.footer
                    gameModeViewModelFooter = mGameModeViewModel.getFooter();
                }
                updateLiveDataRegistration(1, gameModeViewModelFooter);

                if (gameModeViewModelFooter != null) {
                    gameModeViewModelFooterGetValue = gameModeViewModelFooter.getValue();
                }
            }
            // A null subtitle counts as non-empty, so subtitleNotEmpty stays true; only the empty
            // string makes it false, since equalsIgnoreCase("") matches nothing else.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> gameModeViewModelSubtitleGetValue = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.subtitle
                    gameModeViewModelSubtitleGetValue = mGameModeViewModel.getSubtitle();
                }
                updateLiveDataRegistration(2, gameModeViewModelSubtitleGetValue);

                if (gameModeViewModelSubtitleGetValue != null) {
                    // read mGameModeViewModel.subtitle.getValue()
                    gameModeViewModelSubtitleGetValue1 = gameModeViewModelSubtitleGetValue.getValue();
                }

                // read !mGameModeViewModel.subtitle.getValue().equalsIgnoreCase("")
                subtitleNotEmpty = !(gameModeViewModelSubtitleGetValue1 != null ? gameModeViewModelSubtitleGetValue1.equalsIgnoreCase("") : false);
            }
            // Only the first element of the pair, the entry list, is used here. A null LiveData,
            // value or pair leaves the list null when it reaches setRecyclerViewData.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Pair<List<LeaderBoardEntry>, String>> gameModeViewModelLeaderboardGetValue = null;
                if (mGameModeViewModel != null) {
                    // read mGameModeViewModel.leaderboard
                    gameModeViewModelLeaderboardGetValue = mGameModeViewModel.getLeaderboard();
                }
                updateLiveDataRegistration(3, gameModeViewModelLeaderboardGetValue);

                Pair<List<LeaderBoardEntry>, String> gameModeViewModelLeaderboardGetValue1 = null;
                if (gameModeViewModelLeaderboardGetValue != null) {
                    // read mGameModeViewModel.leaderboard.getValue()
                    gameModeViewModelLeaderboardGetValue1 = gameModeViewModelLeaderboardGetValue.getValue();
                }

                if (gameModeViewModelLeaderboardGetValue1 != null) {
                    // read mGameModeViewModel.leaderboard.getValue().getFirst()
                    gameModeViewModelLeaderboardGetValueFirst = gameModeViewModelLeaderboardGetValue1.getFirst();
                }
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {
            GSWBindingAdapters.loadImage(this.imageView, gameModeViewModelFooterGetValue, null, false, null, 0.0F);
        }
        // click listener
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only during a full invalidation, so the same ClickHandler stays on
            // contentLayout.
            this.contentLayout.setOnClickListener(clickListener);
        }
        // Visibility and text both come from the subtitle, so they update together when slot 2,
        // the view model or a full invalidation is dirty.
        if ((dirtyFlags & 0x64L) != 0) {
            this.contentLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(subtitleNotEmpty));
            TextViewBindingAdapter.setText(this.subtitleText, gameModeViewModelSubtitleGetValue1);
        }
        // The entry list is passed to setRecyclerViewData each time slot 3, the view model or a
        // full invalidation is dirty.
        if ((dirtyFlags & 0x68L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.itemList, gameModeViewModelLeaderboardGetValueFirst);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, gameModeViewModelTitleGetValue1);
        }
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        TermsAndConditionsListener listener = this.mListener;

        // A null listener makes the click a no-op. sourceId is not checked because only one
        // listener exists.
        if (listener != null) {
            listener.showTermsAndConditions();
        }
    }
}
