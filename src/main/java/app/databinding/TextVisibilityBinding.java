/*
 * Shows the contact title from a CardDetailViewModel in one TextView. It sets that view VISIBLE
 * when the phone, email or text message check passes, and GONE otherwise. executeBindings runs the
 * three checks in order and stops at the first that passes. Local branch bits 0x10 to 0x80, set
 * only in its own copy of the flags, decide whether email and text message are read at all. Only
 * setState or invalidateAll schedule a pass, because nothing inside the view model is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardDetailViewModel;

public class TextVisibilityBinding extends SingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public TextVisibilityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The TextView is itself the root, so the single slot 0 serves as both root and bound
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit, and assigning it overwrites the all-ones start
            // value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is handled, the same id that setState announces through
        // notifyPropertyChanged.
        if (53 == variableId) {
            setState((CardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable CardDetailViewModel State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor reserves no observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String stateDataPhone = null;
        app.model.ArticleObject.DataContact stateData = null;
        boolean tvPhoneandroidStringEmpty = false;
        boolean statePhoneandroidStringEmpty = false;
        boolean stateDataPhoneandroidStringEmpty = false;
        int tvPhoneHasTextMessageTvTextMessageandroidViewVISIBLETvEmailandroidViewVISIBLE = 0;
        app.viewmodel.CardDetailViewModel state = this.state;
        boolean tvPhoneHasTextMessageTvTextMessageandroidViewVISIBLETvEmail = false;
        java.lang.String stateDataTextMessage = null;
        java.lang.String stateDataTitle = null;
        java.lang.String stateDataEmail = null;
        boolean tvTextMessageandroidStringEmpty = false;

        // State bit 0x1 or full-invalidate bit 0x2 starts the whole evaluation; the title and the
        // phone are read in this first step.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read State.data
                    stateData = state.getData();
                }


                if (stateData != null) {
                    // read State.data.phone
                    stateDataPhone = stateData.getPhone();
                    // read State.data.title
                    stateDataTitle = stateData.getTitle();
                }


                // read !State.data.phone.isEmpty()
                statePhoneandroidStringEmpty = !((stateDataPhone != null) ? stateDataPhone.isEmpty() : false);
            // The chosen bit goes only into the local dirtyFlags copy and never into mDirtyFlags,
            // so it steers this pass alone: 0x80 when the phone check passes, 0x40 when email must
            // be consulted.
            if((dirtyFlags & 0x3L) != 0) {
                if(statePhoneandroidStringEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Email is read only when the phone check failed. Only an empty phone string fails: a null
        // phone makes the ternary give false, and the negation turns that into true.
        if ((dirtyFlags & 0x40L) != 0) {



                if (stateData != null) {
                    // read State.data.email
                    stateDataEmail = stateData.getEmail();
                }


                // read !State.data.email.isEmpty()
                stateDataPhoneandroidStringEmpty = !((stateDataEmail != null) ? stateDataEmail.isEmpty() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read !State.data.phone.isEmpty() ? true : !State.data.email.isEmpty()
                tvPhoneHasTextMessageTvTextMessageandroidViewVISIBLETvEmail = statePhoneandroidStringEmpty ? true : stateDataPhoneandroidStringEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                if(tvPhoneHasTextMessageTvTextMessageandroidViewVISIBLETvEmail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The text message is read only when both the phone and email checks failed, marked by the
        // 0x10 bit set just above.
        if ((dirtyFlags & 0x10L) != 0) {



                if (stateData != null) {
                    // read State.data.textMessage
                    stateDataTextMessage = stateData.getTextMessage();
                }


                // read !State.data.textMessage.isEmpty()
                tvTextMessageandroidStringEmpty = !((stateDataTextMessage != null) ? stateDataTextMessage.isEmpty() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // phone or email present ? true : !State.data.textMessage.isEmpty()
                tvPhoneandroidStringEmpty = tvPhoneHasTextMessageTvTextMessageandroidViewVISIBLETvEmail ? true : tvTextMessageandroidStringEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 and 0x4 record the final outcome in the local flags, the same way as the
                // earlier branch bits.
                if(tvPhoneandroidStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // visible when any of phone, email or text message is present, otherwise gone
                tvPhoneHasTextMessageTvTextMessageandroidViewVISIBLETvEmailandroidViewVISIBLE = ((tvPhoneandroidStringEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The title and the visibility go to the same TextView, so a null title can still sit in a
        // visible view. With phone, email and text message all "", the view becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stateDataTitle);
            this.textView.setVisibility(tvPhoneHasTextMessageTvTextMessageandroidViewVISIBLETvEmailandroidViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): State
        flag 1 (0x2L): null
    flag mapping end*/
}
