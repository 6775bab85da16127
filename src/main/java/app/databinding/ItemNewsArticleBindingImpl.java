/*
 * Binds an ArticleContent into the card's views. setGameData stores the article, sets flag 0x1 and
 * requests a rebind. executeBindings later reads the hero image URL, title, subtitle and formatted
 * date into the logo and three text views. The dirty flags are the only shared state, and they are
 * set and cleared under the object's lock. The constructor calls invalidateAll, which sets 0x2, so
 * the first pass binds even before any article is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_news_article, one news article row: the hero image, the title, the subtitle and the
 * formatted date of the article.
 */
public class ItemNewsArticleBindingImpl extends ItemNewsArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemNewsArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots mapped from the layout. Both tables are null, so no view
        // is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewsArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the article is read through plain getters, so no
        // observable is ever registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.root.setTag(null);
        this.cardView.setTag(null);
        this.logo.setTag(null);
        this.homeName.setTag(null);
        this.awayName.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone passes the 0x3 mask in
                // executeBindings and refreshes all four views.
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
        // 53 is the only variable id accepted. Any other id returns false and leaves gameData
        // unchanged.
        if (53 == variableId) {
            setGameData((app.model.ArticleContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameData(@Nullable app.model.ArticleContent GameData) {
        // A null article is allowed. executeBindings then passes null to the image loader and to
        // all three text views.
        this.gameData = GameData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setGameData arriving mid-bind sets a
            // new bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four getters read the same article even if setGameData
        // runs meanwhile.
        app.model.ArticleContent gameData = this.gameData;
        java.lang.String gameDataHeroImgUrl = null;
        java.lang.String gameDataTitle = null;
        java.lang.String gameDataSubTitle = null;
        java.lang.String gameDataFormattedDate = null;

        // 0x3 covers a new article (0x1) and a full refresh (0x2). After the constructor the flags
        // are 0x2, and 0x2 & 0x3 is non-zero, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (gameData != null) {
                    // read gameData.heroImgUrl
                    gameDataHeroImgUrl = gameData.getHeroImgUrl();
                    // read gameData.title
                    gameDataTitle = gameData.getTitle();
                    // read gameData.subTitle
                    gameDataSubTitle = gameData.getSubTitle();
                    // read gameData.getFormattedDate()
                    gameDataFormattedDate = gameData.getFormattedDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The hero image URL drives the logo view. The other arguments are fixed at null,
            // false, null and 0f.
            app.databinding2.GSWBindingAdapters.loadImage(this.logo, gameDataHeroImgUrl, null, false, null, 0f);
            // The title goes to homeName, the subtitle to awayName and the formatted date to
            // scoreText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, gameDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayName, gameDataSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameDataFormattedDate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameData
        flag 1 (0x2L): null
    flag mapping end*/
}
