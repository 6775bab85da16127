/*
 * Binds a password-reset form to a PasswordResetViewModel for display and to a
 * ForgotPasswordNavigator for clicks. Three observed values drive the form: the message LiveData
 * sets the title text, the resetSent ObservableBoolean enables the retry button, and the status of
 * the result LiveData chooses which of two layouts is visible. Each observed value has its own
 * dirty bit. executeBindings re-reads and re-registers only the groups whose own bit is set, or
 * where the loadingState bit or full-rebind bit is set. The click handlers are attached once, on
 * the full rebind, and pass through onClick, which reads loadingModel at the moment of the click.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

/**
 * Serves as the ClickHandler.Listener for both click handlers, which reach onClick with their
 * source id.
 */
public class LoadingFormBindingImpl extends LoadingFormBinding implements ClickHandler.Listener {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts includes = null;
        /**
         * Slots 6 to 11 hold views without binding expressions and are located by id. Slots 0 to 5
         * hold the bound views.
         */
        @Nullable
        private static final SparseIntArray sparseIds = new SparseIntArray();
        // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        /**
         * mboundView5 is visible only while the result status is LOADING.
         */
        @NonNull
        private final android.widget.LinearLayout mboundView5;
        // callbacks
        @Nullable
        private final android.view.View.OnClickListener mCallback4;
        /**
         * mCallback4 carries source id 1, which leads to onFirstAction. mCallback5 carries source
         * id 2, which leads to onSecondAction.
         */
        @Nullable
        private final android.view.View.OnClickListener mCallback5;
        // 0x1: message, 0x2: resetSent, 0x4: result, 0x8: loadingState, 0x10: loadingModel, 0x20: full rebind
        private long mDirtyFlags = -1L;


        static {
            sparseIds.put(R.id.tv_title, 6);
            sparseIds.put(R.id.textViewSubtitle, 7);
            sparseIds.put(R.id.textViewEmail, 8);
            sparseIds.put(R.id.indeterminateBar, 9);
            sparseIds.put(R.id.textViewSignUp, 10);
            sparseIds.put(R.id.sponsor, 11);
            
        }

