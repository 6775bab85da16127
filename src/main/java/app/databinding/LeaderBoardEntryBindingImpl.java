/*
 * Shows one leaderboard row from a LeaderBoardEntry: its rank, its score with thousands
 * separators, and the profile nickname, wrapped as "Me (...)" when the supplied displayName
 * matches the entry's profile id ignoring case. Bit 0x1 marks a new displayName, 0x2 a new entry
 * and 0x4 a full invalidation. executeBindings takes and clears them, recomputes the name on any
 * of the three, and recomputes rank and score only when the entry or everything changed. Neither
 * variable is observable, so only the setters and invalidateAll trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry;

public class LeaderBoardEntryBindingImpl extends LeaderboardEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LeaderBoardEntryBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root at 0 and three text views found through binding tags, since viewIds
        // is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private LeaderBoardEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rankText.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 routes to setDisplayName and 15 to setEntry, the same ids each setter sends to
        // notifyPropertyChanged.
        if (49 == variableId) {
            setDisplayName((String) variable);
        }
        else if (15 == variableId) {
            setEntry((LeaderBoardEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayName(@Nullable String DisplayName) {
        this.displayName = DisplayName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setEntry(@Nullable LeaderBoardEntry Entry) {
        this.entry = Entry;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String displayName = this.displayName;
        LeaderBoardEntry entry = this.entry;
        boolean isCurrentUser = false;
        String rankString = null;
        String scoreString = null;
        String entryNickname = null;
        String currentUserNickname = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null entry gives a null profile id, and equalsIgnoreCase(null) is false, so
                // with no entry the row is never treated as the current user.
                String entryProfileId = (entry != null) ? entry.getProfile_id() : null;

                // read displayName != null ? displayName.equalsIgnoreCase(entry.profile_id) : false
                isCurrentUser = (displayName != null) ? displayName.equalsIgnoreCase(entryProfileId) : false;

                if (isCurrentUser) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // 0x6 excludes the displayName bit, so changing only the name to compare against
                // leaves rank and score as they are.
                if ((dirtyFlags & 0x6L) != 0) {
                        int entryRank = 0;
                        int entryScore = 0;
                        if (entry != null) {
                                entryRank = entry.getRank();
                                entryScore = entry.getScore();
                        }
                        rankString = String.valueOf(entryRank);
                        // Example: a score of 1234567 formats as "1,234,567" under a locale that
                        // groups digits with commas, and rank 3 becomes "3"; a null entry shows
                        // "0" for both.
                        scoreString = String.format("%,d", Integer.valueOf(entryScore));
                }
        }

        // The branch above sets 0x8 or 0x10 whenever 0x7 was set, so this block runs on every pass
        // that changed an input.
        if ((dirtyFlags & 0x18L) != 0) {
                if (entry != null) {
                        entryNickname = entry.getProfile_nickname();
                }
                if ((dirtyFlags & 0x10L) != 0) {
                        // Example: the nickname "ace" becomes "Me (ace)".
                        currentUserNickname = "Me (" + entryNickname + ")";
                }
        }

        // With no input bit set the computed name is null, but it is not written in that case.
        String shownName = ((dirtyFlags & 0x7L) != 0) ? (isCurrentUser ? currentUserNickname : entryNickname) : null;
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.rankText, shownName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, scoreString);
            TextViewBindingAdapter.setText(this.scoreText, rankString);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
