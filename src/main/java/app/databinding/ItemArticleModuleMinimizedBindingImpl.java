/*
 * Binds a header module view model to a compact article row, showing the hero image, author,
 * subtitle and title of the model's article object. setData stores the model, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes both bits under the
 * lock and, when either is set, reads the article once and pushes all four values to the views.
 * The container, icon, subtitle and title views come from the inherited base binding; the text
 * view held here receives the author.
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

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.ArticleModuleObject;
import app.viewmodel.HeaderModuleViewModel;

public class ItemArticleModuleMinimizedBindingImpl extends ItemArticleModuleMinimizedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view in slot 5 is located by id; slots 0 to 4 are found through binding tags.
        sViewsWithIds.put(R.id.imageView18, 5);
    }
    // views
    @NonNull
    private final TextView titleView;
    // list of changed fields
    private long dirtyFlags = -1;

    public ItemArticleModuleMinimizedBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ItemArticleModuleMinimizedBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 5 is passed to the base as a plain View, and its tag is left untouched, unlike the
        // tagged views cleared below.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.container.setTag(null);
        this.icon.setTag(null);
        // Despite its name, this view is given the article's author, not its title, in
        // executeBindings.
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the row shows empty text and a null image URL until a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; 0x2 falls in the 0x3 mask, so all four views
                // are rewritten on the next pass.
                dirtyFlags = 0x2L;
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
        // Variable id 53 is the only one accepted; it is routed through setData so that the dirty
        // bit and notification happen as well.
        if (53 == variableId) {
            setData((HeaderModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable HeaderModuleViewModel Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 53, the same id setVariable accepts, before scheduling
        // the rebind.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setData for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleModelViewSubTitle = null;
        String titleModelViewHeroImgUrl = null;
        String titleModelViewTitle = null;
        ArticleModuleObject titleModelView = null;
        String titleModelViewAuthor = null;
        HeaderModuleViewModel data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {

                // read model.view
                titleModelView = (data != null) ? data.getView() : null;

                if (titleModelView != null) {
                    // read model.view.subTitle
                    titleModelViewSubTitle = titleModelView.getSubtitle();
                    // read model.view.heroImgUrl
                    titleModelViewHeroImgUrl = titleModelView.getBgImageUrl();
                    // read model.view.title
                    titleModelViewTitle = titleModelView.getTitle();
                    // read model.view.author
                    titleModelViewAuthor = titleModelView.getAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together whenever bit 0x1 or 0x2 is set; there is no
            // per-view dirty check.
            GSWBindingAdapters.loadImage(this.icon, titleModelViewHeroImgUrl, null, false, null, 0f);
            TextViewBindingAdapter.setText(this.titleView, titleModelViewAuthor);
            TextViewBindingAdapter.setText(this.subtitleText, titleModelViewSubTitle);
            TextViewBindingAdapter.setText(this.titleText, titleModelViewTitle);
        }
    }
}
