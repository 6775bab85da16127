/*
 * Binds the two buttons of a questionnaire screen to a LoginTicketMasterQuestionnaireFragment. No
 * LiveData is observed. The constructor creates two ClickHandler listeners with source ids 1 and
 * 2, and executeBindings attaches them once, on a full invalidation. onClick then forwards each
 * click by source id to whichever fragment is held at click time. Setting the fragment only
 * records it and marks bit 1, which triggers no view update.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.fragment.LoginTicketMasterQuestionnaireFragment;
import com.belravel.nba.warriors.R;

public class QuestionnaireInterestsBinding extends QuestionnaireInterestsBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Bit 1 marks a new fragment and bit 2 a full invalidation; the starting value -1 keeps all
     * bits set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public QuestionnaireInterestsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots are mapped; slots 3–6 come from the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private QuestionnaireInterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (FrameLayout) bindings[3], (AppCompatImageView) bindings[6], (AppCompatButton) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        this.btnNext.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.skip.setTag((Object) null);
        setRootTag(root);
        // Source id 1 goes to the skip button and id 2 to btnNext, as executeBindings attaches
        // them.
        this.mCallback10 = new ClickHandler(this, 1);
        this.mCallback11 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 21 is handled; other ids return false.
        if (21 != variableId) {
            return false;
        }
        setQuestionnaireFragment((LoginTicketMasterQuestionnaireFragment) variable);
        return true;
    }

    @Override
    public void setQuestionnaireFragment(@Nullable LoginTicketMasterQuestionnaireFragment questionnaireFragment) {
        this.questionnaireFragment = questionnaireFragment;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings, because the listeners read
            // questionnaireFragment only when clicked.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll, attaches the listeners. For example, a later
        // setQuestionnaireFragment leaves dirtyFlags at 1, so this block is skipped.
        if ((2 & dirtyFlags) != 0) {
            this.btnNext.setOnClickListener(this.mCallback11);
            this.skip.setOnClickListener(this.mCallback10);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean vmNotNull = false;
        // Source 1 (skip) calls onSkipClicked and source 2 (btnNext) calls onSignInClicked; any
        // other id, or a null fragment, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LoginTicketMasterQuestionnaireFragment vm = this.questionnaireFragment;
                if (vm != null) {
                    vmNotNull = true;
                }
                if (vmNotNull) {
                    vm.onSignInClicked();
                }
            }
        } else {
            LoginTicketMasterQuestionnaireFragment vm2 = this.questionnaireFragment;
            if (vm2 != null) {
                vmNotNull = true;
            }
            if (vmNotNull) {
                vm2.onSkipClicked();
            }
        }
    }

    static {
        // Views that have ids but no bindings, mapped to slots 3–6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutInterestsProfilePic, 3);
        sViewsWithIds.put(androidx.media.R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.imageView, 6);
    }
}
