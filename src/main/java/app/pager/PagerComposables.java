/*
 * Holds three composable lambda singletons, for the pager content, the toolbar and the unfollow
 * dialog text. Each is created once at class load with its own fixed integer key and with tracking
 * set to false.
 */
package app.pager;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.torsano.pager.PagerContentLambda;
import com.torsano.pager.PagerToolbarLambda;
import com.torsano.pager.UnfollowDialogTextComposable;

public abstract class PagerComposables {
    public static final ComposableLambda pagerLambda = ComposableLambdaKt.composableLambdaInstance(219933441, false, PagerContentLambda.INSTANCE);

    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(605795843, false, PagerToolbarLambda.INSTANCE);

    public static final ComposableLambda unfollowDialogTextLambda = ComposableLambdaKt.composableLambdaInstance(-40504682, false, UnfollowDialogTextComposable.INSTANCE);
}
