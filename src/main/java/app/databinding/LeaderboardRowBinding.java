/*
 * Binds one leaderboard row from a name string and a LeaderBoardEntry, producing a rank badge
 * drawable, a rank number, a comma-grouped score and a display name. Setters mark the changed
 * input in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the flags,
 * derives the values and writes only the views whose inputs were dirty, adding branch outcomes as
 * extra bits to its local flag copy.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry;
import com.belravel.nba.warriors.R;

public class LeaderboardRowBinding extends LeaderboardRowBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: leaderName, 0x2: leaderEntry, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public LeaderboardRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root ConstraintLayout; slots 1, 3, 2 and 4 go to the base constructor in that
     * order.
     */
    private LeaderboardRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rank.setTag(null);
        this.score.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any earlier bits and lies inside both the 0x6 and 0x7 masks, so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only ids 49 and 15 belong to this layout; any other id returns false. A value of the
        // wrong type for either id throws ClassCastException.
        if (49 == variableId) {
            setLeaderName((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setLeaderEntry((LeaderBoardEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeaderName(@Nullable java.lang.String LeaderName) {
        this.leaderName = LeaderName;
        synchronized(this) {
            // Bit 0x1 only matches the 0x7 mask, so a new name recomputes and rewrites just the
            // displayed name, not the badge, rank or score.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setLeaderEntry(@Nullable LeaderBoardEntry LeaderEntry) {
        this.leaderEntry = LeaderEntry;
        synchronized(this) {
            // Bit 0x2 matches both 0x6 and 0x7, so a new entry refreshes the badge, rank, score
            // and name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock means setters running during this pass set fresh
            // bits and request another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leaderName = this.leaderName;
        LeaderBoardEntry leaderEntry = this.leaderEntry;
        boolean leaderEntryRankIntEqualsOne = false;
        boolean leaderEntryRankIntEqualsTwo = false;
        int leaderEntryRank = 0;
        int leaderEntryScore = 0;
        java.lang.String stringValueOfLeaderEntryRank = null;
        java.lang.String stringFormatLeaderEntryScore = null;
        java.lang.String leaderEntryProfileId = null;
        boolean leaderNameEqualsIgnoreCaseProfileId = false;
        java.lang.String leaderEntryProfileNickname = null;
        java.lang.String meLeaderEntryProfileNickname = null;
        Drawable leaderEntryRankDrawable = null;
        java.lang.String nameTextValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs when the entry changed or on invalidate-all. The score is formatted with the
            // default locale's grouping, e.g. 1234567 becomes "1,234,567" where that separator is
            // a comma. A null entry leaves rank and score at 0.
            if ((dirtyFlags & 0x6L) != 0) {
                if (leaderEntry != null) {
                    // read leaderEntry.rank
                    leaderEntryRank = leaderEntry.getRank();
                    // read leaderEntry.score
                    leaderEntryScore = leaderEntry.getScore();
                }
                // Exactly one of 0x10 (rank 1) or 0x8 (any other rank) is set, which chooses the
                // badge step that runs below.
                leaderEntryRankIntEqualsOne = leaderEntryRank == 1;
                if(leaderEntryRankIntEqualsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read String.valueOf(leaderEntry.rank)
                stringValueOfLeaderEntryRank = java.lang.String.valueOf(leaderEntryRank);
                // read leaderEntry.score
                stringFormatLeaderEntryScore = java.lang.String.format("%,d", leaderEntryScore);
            }
            if (leaderEntry != null) {
                // read leaderEntry.profile_id
                leaderEntryProfileId = leaderEntry.getProfile_id();
            }
            // A null leaderName or a null profile id leaves the match false; the comparison
            // ignores case, so "abc" matches "ABC".
            if (leaderName != null) {
                // read leaderName.equalsIgnoreCase(leaderEntry.profile_id)
                leaderNameEqualsIgnoreCaseProfileId = leaderName.equalsIgnoreCase(leaderEntryProfileId);
            }
            // One of 0x40 (match) or 0x20 (no match) is always set here, so the 0x60 block below
            // always runs after this one.
            if(leaderNameEqualsIgnoreCaseProfileId) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if (leaderEntry != null) {
                // read leaderEntry.profile_nickname
                leaderEntryProfileNickname = leaderEntry.getProfile_nickname();
            }
            // Only a match builds the prefixed text, e.g. nickname "Sam" gives "Me (Sam)".
            if ((dirtyFlags & 0x40L) != 0) {
                // read ("Me (" + (leaderEntry.profile_nickname)) + (")")
                meLeaderEntryProfileNickname = ("Me (" + (leaderEntryProfileNickname)) + (")");
            }
        }
        // Runs only when the rank is not 1: rank 2 gets the second-place drawable, and any other
        // rank, such as 0 or 7, gets the third-place one.
        if ((dirtyFlags & 0x8L) != 0) {
            leaderEntryRankIntEqualsTwo = leaderEntryRank == 2;
            if(leaderEntryRankIntEqualsTwo) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

            if(leaderEntryRankIntEqualsTwo) {
                leaderEntryRankDrawable = AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_leaderboard_second_place);
            }
            else {
                leaderEntryRankDrawable = AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_leaderboard_third_place);
            }
        }
        // Rank 1 sets the first-place drawable. Without an entry change the drawable is nulled,
        // but it is then not written to any view.
        if ((dirtyFlags & 0x6L) != 0) {
            if(leaderEntryRankIntEqualsOne) {
                    leaderEntryRankDrawable = AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_leaderboard_first_place);
            }
        }
        else {
            leaderEntryRankDrawable = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if(leaderNameEqualsIgnoreCaseProfileId) {
                    nameTextValue = meLeaderEntryProfileNickname;
            }
            else {
                    nameTextValue = leaderEntryProfileNickname;
            }
        }
        // Field names differ from content here: score shows the rank number, nameText shows the
        // formatted score, and avatar shows the badge.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatar, leaderEntryRankDrawable);
            TextViewBindingAdapter.setText(this.score, stringValueOfLeaderEntryRank);
            TextViewBindingAdapter.setText(this.nameText, stringFormatLeaderEntryScore);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.rank, nameTextValue);
        }
    }

}
