/*
 * Binds an ArenaMenuField to a list row made of an icon image, title and subtitle texts, a
 * divider, and the row's own background. There are no observable fields, so a rebind comes only
 * from setViewModel (bit 0x1) or invalidateAll (bit 0x2). executeBindings reads five plain getters
 * once. It derives the row background color, the divider color and the divider's visibility from
 * the two boolean flags, then applies everything in a single step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding2.GSWBindingAdapters;
import com.belravel.nba.warriors.R;

public class IconItemBinding extends IconItemBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The card, guideline and inner layout carry no expressions. They are mapped by id to
        // slots 5, 6 and 7 so the base class can hold them.
        sViewsWithIds.put(R.id.iconCardView, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.lastWhiteItemLayout, 7);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.view.View dividerView;

    public IconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable slots matches onFieldChange, which returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.dividerView = (android.view.View) bindings[4];
        this.dividerView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is handled; other ids return false, and a wrong type for id 28
        // throws at the cast.
        if (28 == variableId) {
            setViewModel((app.model.ArenaMenuFields.ArenaMenuField) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.model.ArenaMenuFields.ArenaMenuField ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidViewModelSubtitle = null;
        int javaLangBooleanAndroidViewModelGrayBackgroundAndroidColorLightGray2AndroidColorWhiteBackgroundTransparent = 0;
        java.lang.String androidViewModelItemName = null;
        int javaLangBooleanAndroidViewModelLastWhiteItemViewGONEViewVISIBLE = 0;
        java.lang.String androidViewModelAndroidIconUrl = null;
        int javaLangBooleanAndroidViewModelGrayBackgroundAndroidColorArenaGrayAndroidColorGrayBackground = 0;
        app.model.ArenaMenuFields.ArenaMenuField viewModel = this.viewModel;
        boolean androidViewModelIsLastWhiteItem = false;
        boolean androidViewModelIsGrayBackground = false;

        // Either bit re-reads every getter, because all outputs share mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both flags stay false. The row then gets the
                // whiteBackgroundTransparent background and a visible divider in grayBackground,
                // with null texts and a null icon URL.
                if (viewModel != null) {
                    // read viewModel.isLastWhiteItem
                    androidViewModelIsLastWhiteItem = viewModel.getLastWhiteItem();
                    // read viewModel.itemName
                    androidViewModelItemName = viewModel.getItemName();
                    // read viewModel.isGrayBackground
                    androidViewModelIsGrayBackground = viewModel.getGrayBackground();
                    // read viewModel.androidIconUrl
                    androidViewModelAndroidIconUrl = viewModel.getAndroidIconUrl();
                    // read viewModel.subtitle
                    androidViewModelSubtitle = viewModel.getSubtitle();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidViewModelIsLastWhiteItem) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidViewModelIsGrayBackground) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // A last white item hides the divider with View.GONE (8), which also removes its
                // layout space; otherwise the divider is VISIBLE (0).
                if (androidViewModelIsLastWhiteItem) {
                        javaLangBooleanAndroidViewModelLastWhiteItemViewGONEViewVISIBLE = 8 /*View.GONE*/;
                } else {
                        javaLangBooleanAndroidViewModelLastWhiteItemViewGONEViewVISIBLE = 0 /*View.VISIBLE*/;
                }
                // The gray-background flag picks two colors at once. When true, the row gets
                // lightGray2 and the divider arenaGray; when false, they get
                // whiteBackgroundTransparent and grayBackground.
                if (androidViewModelIsGrayBackground) {
                        // getColorFromResource resolves the color id through the context of the
                        // view passed in, here the root layout.
                        javaLangBooleanAndroidViewModelGrayBackgroundAndroidColorLightGray2AndroidColorWhiteBackgroundTransparent = androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, R.color.lightGray2);
                } else {
                        javaLangBooleanAndroidViewModelGrayBackgroundAndroidColorLightGray2AndroidColorWhiteBackgroundTransparent = androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, R.color.whiteBackgroundTransparent);
                }
                if (androidViewModelIsGrayBackground) {
                        javaLangBooleanAndroidViewModelGrayBackgroundAndroidColorArenaGrayAndroidColorGrayBackground = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerView, R.color.arenaGray);
                } else {
                        javaLangBooleanAndroidViewModelGrayBackgroundAndroidColorArenaGrayAndroidColorGrayBackground = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerView, R.color.grayBackground);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                GSWBindingAdapters.loadImage(this.image, androidViewModelAndroidIconUrl, null, false, null, 0f);
                // The int color is wrapped in a ColorDrawable because setBackground takes a
                // Drawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(javaLangBooleanAndroidViewModelGrayBackgroundAndroidColorLightGray2AndroidColorWhiteBackgroundTransparent));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidViewModelItemName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, androidViewModelSubtitle);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(javaLangBooleanAndroidViewModelGrayBackgroundAndroidColorArenaGrayAndroidColorGrayBackground));
                // Visibility and background are set independently, so a hidden divider still
                // receives its color and shows it when it becomes visible again.
                this.dividerView.setVisibility(javaLangBooleanAndroidViewModelLastWhiteItemViewGONEViewVISIBLE);
        }
    }
}
