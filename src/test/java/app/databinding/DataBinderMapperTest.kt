package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belravel.nba.warriors.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A data-binding layout inflates through DataBindingUtil into the binding class that the mapper names for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperTest {

    @Test
    fun splashLayoutGivesItsOwnBindingWithTheAnimationBound() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // As SplashScreenFragment inflates it.
        val binding = DataBindingUtil.inflate<AnimationLayoutBinding>(
            inflater, R.layout.fragment_splash_screen, null, false
        )
        assertTrue(binding is LottieAnimationBinding)
        assertSame(binding.root, binding.animation)
    }
}
