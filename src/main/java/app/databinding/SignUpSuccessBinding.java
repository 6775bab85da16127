/*
 * Wires three buttons of a sign-up success screen to a SignUpActions object. No data is shown
 * through bindings. Nothing is observed, so the only work in executeBindings is attaching the
 * three click handlers on the full rebind. Each handler carries a source id, which onClick maps to
 * onBack, openEmailApp or onWelcome, reading mActions at the moment of the click. setActions
 * therefore only has to store the object, and its dirty bit 0x1 causes a pass that changes no
 * view.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

/**
 * Serves as the ClickHandler.Listener for all three buttons.
 */
public class SignUpSuccessBinding extends SignUpSuccessBase implements ClickHandler.Listener {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts includes = null;
        /**
         * Slots 4 to 7 hold unbound views located by id. Slots 1 to 3 hold the buttons and slot 0
         * holds the root.
         */
        @Nullable
        private static final SparseIntArray sparseIds = new SparseIntArray();
        // views
        @NonNull
        private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
        // callbacks
        @Nullable
        private final android.view.View.OnClickListener mCallback1;
        @Nullable
        private final android.view.View.OnClickListener mCallback2;
        @Nullable
        private final android.view.View.OnClickListener mCallback3;
        // 0x1: actions changed, 0x2: full rebind
        private long mDirtyFlags = -1L;


        static {
            sparseIds.put(R.id.tv_title, 4);
            sparseIds.put(R.id.emailSentDescription, 5);
            sparseIds.put(R.id.textViewSignUp, 6);
            sparseIds.put(R.id.sponsor, 7);
            
        }

        /**
         * Maps the tree into 8 slots, indexes 0 to 7.
         */
        public SignUpSuccessBinding(
                @Nullable androidx.databinding.DataBindingComponent bindingComponent,
                @NonNull View root) {
            this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sparseIds));
            
        }

        private SignUpSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent,
                    View root, Object[] bindings) {
            // Zero observed slots, which is why onFieldChange always returns false.
            super(bindingComponent, root, 0
                        , (android.widget.ImageView) bindings[1]
                        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                        , (android.widget.TextView) bindings[5]
                        , (android.widget.ImageView) bindings[7]
                        , (android.widget.TextView) bindings[6]
                        , (android.widget.TextView) bindings[4]
                        );
            this.btnCloseSignUpSuccess.setTag(null);
            this.btnSignIn.setTag(null);
            this.btnSignUpSignUpForm2.setTag(null);
            this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            // listeners
            mCallback2 = new ClickHandler(this, 2);
            // The source ids must match the cases in onClick: mCallback1 is 1 and goes to the
            // close button, mCallback2 is 2 and goes to btnSignUpSignUpForm2, and mCallback3 is 3
            // and goes to btnSignIn.
            mCallback3 = new ClickHandler(this, 3);
            mCallback1 = new ClickHandler(this, 1);
            // The first pass, with bit 0x2 set, attaches the listeners.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x2L;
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
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable field is bound in this layout.
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // 21 is the id for actions. Any other id returns false.
            if (21 == variableId) {
                    setActions((app.ui.inject.SignUpActions) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setActions(@Nullable app.ui.inject.SignUpActions actions) {
            // Only stores the object and sets its flag. The handlers already attached read
            // mActions when clicked, so the listeners do not need to be set again.
            this.mActions = actions;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            // Only the full-rebind bit attaches listeners. A pass caused by setActions alone (0x1)
            // skips this step.
            if ((dirtyFlags & 0x2L) != 0) {
                    this.btnCloseSignUpSuccess.setOnClickListener(mCallback1);
                    this.btnSignIn.setOnClickListener(mCallback3);
                    this.btnSignUpSignUpForm2.setOnClickListener(mCallback2);
            }
        }
        // callback impls
        @Override
        public final void onClick(int sourceId, android.view.View view) {
            // actions != null
            boolean actionsJavaLangObjectNull = false;
            // Copied to a local so that the null check and the call below use the same reference.
            app.ui.inject.SignUpActions actions = mActions;

            actionsJavaLangObjectNull = (actions) != (null);
            if (actionsJavaLangObjectNull) {
                // callback: actions::onBack
                // callback: actions::openEmailApp
                // callback: actions::onWelcome
                switch(sourceId) {
                    // Example: tapping btnSignIn delivers source id 3 and calls onWelcome. If
                    // mActions is null, no case runs.
                    case 1: {
                        actions.onBack();
                        break;
                    }
                    case 2: {
                        actions.openEmailApp();
                        break;
                    }
                    case 3: {
                        actions.onWelcome();
                        break;
                    }
                    default: {
                    }
                }
            }
        }
}
