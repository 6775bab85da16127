/*
 * Builds GuestServicesViewModel from real GetVenueInfo and GetUserAccount use cases over a proxy
 * API that logs each method called. All Rx work runs on trampoline schedulers. The page is loaded
 * once, then a user is pushed into userLiveData, and the test checks that contacts are fetched a
 * second time and that contacts and combinedState end in SUCCESS.
 */
package app.viewmodel

import android.os.Looper
import app.data2.Resource
import app.model.ArticleObject
import app.model.UserObject
import app.usecase2.GetUserAccount
import app.usecase2.GetVenueInfo
import app.venue.DaltaFenApi
import com.daltafen.ui.state.ResourceState
import com.google.gson.Gson
import datasource.ValueSource
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Guest services: a user update after the page has loaded loads its contacts again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuestServicesViewModelTest {

    /**
     * Undoes the io scheduler override so it does not leak into other tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun aUserUpdateAfterTheContentLoadedLoadsTheContactsAgain() {
        // The io scheduler runs work on the calling thread, so requests finish before the looper
        // is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val calls = mutableListOf<String>()
        // Each call's method name is logged before it is answered. Any method other than
        // getVenueInfo throws and would also show in calls, so the final list proves no other
        // endpoint was reached.
        val api = Proxy.newProxyInstance(DaltaFenApi::class.java.classLoader, arrayOf(DaltaFenApi::class.java)) { _, m, _ ->
            calls.add(m.name)
            if (m.name == "getVenueInfo") Single.just(ArticleObject("Guest services", "<p>Ask us</p>", emptyList(), emptyList()))
            else throw UnsupportedOperationException(m.name)
        } as DaltaFenApi
        val thread = object : ValueSource { override fun provide() = Schedulers.trampoline() }
        val viewModel = GuestServicesViewModel(GetVenueInfo(api, thread), GetUserAccount(api, thread))
        // An empty observer keeps combinedState active for the whole test.
        viewModel.combinedState.observeForever { }
        viewModel.loadGuests()
        // Runs the tasks posted to the main looper so posted values arrive before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResourceState.SUCCESS, viewModel.contacts.value?.status)

        // A user holding only an id, parsed with Gson; setting value directly works because
        // Robolectric runs the test on the main thread.
        viewModel.userLiveData.value = Resource.success(Gson().fromJson("""{"id":"user-1"}""", UserObject::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        // Two calls: one from loadGuests and one triggered by the user update.
        assertEquals(listOf("getVenueInfo", "getVenueInfo"), calls)
        assertEquals(ResourceState.SUCCESS, viewModel.contacts.value?.status)
        assertEquals(ResourceState.SUCCESS, viewModel.combinedState.value?.status)
    }
}
