/*
 * Holds the Lottie animation view of a layout binding and passes the binding component, root view
 * and observable field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    protected AnimationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
    }


}
