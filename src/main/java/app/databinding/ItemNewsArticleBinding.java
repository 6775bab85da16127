/*
 * Exposes the root constraint layout, a card, a logo and three text views of an article item,
 * along with the bindable ArticleContent slot. The concrete subclass stores the model in
 * setGameData and maps its fields onto these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ArticleContent;

public abstract class ItemNewsArticleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final TextView scoreText;

  @Bindable
  protected ArticleContent gameData;

  @Nullable
  public ArticleContent getGameData() {
    return gameData;
  }

  /**
   * _root and the local field count go to ViewDataBinding; each remaining argument is stored
   * unchanged in the public final field of the same name.
   */
  protected ItemNewsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView cardView, ImageView logo, TextView homeName,
      TextView awayName, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cardView = cardView;
    this.logo = logo;
    this.homeName = homeName;
    this.awayName = awayName;
    this.scoreText = scoreText;
  }

  public abstract void setGameData(@Nullable ArticleContent gameData);
}
