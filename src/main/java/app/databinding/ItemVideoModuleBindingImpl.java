/*
 * Binds a VideoModuleViewModel to a media card made of three text views, a player view, a card
 * view and an included controls binding. setPlayer and changes in the include set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, reads the model's VideoModule when
 * the player or full-rebind bit is set, writes the texts, the subtitle visibility and the
 * controls' label and flag, and then runs the include's own bindings. invalidateAll,
 * setLifecycleOwner and hasPendingBindings each reach the include as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.daltafen.ui.view.custom.GSWMediaPlayer;
import com.belravel.nba.warriors.R;

import app.media.VideoModuleViewModel;
import app.model.VideoModule;

public class ItemVideoModuleBindingImpl extends MediaPlayerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 to 3 text views, 4 the included sponsor layout, 5 card view and 6
        // mPlayer. The private constructor casts by these indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"layout_sponsored_by"},
                new int[] {4},
                new int[] {R.layout.layout_sponsored_by});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeMediaPlayerCardView, 5);
        sViewsWithIds.put(R.id.homeMediaPlayer, 6);
    }

    /**
     * Bit 0x1 means the included controls changed, 0x2 means a new player and 0x4 means a full
     * rebind. Starting at -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    // the constructor
    public ItemVideoModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVideoModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the included controls binding, which onFieldChange
        // dispatches.
        super(bindingComponent, root, 1
                , (GSWMediaPlayer) bindings[6]
                , (CardView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (FlagLabelBinding) bindings[4]
                , (ConstraintLayout) bindings[0]
                );
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        // Links the include to this binding so that its rebind requests go through the containing
        // binding.
        setContainedBinding(this.controls);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside the 0x6 mask in executeBindings, as
                // does the mPlayer bit 0x2.
                mDirtyFlags = 0x4L;
        }
        // The include is fully invalidated too; its views are written by executeBindingsOn at the
        // end of executeBindings.
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes this binding pending as well.
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (57 == variableId) {
                setPlayer((VideoModuleViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPlayer(@Nullable VideoModuleViewModel Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the scheduled pass reread the model; notifyPropertyChanged tells listeners
        // of the new value first.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controls.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSponsorChanged((FlagLabelBinding) object, fieldId);
        }
        return false;
    }

    private boolean onSponsorChanged(FlagLabelBinding Sponsor, int fieldId) {
        switch (fieldId) {
            // Only field ID 0 marks the include dirty and returns true. Bit 0x1 lies outside the
            // 0x6 mask, so a change here only re-runs the include at the end of executeBindings.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A setter that runs after the clear sets its bit again and
        // schedules another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoModuleViewModel mPlayer = this.mPlayer;
        int subtitleVisibility = 0;
        String shortFormattedDate = null;
        String title = null;
        String subtitle = null;
        String sponsorshipLogoImg = null;
        boolean isVideoAvailable = false;
        if ((dirtyFlags & 0x6L) != 0) {
            VideoModule video = null;
            if (mPlayer != null) {
                // A null player leaves video null, so all four strings stay null and the flag
                // stays false.
                video = mPlayer.getView();
                isVideoAvailable = mPlayer.hasUrl();
            }
            if (video != null) {
                shortFormattedDate = video.getShortFormattedDate();
                title = video.getTitle();
                subtitle = video.getSubtitle();
                sponsorshipLogoImg = video.getSponsorshipLogoImg();
            }
            // A null subtitle counts as not empty, so the view keeps visibility 0, which is
            // View.VISIBLE, with null text; only "" gives 8, which is View.GONE.
            boolean subtitleEmpty = subtitle != null ? subtitle.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= subtitleEmpty ? 0x10L : 0x8L;
            }
            // hide the subtitle line when it has no text
            if (subtitleEmpty) {
                subtitleVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleView gets the short date, dateView the subtitle and timeView the title. The
            // controls get the sponsorship logo string as their label and hasUrl as their flag.
            TextViewBindingAdapter.setText(this.titleView, shortFormattedDate);
            this.dateView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.dateView, subtitle);
            TextViewBindingAdapter.setText(this.timeView, title);
            this.controls.setLabel(sponsorshipLogoImg);
            this.controls.setFlag(isVideoAvailable);
        }
        // Runs outside any mask, so the include's own pending changes are flushed on every pass.
        ViewDataBinding.executeBindingsOn(controls);
    }
}