        /**
         * Maps the tree into 12 slots, indexes 0 to 11.
         */
        public LoadingFormBindingImpl(
                @Nullable androidx.databinding.DataBindingComponent bindingComponent,
                @NonNull View root) {
            this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, sparseIds));
            
        }

        private LoadingFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                    View root, Object[] bindings) {
            // The 3 means three observed slots: 0 for message, 1 for resetSent and 2 for result.
            super(bindingComponent, root, 3
                        , (android.widget.ImageView) bindings[1]
                        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                        , (android.widget.TextView) bindings[4]
                        , (android.widget.LinearLayout) bindings[3]
                        , (android.widget.ProgressBar) bindings[9]
                        , (android.widget.ImageView) bindings[11]
                        , (android.widget.EditText) bindings[8]
                        , (android.widget.TextView) bindings[10]
                        , (android.widget.TextView) bindings[7]
                        , (android.widget.TextView) bindings[6]
                        );
            this.spinnerImage.setTag(null);
            this.retryButton.setTag(null);
            this.titleText.setTag(null);
            this.statusLayout.setTag(null);
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView5 = (android.widget.LinearLayout) bindings[5];
            this.mboundView5.setTag(null);
            setRootTag(root);
            // listeners
            mCallback4 = new ClickHandler(this, 1);
            // Source ids 1 and 2 must match the cases in onClick. executeBindings gives id 1 to
            // spinnerImage and id 2 to retryButton.
            mCallback5 = new ClickHandler(this, 2);
            // Runs after both callbacks exist, because the first pass attaches them.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x20 alone is enough, because every group mask in executeBindings
                    // includes it.
                    mDirtyFlags = 0x20L;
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
            // 57 selects loadingState and 21 selects loadingModel. Any other id returns false.
            if (57 == variableId) {
                    setLoadingState((app.viewmodel.PasswordResetViewModel) variable);
            }
            else if (21 == variableId) {
                    setLoadingModel((app.ui.inject.ForgotPasswordNavigator) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setLoadingState(@Nullable app.viewmodel.PasswordResetViewModel loadingState) {
            this.loadingState = loadingState;
            // Bit 0x8 is in all three group masks, so a new view model causes message, resetSent
            // and result to be re-read and re-registered.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(57);
            super.requestRebind();
        }
        @Override
        public void setLoadingModel(@Nullable app.ui.inject.ForgotPasswordNavigator loadingModel) {
            this.loadingModel = loadingModel;
            synchronized(this) {
                    // No mask in executeBindings includes 0x10, because handleClick reads
                    // loadingModel directly on each click.
                    mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Read once into a local, so the whole pass works with one view model.
            app.viewmodel.PasswordResetViewModel loadingState = this.loadingState;
            androidx.lifecycle.LiveData<app.data2.Resource<java.lang.Void>> loadingStateResult = null;
            app.data2.Resource<java.lang.Void> loadingStateResultGetValue = null;
            boolean loadingStateResultValueJavaLangObjectNullLoadingStateResultValueStatusLOADING = false;
            boolean loadingStateResultGetValueJavaLangObjectNull = false;
            androidx.databinding.ObservableBoolean loadingStateResetSent = null;
            boolean loadingStateResetSentGet = false;
            boolean loadingStateResultValueStatusERROR = false;
            androidx.lifecycle.LiveData<java.lang.String> loadingStateMessage = null;
            ResourceState loadingStateResultValueStatus = null;
            int loadingStateResultValueJavaLangObjectNullVISIBLEGONE = 0;
            int loadingStateResultValueJavaLangObjectNullVISIBLEGONE2 = 0;
            java.lang.String loadingStateMessageGetValue = null;
            // The flags are copied and cleared under the lock. Bits set afterwards start another
            // pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            // 0x2f is the union of the three group masks. When only bit 0x10 is set, nothing in
            // this block runs.
            if ((dirtyFlags & 0x2fL) != 0) {


                // 0x29 combines message 0x1, loadingState 0x8 and full rebind 0x20. For example, a
                // message change alone (0x1) enters this group and skips the other two.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (loadingState != null) {
                            // read loadingState.message
                            loadingStateMessage = loadingState.getMessage();
                        }
                        // With a null loadingState this passes null, so slot 0 then observes
                        // nothing.
                        updateLiveDataRegistration(0, loadingStateMessage);


                        if (loadingStateMessage != null) {
                            // read loadingState.message.getValue()
                            loadingStateMessageGetValue = loadingStateMessage.getValue();
                        }
                }
                // 0x2a combines resetSent 0x2 with the loadingState and full-rebind bits.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (loadingState != null) {
                            // read loadingState.resetSent
                            loadingStateResetSent = loadingState.getResetSent();
                        }
                        // updateRegistration is used here instead of updateLiveDataRegistration
                        // because resetSent is an ObservableBoolean.
                        updateRegistration(1, loadingStateResetSent);


                        // If resetSent is missing, the value stays false and the retry button is
                        // disabled.
                        if (loadingStateResetSent != null) {
                            // read loadingState.resetSent.get()
                            loadingStateResetSentGet = loadingStateResetSent.get();
                        }
                }
                // 0x2c combines result 0x4 with the loadingState and full-rebind bits.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (loadingState != null) {
                            // read loadingState.result
                            loadingStateResult = loadingState.getResult();
                        }
                        updateLiveDataRegistration(2, loadingStateResult);


                        if (loadingStateResult != null) {
                            // read loadingState.result.getValue()
                            loadingStateResultGetValue = loadingStateResult.getValue();
                        }


                        // A null Resource leaves the status null, and a null status matches
                        // neither LOADING nor ERROR below.
                        loadingStateResultGetValueJavaLangObjectNull = (loadingStateResultGetValue) != (null);
                        if (loadingStateResultGetValueJavaLangObjectNull) {
                            // read loadingState.result.getValue().getStatus()
                            loadingStateResultValueStatus = loadingStateResultGetValue.getStatus();
                        }


                        loadingStateResultValueJavaLangObjectNullLoadingStateResultValueStatusLOADING = loadingStateResultValueStatus == (ResourceState.LOADING);
                        loadingStateResultValueStatusERROR = loadingStateResultValueStatus == (ResourceState.ERROR);
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(loadingStateResultValueJavaLangObjectNullLoadingStateResultValueStatusLOADING) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(loadingStateResultValueStatusERROR) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read loadingState.result.getValue().getStatus() == ResourceState.LOADING ? android.view.View.VISIBLE : android.view.View.GONE
                        loadingStateResultValueJavaLangObjectNullVISIBLEGONE = ((loadingStateResultValueJavaLangObjectNullLoadingStateResultValueStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read loadingState.result.getValue().getStatus() == ResourceState.ERROR ? android.view.View.VISIBLE : android.view.View.GONE
                        loadingStateResultValueJavaLangObjectNullVISIBLEGONE2 = ((loadingStateResultValueStatusERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Listeners are attached only on a full rebind. onClick reads loadingModel when
            // clicked, so a later setLoadingModel needs no reattachment.
            if ((dirtyFlags & 0x20L) != 0) {

                this.spinnerImage.setOnClickListener(mCallback4);
                this.retryButton.setOnClickListener(mCallback5);
            }
            // retryButton is enabled only while resetSent is true.
            if ((dirtyFlags & 0x2aL) != 0) {

                this.retryButton.setEnabled(loadingStateResetSentGet);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                // A null message clears the title text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, loadingStateMessageGetValue);
            }
            // Worked cases: LOADING makes statusLayout GONE and mboundView5 VISIBLE. ERROR makes
            // statusLayout VISIBLE and mboundView5 GONE. A null or any other status makes both
            // GONE.
            if ((dirtyFlags & 0x2cL) != 0) {

                this.statusLayout.setVisibility(loadingStateResultValueJavaLangObjectNullVISIBLEGONE2);
                this.mboundView5.setVisibility(loadingStateResultValueJavaLangObjectNullVISIBLEGONE);
            }
        }
        // callback impls
        @Override
        public final void onClick(int sourceId, android.view.View view) {
            // Read at click time. If the navigator is null, the click does nothing.
            app.ui.inject.ForgotPasswordNavigator loadingModel = this.loadingModel;
            // loadingModel != null
            boolean loadingModelJavaLangObjectNull = false;



            loadingModelJavaLangObjectNull = (loadingModel) != (null);
            if (loadingModelJavaLangObjectNull) {


                // callback: loadingModel::onFirstAction
                // callback: loadingModel::onSecondAction
                switch(sourceId) {
                    // Id 1 comes from the spinnerImage handler and id 2 from the retryButton
                    // handler. Any other id falls to default and does nothing.
                    case 1: {
                        loadingModel.onFirstAction();
                        break;
                    }
                    case 2: {
                        loadingModel.onSecondAction();
                        break;
                    }
                    default: {
                    }
                }
            }
        }
        /**
         * A LiveData change arrives with fieldId 0. It sets bit 0x1, and returning true makes the
         * base class request a rebind.
         */
        private boolean onChangeLoadingStateMessage(androidx.lifecycle.MutableLiveData<java.lang.String> LoadingStateMessage, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            return false;
        }
        /**
         * Setting the ObservableBoolean also reports fieldId 0, which sets bit 0x2 and refreshes
         * only the retry button's enabled state.
         */
        private boolean onChangeLoadingStateResetSent(androidx.databinding.ObservableBoolean LoadingStateResetSent, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            return false;
        }
        /**
         * Sets bit 0x4, which causes both visibilities to be computed again.
         */
        private boolean onChangeLoadingStateResult(androidx.lifecycle.MutableLiveData<app.data2.Resource<java.lang.Void>> LoadingStateResult, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
            return false;
        }
        /**
         * Routes by registration slot: 0 is message, 1 is resetSent and 2 is result. Unknown slots
         * return false.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeLoadingStateMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeLoadingStateResetSent((androidx.databinding.ObservableBoolean) object, fieldId);
                case 2 :
                    return onChangeLoadingStateResult((androidx.lifecycle.MutableLiveData<app.data2.Resource<java.lang.Void>>) object, fieldId);
            }
            return false;
        }
}
