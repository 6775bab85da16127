/*
 * Abstract binding for the related-article page layout, holding two cards, four images and two
 * text views as public final fields, with no bindable variables. The static inflate methods create
 * the layout and cast the result to this type, so callers reach the views without looking them up
 * by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

/**
 * Binding for the related article content page layout
 */
public abstract class RelatedArticleContentBinding extends ViewDataBinding {

    // Bound views
    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    // Constructor

    protected RelatedArticleContentBinding(Object bindingComponent,
                                           View root,
                                           int localFieldCount,
                                           CardView cardFirst,
                                           CardView cardSecond,
                                           AppCompatImageView imageFirst,
                                           AppCompatImageView imageSecond,
                                           ImageView imageThird,
                                           ImageView imageFourth,
                                           TextView titleText,
                                           TextView bodyText) {
        // localFieldCount comes from the subclass. The views are stored unchecked despite
        // @NonNull.
        super(bindingComponent, root, localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    // Inflates the layout

    @NonNull
    public static RelatedArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one was registered
        // through DataBindingUtil.
        return RelatedArticleContentBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RelatedArticleContentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied
        // and the caller must add getRoot() to a container itself.
        return (RelatedArticleContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.page_related_article_content, null, false, bindingComponent);
    }
}
