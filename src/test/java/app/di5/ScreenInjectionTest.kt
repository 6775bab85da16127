package app.di5

import android.os.Looper
import app.start.AppStarter
import app.viewmodel.FoodBeverageViewModel
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.fragment.WelcomeFragment
import com.google.firebase.auth.FirebaseAuth
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import javax.inject.Inject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.PrefsCache

/**
 * What the screens rest on once the app has started: the generated component sets every @Inject
 * field of every activity, service, receiver and screen that it injects, the view-model factory
 * knows the models the screens ask it for, and a one-shot event that carries no value (null)
 * reaches the screen's observer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenInjectionTest {

    // FirebaseApp, and with it the user that continuing as a guest signs in, outlives each test.
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun everyInjectedClassGetsAllItsInjectFields() {
        val activity = AppStarter.start(null).activity as GSWActivity
        val injectors = listOf(activity.application as HasAndroidInjector, activity)
            .map { it.androidInjector() as DispatchingAndroidInjector<Any> }
        var checked = 0
        for (injector in injectors) {
            for (name in injectorNames(injector)) {
                // A dialog that takes its activity gets it; one that takes a callback gets one
                // that does nothing.
                val constructor = Class.forName(name).declaredConstructors.minBy { it.parameterCount }
                val instance = constructor.newInstance(*constructor.parameterTypes.map {
                    if (it.isInstance(activity)) activity
                    else Proxy.newProxyInstance(it.classLoader, arrayOf(it)) { _, _, _ -> null }
                }.toTypedArray())
                injector.inject(instance)
                generateSequence<Class<*>>(instance.javaClass) { it.superclass }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { it.isAnnotationPresent(Inject::class.java) }
                    .forEach {
                        it.isAccessible = true
                        assertNotNull("$name.${it.name}", it.get(instance))
                    }
                checked++
            }
        }
        assertTrue("screens checked: $checked", checked > 100)
        // The food screens ask the factory for this model.
        assertNotNull(activity.viewModelFactory.create(FoodBeverageViewModel::class.java))
    }

    @Test
    fun signInEventWithNoValueReachesWelcome() {
        val screen = AppStarter.start(null)
        assertEquals("WelcomeFragment", screen.name)
        // Continue as a guest signs in anonymously; the signed-in event, which carries null,
        // makes the welcome screen note the sign-in flow.
        (screen.fragment as WelcomeFragment).onContinueClicked()
        // The sign-in answers on a background thread, then on the main thread.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(PrefsCache.getInstance(screen.activity).prefs.getBoolean("sign_in_flow", false))
    }

    @Suppress("UNCHECKED_CAST")
    private fun injectorNames(injector: DispatchingAndroidInjector<Any>): Set<String> =
        DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(injector).let { (it as Map<String, *>).keys }
}
