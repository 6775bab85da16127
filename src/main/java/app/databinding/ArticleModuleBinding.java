/*
 * Binds an article header module. A HeaderModuleViewModel supplies an article and two flags, and
 * executeBindings turns them into title, subtitle, date and hero image views, a label and checked
 * state on the included headerBinding, a bottom padding, and a container visibility. Setters and
 * child change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, then updates the views in one pass. The included headerBinding
 * is kept in step: full invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.GSWBindingAdapters;
import app.model.ArticleModuleObject;
import app.viewmodel.HeaderModuleViewModel;
import com.belravel.nba.warriors.R;

public class ArticleModuleBinding extends PagerScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the layout_sponsored_by_white layout. That layout's binding
        // lands at array index 7 and is cast to headerBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_sponsored_by_white"},
            new int[] {7},
            new int[] {com.belravel.nba.warriors.R.layout.layout_sponsored_by_white});
        // Only the related content indicator is located by id, at array index 8, rather than by
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.homeArticleRelatedContentIndicator, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ArticleModuleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: indices 0 to 6 come from tagged views, 7 from the include, and 8
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ArticleModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the included
        // CheckedLabelBinding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.daltafen.ui.view.custom.GSWContentViewPager) bindings[6]
            , (com.viewpagerindicator.UnderlinePageIndicator) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (app.databinding.CheckedLabelBinding) bindings[7]
            );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.pager.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setContainedBinding(this.headerBinding);
        // This field holds bindings[5], the LinearLayout whose visibility follows
        // hasRelatedContent in executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[5];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. It also gates the image clipping and the pager
                // start position, which are set only then.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh redraws the sponsor header as
        // well.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setViewModel((app.viewmodel.HeaderModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.HeaderModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed inside the included binding follows the same
        // lifecycle as this one.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBinding((app.databinding.CheckedLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBinding(app.databinding.CheckedLabelBinding Binding, int fieldId) {
        // Only field id 0 from the child sets bit 0x1. That bit feeds no setter here, but
        // executeBindingsOn at the end of executeBindings still runs the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float paddingBottom = 0f;
        HeaderModuleViewModel viewModel = mViewModel;
        String titleText = null;
        String subTitle = null;
        String formattedDate = null;
        String heroImgUrl = null;
        String sponsorshipLogoImg = null;
        boolean heroImgUrlNotEmpty = false;
        boolean isSponsored = false;
        int relatedContentVisibility = 0;

        // Mask 0x6 means either a new view model or a full refresh. A change in the child alone
        // (bit 0x1) skips this whole block.
        if ((dirtyFlags & 0x6L) != 0) {
            ArticleModuleObject article = null;
            boolean hasRelatedContent = false;
            if (viewModel != null) {
                // read viewModel.article
                article = viewModel.getView();
                // hasItems decides whether related content is shown and which padding applies.
                // hasTitle becomes the header's checked state.
                hasRelatedContent = viewModel.hasItems();
                isSponsored = viewModel.hasTitle();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasRelatedContent) {
                    dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            if (article != null) {
                sponsorshipLogoImg = article.getSponsorShipImgUrl();
                titleText = article.getTitle();
                heroImgUrl = article.getBgImageUrl();
                subTitle = article.getSubtitle();
                formattedDate = article.getFormattedDate();
            }
            // For example, hasRelatedContent true gives visibility 0 (View.VISIBLE) and the
            // margin_bottom_article_module padding. False gives 8 (View.GONE) and the _simple
            // padding, and false is also the result when viewModel is null.
            relatedContentVisibility = hasRelatedContent ? 0 : 8;
            paddingBottom = hasRelatedContent ? this.subtitleView.getResources().getDimension(R.dimen.margin_bottom_article_module)
                    : this.subtitleView.getResources().getDimension(R.dimen.margin_bottom_article_module_simple);
            // The hero image is shown unless its URL is exactly the empty string.
            heroImgUrlNotEmpty = !"".equals(heroImgUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.imageView.setVisibility(GSWBindingAdapters.booleanToVisibility(heroImgUrlNotEmpty));
            GSWBindingAdapters.loadImage(this.imageView, heroImgUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.subtitleView, subTitle);
            ViewBindingAdapter.setPaddingBottom(this.subtitleView, paddingBottom);
            TextViewBindingAdapter.setText(this.detailView, formattedDate);
            // The sponsorship image URL is passed to the included binding as its label, next to
            // the checked state taken from hasTitle.
            this.headerBinding.setChecked(isSponsored);
            this.headerBinding.setLabel(sponsorshipLogoImg);
            this.mboundView0.setVisibility(relatedContentVisibility);
        }
        // These run only on a full refresh because neither depends on the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            GSWBindingAdapters.setClipToOutlineImage(this.imageView, true);
            GSWBindingAdapters.setPagerStartPosition(this.pager, 359.0F);
        }
        // Runs the included binding's pending work after this pass has fed it new values.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
