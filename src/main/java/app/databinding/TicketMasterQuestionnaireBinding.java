/*
 * Wires a questionnaire screen's two buttons to a SignUpTicketMasterQuestionnaireFragment: the
 * primary button calls onSignInTicketMasterClicked and the secondary button calls onSkipClicked.
 * The click listeners are attached on the pass that invalidateAll triggers. Each click reads the
 * fragment that is current at that moment, so replacing the fragment later needs no rebind. A view
 * model can also be set, but it is only stored.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.fragment.SignUpTicketMasterQuestionnaireFragment;
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel;
import com.belravel.nba.warriors.R;

public class TicketMasterQuestionnaireBinding extends
        SignUpQuestionnaireBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both callbacks are built with this binding as the listener and an id that onClick switches
     * on: mCallback2 carries id 1 (skip) and mCallback1 carries id 2 (sign-in).
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at the start, so hasPendingBindings is true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutInterestsProfilePic, 3);
        sViewsWithIds.put(androidx.media.R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.imageViewProfilePicture, 7);
    }

    public TicketMasterQuestionnaireBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: slot 0 is the root layout, slots 1 and 2 are the tagged
        // buttons, and slots 3 to 7 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TicketMasterQuestionnaireBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[1], (android.widget.FrameLayout) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll schedules the first bind, because
        // executeBindings attaches them to the buttons.
        this.mCallback2 = new ClickHandler(this, 1);
        this.mCallback1 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings tests, so the listeners are attached only on a
            // pass that follows this call.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 57 routes to the view model and id 21 to the fragment; any other id returns false.
        if (57 == variableId) {
            setViewModel((CompleteSignUpViewModel) variable);
        } else if (21 == variableId) {
            setQuestionnaireFragment((SignUpTicketMasterQuestionnaireFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompleteSignUpViewModel ViewModel) {
        // Only stores the value: no dirty bit, notification or rebind follows, and neither
        // executeBindings nor onClick reads this field.
        this.viewModel = ViewModel;
    }

    @Override
    public void setQuestionnaireFragment(@Nullable SignUpTicketMasterQuestionnaireFragment QuestionnaireFragment) {
        this.questionnaireFragment = QuestionnaireFragment;
        synchronized (this) {
            // executeBindings never tests bit 0x2, so the requested rebind leaves the listeners as
            // they are; onClick picks up the new fragment on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass caused only by setQuestionnaireFragment has no 0x4 bit and changes nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.daltafen.ui.view.fragment.SignUpTicketMasterQuestionnaireFragment questionnaireFragment = this.questionnaireFragment;
                // questionnaireFragment != null
                boolean questionnaireFragmentJavaLangObjectNull = false;
                // A click before any fragment is set, or after it has been set to null, does
                // nothing.
                questionnaireFragmentJavaLangObjectNull = (questionnaireFragment) != (null);
                if (questionnaireFragmentJavaLangObjectNull) {
                    questionnaireFragment.onSkipClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.daltafen.ui.view.fragment.SignUpTicketMasterQuestionnaireFragment questionnaireFragment = this.questionnaireFragment;
                // questionnaireFragment != null
                boolean questionnaireFragmentJavaLangObjectNull = false;
                questionnaireFragmentJavaLangObjectNull = (questionnaireFragment) != (null);
                if (questionnaireFragmentJavaLangObjectNull) {
                    questionnaireFragment.onSignInTicketMasterClicked();
                }
                break;
            }
        }
    }
}
