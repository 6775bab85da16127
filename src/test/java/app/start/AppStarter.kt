package app.start

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import app.cache.entity.AppConfigEntity
import app.location.AuthManager
import com.daltafen.cache.database.GSWDatabase
import com.daltafen.ui.analytics.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.PrefsCache
import java.io.File

/**
 * Starts the app as a device would: Robolectric has already created the Application that the
 * manifest names; the activity comes from the launcher entry, or from the activity, action or
 * deep link given. The screen it settles on is drawn to a PNG.
 */
object AppStarter {

    class Screen(val activity: Activity, val fragment: Fragment?, val png: File) {
        val name: String
            get() = fragment?.javaClass?.simpleName ?: activity.javaClass.simpleName
    }

    /**
     * [target]: null for the launcher, else an activity class, an intent action or a URI.
     * [prepare] runs on the created activity before it starts, when its screens route on.
     */
    fun start(target: String?, prepare: (Activity) -> Unit = {}): Screen {
        // Android's runtime gives the process a default uncaught-exception handler; Robolectric
        // gives none. Crashlytics' handler passes each uncaught exception on to that default and,
        // finding none, throws an NPE from inside the coroutine machinery, which then fails the test
        // with an IllegalStateException that loses the first exception. It is printed instead, as
        // the JVM prints an exception that no handler takes.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            e.printStackTrace()
        }
        startProviders()
        val intent = intentFor(target)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, intent).create()
        started += controller
        prepare(controller.get())
        val activity = controller.start().postCreate(null).resume().visible().get()
        // Use cases run on background threads and answer on the main thread.
        repeat(SETTLE_ROUNDS) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(SETTLE_PAUSE_MS)
        }
        val fragment = (activity as? FragmentActivity)?.let { shownFragment(it) }
        val png = File("target/start/${fragment?.javaClass?.simpleName ?: type.simpleName}.png")
        writePng(activity.window.decorView, png)
        return Screen(activity, fragment, png)
    }

    /** The database and the preferences outlive a test in this process: a fresh install has none. */
    fun freshInstall() {
        val app = RuntimeEnvironment.getApplication()
        Thread { GSWDatabase.getDatabase(app).clearAllTables() }.apply { start() }.join()
        PrefsCache.getInstance(app).prefs.edit().clear().commit()
    }

    /**
     * Settings that a start stored a moment ago (less than two hours counts as fresh), so that the
     * start routes on without asking a backend for them. The app reads its preferences through the
     * one instance that the first start in this process created, so they are written through it.
     */
    fun freshSettings() {
        val app = RuntimeEnvironment.getApplication()
        val row = AppConfigEntity::class.java.constructors.first { !it.isSynthetic }
        val values = row.parameterTypes.map { if (it == String::class.java) "" else if (it == Int::class.java) 0 else false }
        GSWDatabase.getDatabase(app).getAppConfigDao().insertConfig(row.newInstance(*values.toTypedArray()) as AppConfigEntity)
            .subscribeOn(Schedulers.io()).blockingAwait()
        PrefsCache.getInstance(app).prefs.edit().putLong("appConfigCacheTime", System.currentTimeMillis()).commit()
    }

    /**
     * Signs the fan (fan@example.com) in through the app's AuthManager on the Firebase Auth
     * stand-in. FirebaseApp, and with it the signed-in user, outlives a test in this process: the
     * test signs out after it.
     */
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AuthManager(FirebaseAuth.getInstance(), Analytics(FirebaseAnalytics.getInstance(app)), PrefsCache.getInstance(app))
            .signIn("fan@example.com", "secret", null, object : AuthManager.LoginCallback {
                override fun onSuccess(user: FirebaseUser) {}
                override fun onError(exception: Exception) = throw exception
            })
    }

    /** The activities that [start] made and that no [stop] has ended yet (in this test or an earlier one). */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * Ends the activities that [start] made, as leaving the app does; a test calls it before it
     * signs out. Their view models drop the calls still running and their screens stop observing:
     * a call that answered after the test, signed out, would reach a screen that then signs the
     * next test's fan out ("Not Authorized" signs out).
     */
    fun stop() {
        started.filter { it.get().application === RuntimeEnvironment.getApplication() && !it.get().isDestroyed }
            .forEach { it.pause().stop().destroy() }
        started.clear()
    }

    /**
     * A device creates the content providers that the manifest declares (androidx.startup's
     * InitializationProvider and Picasso's among them) when the process starts; Robolectric
     * creates none.
     */
    private fun startProviders() {
        val context = RuntimeEnvironment.getApplication()
        // A new process starts with no initializer run; androidx.startup keeps the ones it ran,
        // made with the Application of an earlier test, in a static field that outlives the test.
        // The process lifecycle (a static of its own, like the JVM's) stays as it is.
        val instance = AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
        val initialized = AppInitializer::class.java.getDeclaredField("mInitialized").apply { isAccessible = true }
        val process = (instance.get(null) as AppInitializer?)?.let { initialized.get(it) as Map<*, *> }
            ?.filterKeys { it == ProcessLifecycleInitializer::class.java }.orEmpty()
        instance.set(null, null)
        @Suppress("UNCHECKED_CAST")
        (initialized.get(AppInitializer.getInstance(context)) as MutableMap<Any?, Any?>).putAll(process)
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    private fun intentFor(target: String?): Intent {
        val context = RuntimeEnvironment.getApplication()
        val pm = context.packageManager
        val intent = when {
            target.isNullOrBlank() ->
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            target.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(target))
            isClass(target) -> return Intent().setComponent(ComponentName(context, target))
            else -> Intent(target)
        }.setPackage(context.packageName)
        val found = pm.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
            ?: error("No activity of ${context.packageName} handles $intent")
        return intent.setComponent(ComponentName(found.packageName, found.name))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun isClass(name: String) = try {
        Activity::class.java.isAssignableFrom(Class.forName(name))
    } catch (e: ClassNotFoundException) {
        false
    }

    /** The screen on top: a nav host's current destination, or a dialog shown over it. */
    private fun shownFragment(activity: FragmentActivity): Fragment? {
        var shown = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.requireView().isShown }
        while (shown is NavHostFragment) {
            shown = shown.childFragmentManager.fragments.lastOrNull { it.isVisible } ?: return shown
        }
        return shown
    }

    fun writePng(view: View, file: File) {
        val width = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
        val height = view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private const val SETTLE_ROUNDS = 10
    private const val SETTLE_PAUSE_MS = 50L
}
