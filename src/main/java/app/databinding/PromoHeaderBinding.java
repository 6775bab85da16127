/*
 * Binds a promo header: a LinkModuleViewModel supplies the hero image, formatted title, subtitle,
 * detail title and a sponsor logo for an included layout_sponsored_by binding. setImageState sets
 * bit 2 of mDirtyFlags, invalidateAll sets bit 4, and a change reported by the included binding
 * sets bit 1. executeBindings reads and clears the flags, recomputes every value from the view
 * model when bit 2 or 4 is set, and always ends by running the included binding's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the included binding so
 * parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.GSWBindingAdapters;
import app.model.ArticleContent;
import app.viewmodel.LinkModuleViewModel;
import com.belravel.nba.warriors.R;

public class PromoHeaderBinding extends PromoHeaderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at first so the first pass rebinds everything; bit 1 is a change in the
     * included binding, bit 2 a new view model, bit 4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Six slots in all; the root group (index 0) includes layout_sponsored_by, which
        // mapBindings puts at slot 5 and the constructor passes on as a FlagLabelBinding.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_sponsored_by"}, new int[]{5},
                                    new int[]{R.layout.layout_sponsored_by});
    }

    public PromoHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 53 is handled; any other id returns false.
        if (53 != variableId) {
            return false;
        }
        setImageState((LinkModuleViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed source, the included sponsored-by binding; any other
        // id is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSponsoredBy((FlagLabelBinding) object, fieldId);
    }

    private boolean onChangeSponsoredBy(FlagLabelBinding imageText, int fieldId) {
        // Only a change with field id 0 sets bit 1; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private PromoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (FlagLabelBinding) bindings[5], (TextView) bindings[2],
              (TextView) bindings[4], (TextView) bindings[3]);
        this.imageView.setTag(null);
        // Registering the included binding lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setImageState(@Nullable LinkModuleViewModel ImageState) {
        this.imageState = ImageState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean _imageStateHasUrl = false;
        String _imageStateFormattedTitle;
        String _imageStateDataSubTitle;
        String _imageStateDataTitle;
        String _imageStateDataSponsorshipLogoImg;
        String _imageStateDataHeroImgUrl;
        boolean _imageStateDataSubTitleNotEmpty;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LinkModuleViewModel linkModuleViewModel = this.imageState;
        // Mask 6 is bits 2 and 4; a change carrying only bit 1 leaves every value at its default
        // and skips the view writes, so only the included binding's pass runs.
        if ((6 & dirtyFlags) != 0) {
            ArticleContent.HeaderImageAndTitle imageStateData;
            // With a null view model hasUrl stays false and every string stays null, so the views
            // are cleared rather than left showing old values.
            if (linkModuleViewModel != null) {
                imageStateData = linkModuleViewModel.getData();
                _imageStateHasUrl = linkModuleViewModel.hasUrl();
                _imageStateFormattedTitle = linkModuleViewModel.getFormattedTitle();
            } else {
                imageStateData = null;
                _imageStateFormattedTitle = null;
            }
            if (imageStateData != null) {
                _imageStateDataTitle = imageStateData.getTitle();
                _imageStateDataSubTitle = imageStateData.getSubTitle();
                _imageStateDataHeroImgUrl = imageStateData.getHeroImgUrl();
                _imageStateDataSponsorshipLogoImg = imageStateData.getSponsorshipLogoImg();
            } else {
                _imageStateDataTitle = null;
                _imageStateDataSubTitle = null;
                _imageStateDataHeroImgUrl = null;
                _imageStateDataSponsorshipLogoImg = null;
            }
            // a missing subtitle counts as not empty
            boolean _imageStateDataSubTitleEmpty = false;
            if (_imageStateDataSubTitle != null) {
                _imageStateDataSubTitleEmpty = _imageStateDataSubTitle.equals("");
            }
            // Example: subtitle "" gives empty true and so NotEmpty false, while "Finals" gives
            // NotEmpty true; the result feeds the subtitle visibility below.
            _imageStateDataSubTitleNotEmpty = !_imageStateDataSubTitleEmpty;
        } else {
            _imageStateFormattedTitle = null;
            _imageStateDataTitle = null;
            _imageStateDataSubTitle = null;
            _imageStateDataHeroImgUrl = null;
            _imageStateDataSponsorshipLogoImg = null;
            _imageStateDataSubTitleNotEmpty = false;
        }
        if ((6 & dirtyFlags) != 0) {
            // Only the hero URL varies here; the other loadImage arguments are fixed for this
            // header.
            GSWBindingAdapters.loadImage(this.imageView, _imageStateDataHeroImgUrl, null,
                                         false, null, 0.0f);
            // The sponsor logo becomes the included binding's label and hasUrl its flag, both set
            // before that binding's own pass runs at the end.
            this.includedToolbar.setLabel(_imageStateDataSponsorshipLogoImg);
            this.includedToolbar.setFlag(_imageStateHasUrl);
            TextViewBindingAdapter.setText(this.titleText, _imageStateFormattedTitle);
            TextViewBindingAdapter.setText(this.subtitleText, _imageStateDataSubTitle);
            this.subtitleText.setVisibility(GSWBindingAdapters.booleanToVisibility(_imageStateDataSubTitleNotEmpty));
            TextViewBindingAdapter.setText(this.detailText, _imageStateDataTitle);
        }
        // Sits outside the mask check so the included binding also flushes changes it marked on
        // its own.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Also invalidates the included binding so a full rebind refreshes the sponsor views too.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included one counts.
        return this.includedToolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding keeps the included binding's observation tied to the same lifecycle owner as
        // this one.
        this.includedToolbar.setLifecycleOwner(owner);
    }
}
