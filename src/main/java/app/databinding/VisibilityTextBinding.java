/*
 * Binds a GameItemViewModel to two text views. The by-line title goes to byLineText, whose
 * visibility follows whether that title is empty. The formatted text goes to formattedText, whose
 * size follows the model's ObservableInt textSize. A new model sets bit 0x2, a change reported by
 * textSize sets 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings
 * re-registers the textSize listener and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.viewmodel.GameItemViewModel;

public class VisibilityTextBinding extends LinkTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public VisibilityTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private VisibilityTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which is used for textSize.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.byLineText.setTag(null);
        this.formattedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit here because 0x1 and 0x2 are already taken by
                // textSize and the view model.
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
        if (53 == variableId) {
            setViewModel((GameItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; a change on any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextSize((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextSize(androidx.databinding.ObservableInt ViewModelTextSize, int fieldId) {
        // Only fieldId 0 sets the textSize bit and reports true; any other fieldId returns false
        // and leaves the bits alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.textSize.get()
        int viewModelTextSizeGet = 0;
        // viewModel.formattedText
        java.lang.CharSequence viewModelFormattedText = null;
        // !viewModel.data.title.equals("")
        boolean boolViewModelDataTitleEqualsJavaLangString = false;
        // viewModel
        app.viewmodel.GameItemViewModel viewModel = mViewModel;
        // viewModel.data.title.equals("")
        boolean viewModelDataTitleEqualsJavaLangString = false;
        // viewModel.data.title
        java.lang.String viewModelDataTitle = null;
        // viewModel.data
        app.model.ArticleContent.ByLine viewModelData = null;
        // viewModel.textSize
        androidx.databinding.ObservableInt viewModelTextSize = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The mask 0x7 covers all three causes. For example, a textSize change alone gives bits
        // 0x1, so this block re-reads the size but skips the inner 0x6 block and the text and
        // visibility writes.
        if ((dirtyFlags & 0x7L) != 0) {


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTextSize = viewModel.getTextSize();
            }
            // Registration runs on every pass through this block, so the listener follows
            // whichever ObservableInt the current model returns, including after a switch to a new
            // model.
            this.updateRegistration(0, viewModelTextSize);



                // A null model or a null textSize leaves the size at 0, and that 0 is still passed
                // to setTextSize.
                if (viewModelTextSize != null) {
                    // read viewModel.textSize.get()
                    viewModelTextSizeGet = viewModelTextSize.get();
                }


            if ((dirtyFlags & 0x6L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.formattedText
                        viewModelFormattedText = viewModel.getFormattedText();
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }


                    if (viewModelData != null) {
                        // read viewModel.data.title
                        viewModelDataTitle = viewModelData.getTitle();
                    }


                    // A null title skips equals, so the flag is false and its negation true. An
                    // empty title "" gives false, and "Recap" gives true. Only an empty string
                    // passes false to booleanToVisibility.
                    if (viewModelDataTitle != null) {
                        // read viewModel.data.title.equals("")
                        viewModelDataTitleEqualsJavaLangString = viewModelDataTitle.equals("");
                    }
                    // read !viewModel.data.title.equals("")
                    boolViewModelDataTitleEqualsJavaLangString = !viewModelDataTitleEqualsJavaLangString;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null title is written as null text while true is still passed to
                // booleanToVisibility.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.byLineText, viewModelDataTitle);
                this.byLineText.setVisibility(GSWBindingAdapters.booleanToVisibility(boolViewModelDataTitleEqualsJavaLangString));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formattedText, viewModelFormattedText);
        }
        // Text size is written on every pass, because bits 0x1, 0x2 and 0x4 each fall inside 0x7.
        if ((dirtyFlags & 0x7L) != 0) {

                GSWBindingAdapters.setTextSize(this.formattedText, viewModelTextSizeGet);
        }
    }
}
