/*
 * Drives whole account flows: each test starts the app from a clean install with four remote flags
 * on, then moves through screens by touching their real views. It checks both the screen on top of
 * the nav host and the data the local server holds afterwards. Some tests reshape the server
 * first, deleting or restoring paths to force a failed load or a guest start. Every helper that
 * changes the UI ends in settle(), which lets main-thread work and background answers land. For
 * that reason, the steps of a test must run in the order written.
 */
package app.jobs

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.start.AndroidKeyStoreStandIn
import app.start.AppStarter
import app.start.StandInServerRule
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.GSWActivity
import com.google.android.material.chip.Chip
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Account and onboarding jobs run from the launcher against the stand-in server on
 * src/test/resources/server/account (the settings, a user, countries, interests, players, settings,
 * cards and the legal pages), pressing the screens' own views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    /**
     * Loads the account directory of server data for each test. Tests change it through
     * server.server (get, put, delete, getData) and read the requests it received through calls().
     */
    @get:Rule
    val server = StandInServerRule("account")

    @Before
    fun setUp() {
        // Registered before any app start, so key store use during start finds it.
        AndroidKeyStoreStandIn.register()
        // Clears what an earlier run left, so each test starts as a first launch.
        AppStarter.freshInstall()
        // Remote Config defaults switch these four flags on before the app starts.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>("app_enabled" to true, "ticket_master_enabled" to true, "gameday_ready" to true, "story_teller_enabled" to true)
        )
    }

    // FirebaseApp, and with it the signed-in user, the database and the preferences outlive a test
    // in the same process.
    @After
    fun signOut() {
        // Stops the app first, then signs out and wipes again, so nothing this test stored reaches
        // the next one.
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
        AppStarter.freshInstall()
    }

    @Test
    fun settingsThatFailToLoadAtTheStartAreAskedForAgainByRetry() {
        // Keeps the config body so it can be put back later; deleting it makes the startup
        // settings request fail.
        val config = server.server.get("utilities/config")
        server.server.delete("utilities/config")
        // Signing in before start means a successful start would go straight to home.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ada@example.com", "secret")
        val app = start()
        // Without its settings, the app stays on the splash screen.
        assertEquals("SplashScreenFragment", shown(app))
        server.server.put("utilities/config", config)
        // The dialog's positive button retries, and this time it finds the restored config.
        confirm()
        assertEquals("HomeFragment", shown(app))
    }

    @Test
    fun logInThroughTheLogInScreenOpensHome() {
        val app = start()
        tap(app, "Sign up")
        tap(app, app.getString(R.string.account_log_in_link))
        type(app, R.id.login_email_input, "ada@example.com")
        tap(app, "Next")
        assertEquals("LogInPasswordFragment", shown(app))
        type(app, R.id.login_password_input, "secret")
        press(app.findViewById(R.id.login_button))
        settle()
        // A user who logs in passes through the ticket questionnaire before reaching home.
        assertEquals("LoginTicketMasterQuestionnaireFragment", shown(app))
        tap(app, "Skip")
        assertEquals("HomeFragment", shown(app))
        assertEquals("ada@example.com", FirebaseAuth.getInstance().currentUser?.email)
        // The home feed that the server holds: its two modules.
        assertTrue(texts(app).toString(), showsAll(app, "Season opener recap", "Fan night"))
    }

    @Test
    fun unknownAddressIsRefusedOnTheLogInScreen() {
        val app = start()
        tap(app, "Sign up")
        tap(app, app.getString(R.string.account_log_in_link))
        type(app, R.id.login_email_input, "not an address")
        // An address that is not well formed keeps Next disabled.
        assertFalse(app.findViewById<View>(R.id.login_next_button).isEnabled)
        type(app, R.id.login_email_input, "nobody@example.com")
        tap(app, "Next")
        // An address with no account keeps the log-in screen in place and shows the email error.
        assertEquals("LogInFragment", shown(app))
        assertTrue(texts(app).contains(app.getString(R.string.account_error_email)))
    }

    @Test
    fun guestPicksACountryAndBrowses() {
        // With no user on the server, Continue from the welcome screen leads to country selection.
        server.server.delete("users")
        val app = start()
        tap(app, "Continue")
        assertEquals("SelectCountryRedesignFragment", shown(app))
        png(app, "select-country")
        // The top bar heads the screen, over the title and the Country label; Continue says what it does.
        val tops = listOf("Skip", app.getString(R.string.please_select_your_country), app.getString(R.string.my_profile_country))
            .map { IntArray(2).also(view(app, it)::getLocationInWindow)[1] }
        assertEquals(tops.sorted(), tops)
        // Index 1 is the country that the server then stores as CA.
        find<AppCompatSpinner>(app).setSelection(1)
        settle()
        tap(app, "Continue")
        assertEquals("HomeFragment", shown(app))
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals("CA", server.server.getData("users").asJsonObject["countryCode"].asString)
    }

    @Test
    fun countriesThatFailToLoadLeaveTheSelectCountryScreenWithoutItsLoader() {
        server.server.delete("users")
        // The countries request fails; the screen must not be left with a loader showing.
        server.server.delete("utilities/countries")
        val app = start()
        tap(app, "Continue")
        assertEquals("SelectCountryRedesignFragment", shown(app))
        // Only the top screen's own views are searched, so a progress bar elsewhere in the window
        // does not count.
        val screen = (app.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).childFragmentManager.fragments.last().requireView()
        assertTrue(views(screen).none { it is ProgressBar && it.isShown })
    }

    @Test
    fun newAccountGoesThroughInterestsPlayersAndTheTicketQuestionToHome() {
        val app = start()
        tap(app, "Sign up")
        type(app, R.id.textViewEmail, "nia@example.com")
        tap(app, "Continue")
        tap(app, app.getString(R.string.u5_create_password))
        png(app, "create-password")
        // The create-password screen shows its title, the length rule and the email-link option
        // together.
        assertTrue(texts(app).containsAll(listOf(R.string.create_password_title, R.string.password_rule_length, R.string.u5_send_email_link).map(app::getString)))
        type(app, R.id.passwordInput, "Secret123")
        tap(app, "Continue")
        assertEquals("SignUpFragment", shown(app))
        png(app, "sign-up")
        assertTrue(texts(app).containsAll(listOf(R.string.sign_up_title, R.string.sign_up_full_name, R.string.my_profile_country, R.string.my_profile_zip_code).map(app::getString)))
        type(app, R.id.editTextNme, "Nia Stone")
        type(app, R.id.editTextZipCode, "94158")
        press(find<CheckBox>(app))
        // Create account writes the user to the server before the interests screen opens.
        tap(app, "Create account")
        assertEquals("SetInterestsFragment", shown(app))
        // The full name Nia Stone is stored with first name Nia.
        assertEquals("Nia", server.server.getData("users").asJsonObject["firstName"].asString)
        tap(app, "Concerts")
        tap(app, "Continue")
        assertEquals("FavoritePlayerFragment", shown(app))
        // After Continue, the stored interest at index 1 is marked explicit.
        assertTrue(server.server.getData("users/interests").asJsonArray[1].asJsonObject["explicit"].asBoolean)
        // A player's chip sits beside its name text, so it is found through the name's parent.
        press((view(app, "Sam Reed").parent as View).findViewById<Chip>(R.id.chipPlayer))
        tap(app, "Done")
        assertTrue(server.server.getData("users/players").asJsonArray[0].asJsonObject["selected"].asBoolean)
        assertEquals("SignUpTicketMasterQuestionnaireFragment", shown(app))
        tap(app, "Skip")
        assertEquals("ChaseCardholderBenefitsFragment", shown(app))
        png(app, "add-card")
        // Both card texts must be reachable by touch, not merely present in the tree.
        assertTrue(listOf(R.string.add_card_text, R.string.add_card_offer_terms).all { touchable(view(app, app.getString(it))) })
        tap(app, "Skip")
        assertEquals("HomeFragment", shown(app))
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        val app = start()
        tap(app, "Sign up")
        tap(app, app.getString(R.string.account_log_in_link))
        type(app, R.id.login_email_input, "ada@example.com")
        tap(app, "Next")
        tap(app, "Forgot password?")
        assertEquals("ForgotPasswordFragment", shown(app))
        // The address is set directly on the field; the tap that follows checks that the send
        // button acts on it.
        find<EditText>(app).setText("ada@example.com")
        settle()
        tap(app, app.getString(R.string.u5_send_email_link))
        assertEquals("EmailSentFragment", shown(app))
        png(app, "email-sent")
        assertTrue(touchable(view(app, app.getString(R.string.open_email_app))))
        tap(app, app.getString(R.string.email_sent_done))
        assertEquals("WelcomeFragment", shown(app))
    }

    @Test
    fun emailLinkSignUpOpensTheDetailsFormFromTheLink() {
        val app = start()
        tap(app, "Sign up")
        type(app, R.id.textViewEmail, "lee@example.com")
        tap(app, "Continue")
        tap(app, app.getString(R.string.u5_send_email_link))
        assertEquals("WaitForPasswordlessEmailFragment", shown(app))
        // The mailed link opens the app anew.
        val link = AppStarter.start("https://arena.example/?mode=signIn&oobCode=one-time").activity as FragmentActivity
        assertEquals("SignUpFragment", shown(link))
        type(link, R.id.editTextNme, "Lee Park")
        find<AppCompatSpinner>(link).setSelection(1)
        settle()
        press(find<CheckBox>(link))
        tap(link, "Create account")
        assertEquals("SetInterestsFragment", shown(link))
        // The email comes from the earlier step on the first activity, since this form does not
        // ask for it.
        assertEquals("lee@example.com", server.server.getData("users").asJsonObject["email"].asString)
        assertEquals("CA", server.server.getData("users").asJsonObject["countryCode"].asString)
    }

    @Test
    fun changePasswordFromTheProfile() {
        val app = startSignedIn()
        navigator(app).openMyProfileFromArena(false)
        settle()
        tap(app, "Change password")
        assertEquals("ChangePasswordFragment", shown(app))
        png(app, "change-password")
        val hints = listOf(R.string.change_password_current, R.string.change_password_new, R.string.change_password_retype).map(app::getString)
        // The three fields' hints must be the three strings, in the same order.
        assertEquals(hints, listOf(R.id.currentPassword, R.id.newPassword, R.id.retypePassword).map { app.findViewById<EditText>(it).hint.toString() })
        type(app, R.id.currentPassword, "secret")
        type(app, R.id.newPassword, "Better123")
        // Save stays disabled until the retype field is filled.
        assertFalse(view(app, "Save").isEnabled)
        type(app, R.id.retypePassword, "Better123")
        tap(app, "Save")
        assertEquals("MyProfileFragment", shown(app))
    }

    @Test
    fun profileShowsTheUserAndSavesItsInterests() {
        val app = startSignedIn()
        navigator(app).openMyProfileFromArena(false)
        settle()
        assertTrue(texts(app).containsAll(listOf("Ada", "Lane", "ada@example.com", "Basketball")))
        tap(app, "My interests")
        assertEquals("MyProfileInterestsFragment", shown(app))
        // Opened for editing, its chips take a finger: Concerts ticked, Basketball unticked.
        tap(app, "Concerts")
        tap(app, "Basketball")
        png(app, "interests")
        assertEquals(listOf(false, true), listOf("Basketball", "Concerts").map { (view(app, it) as Chip).isChecked })
        tap(app, "Save")
        assertEquals("MyProfileFragment", shown(app))
        val interests = { server.server.getData("users/interests").asJsonArray.map { it.asJsonObject["explicit"].asBoolean } }
        // The stored flags match the chips: the first is false and the second is true.
        assertEquals(listOf(false, true), interests())
        // The stored card's delete button, confirmed, takes it off the server's list.
        press(views(app.window.decorView).first { it.isShown && it.contentDescription == app.getString(R.string.wallet_delete_payment_method) })
        confirm()
        // After confirming, the server's card list is empty.
        assertEquals(0, server.server.getData("users/payment/gsw/cards").asJsonArray.size())
        // The profile and a reopened "My interests" hold the saved picks: saving again keeps them.
        assertTrue(texts(app).toString(), showsAll(app, "Concerts"))
        tap(app, "My interests")
        tap(app, "Save")
        // Saving picks that have not changed leaves the server flags as they were.
        assertEquals(listOf(false, true), interests())
        // The profile, opened anew, loads the cards without the deleted one.
        settle()
        // No shown delete button remains once the cards have reloaded.
        assertTrue(views(app.window.decorView).none { it.isShown && it.contentDescription == app.getString(R.string.wallet_delete_payment_method) })
        tap(app, app.getString(R.string.my_profile_sign_out))
        assertEquals("WelcomeFragment", shown(app))
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun profileEditIsSavedOrCancelled() {
        val app = startSignedIn()
        navigator(app).openMyProfileFromArena(false)
        settle()
        tap(app, app.getString(R.string.my_profile_edit))
        // Replaces the text of the field that currently shows Ada.
        type(app, "Ada", "Ava")
        find<AppCompatSpinner>(app).setSelection(1)
        settle()
        tap(app, app.getString(R.string.view_profile_save_button))
        val user = server.server.getData("users").asJsonObject
        // The name edit and spinner index 1 are saved together, and the untouched lastName stays
        // Lane.
        assertEquals(listOf("Ava", "Lane", "CA"), listOf("firstName", "lastName", "countryCode").map { user[it].asString })
        assertTrue(showsAll(app, "Ava", "Canada", app.getString(R.string.my_profile_edit)))
        // Cancel leaves editing with the stored values.
        tap(app, app.getString(R.string.my_profile_edit))
        type(app, "Ava", "Zed")
        tap(app, app.getString(R.string.view_profile_cancel_button))
        assertTrue(texts(app).containsAll(listOf("Ava", app.getString(R.string.my_profile_edit))))
        // Cancel writes nothing, so the server still holds Ava.
        assertEquals("Ava", server.server.getData("users").asJsonObject["firstName"].asString)
    }

    @Test
    fun settingsShowTheStoredSwitchesAndSaveAChange() {
        val app = startSignedIn()
        navigator(app).openSettingsFromArena()
        settle()
        val startOfGame = view(app, app.getString(R.string.account_settings_start_of_game)) as Switch
        // The switches start from the stored settings: start of game and team promotions on, the
        // other two off.
        assertTrue(startOfGame.isChecked)
        assertFalse((view(app, app.getString(R.string.account_settings_end_of_quarter)) as Switch).isChecked)
        assertTrue((view(app, app.getString(R.string.account_settings_team_promotions)) as Switch).isChecked)
        assertFalse((view(app, app.getString(R.string.account_settings_arena_promotions)) as Switch).isChecked)
        press(startOfGame)
        settle()
        // The text-size slider's right end is Extra Large, which is saved as size 24.
        val slider = find<SeekBar>(app)
        // Presses one pixel inside the right edge, so the touch lands on the slider's last step.
        press(slider, slider.width - 1f)
        assertTrue(texts(app).contains("Extra Large"))
        press(app.findViewById(R.id.imageViewButtonCloseSection))
        settle()
        // Closing the section asks for confirmation, and its positive button saves.
        confirm()
        assertEquals(24, server.server.getData("users/settings").asJsonObject["textSize"].asInt)
        val notifications = server.server.getData("users/settings").asJsonObject["notifications"].asJsonObject
        assertFalse(notifications["gsw"].asJsonObject["startOfGame"].asBoolean)
        // Switches that were not touched keep their stored values in the saved body.
        assertEquals(listOf(true, false), listOf(notifications["gsw"].asJsonObject["warriorsPromotions"], notifications["cce"].asJsonObject["daltaFenPromotions"]).map { it.asBoolean })
    }

    @Test
    fun settingsThatFailToLoadOfferARetry() {
        // Deleting the settings path makes the settings load fail.
        server.server.delete("users/settings")
        val app = startSignedIn()
        navigator(app).openSettingsFromArena()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The latest dialog must be showing and must offer Retry as its positive button.
        assertEquals(app.getString(R.string.button_retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
    }

    @Test
    fun deleteAccountFromSettingsRemovesTheUser() {
        val app = startSignedIn()
        navigator(app).openSettingsFromArena()
        settle()
        tap(app, app.getString(R.string.account_settings_delete_account))
        confirm()
        assertEquals("WelcomeFragment", shown(app))
        // The app sent DELETE /users, and the server no longer holds the user.
        assertTrue("DELETE /users" in server.calls())
        assertEquals(null, server.server.get("users"))
    }

    @Test
    fun guestChangesItsCountryInItsProfile() {
        val app = start()
        tap(app, "Continue")
        // Skip passes country selection without choosing a country.
        tap(app, "Skip")
        navigator(app).openMyProfileFromArena(true)
        settle()
        assertEquals("PreferencesGuestFragment", shown(app))
        assertTrue(texts(app).containsAll(listOf("Log in", "United States")))
        find<AppCompatSpinner>(app).setSelection(1)
        settle()
        // Changing the spinner on the guest screen saves at once, with no save button.
        assertEquals("CA", server.server.getData("users").asJsonObject["countryCode"].asString)
    }

    @Test
    fun gameModeAsksOnceForItsQuestionsNotifications() {
        val app = startSignedIn()
        navigator(app).openGameModeFragment()
        settle()
        // The dialog lives in the child fragment manager of the top screen, under this tag.
        val dialog = (app.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).childFragmentManager.fragments
            .last().childFragmentManager.findFragmentByTag("game mode notifications") as DialogFragment
        press(dialog.requireView().findViewById(R.id.button))
        settle()
        assertTrue(server.server.getData("users/settings").asJsonObject["notifications"].asJsonObject["gsw"].asJsonObject["gameModeQuestions"].asBoolean)
    }

    @Test
    fun privacyAndTermsShowTheLegalPages() {
        val app = startSignedIn()
        navigator(app).openSettingsFromArena()
        settle()
        tap(app, app.getString(R.string.privacy_and_legal_title))
        assertEquals("PrivacyTOSFragment", shown(app))
        // showsAll polls for the texts, because the legal pages arrive from the server.
        assertTrue(texts(app).toString(), showsAll(app, "How we keep your data", "We keep your profile."))
        tap(app, "Terms of Service")
        assertTrue(texts(app).toString(), showsAll(app, "Using the app", "Be kind."))
    }

    // Helpers: the app's start and its real views.

    private fun startSignedIn(): FragmentActivity {
        // Signs in before start, so the app opens on home, and the return value asserts that it
        // did.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ada@example.com", "secret")
        return start().also { assertEquals("HomeFragment", shown(it)) }
    }

    /** Presses the positive button of the dialog on top. */
    private fun confirm() {
        // Takes the most recent dialog; the cast fails the test if it is not an AlertDialog.
        press((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun navigator(app: FragmentActivity) = (app as GSWActivity).gswNavigator

    /**
     * Starts with no link; the cast fails if the started activity is not a FragmentActivity.
     */
    private fun start(): FragmentActivity = AppStarter.start(null).activity as FragmentActivity

    /**
     * Twelve rounds each advance the main looper by 50 ms and sleep 30 ms, about 600 ms of looper
     * time in all. This lets work on other threads post its results back and run before the next
     * step.
     */
    private fun settle() = repeat(12) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(30)
    }

    /** Whether the screen shows all these texts, once the server's answers have arrived. */
    private fun showsAll(app: FragmentActivity, vararg wanted: String): Boolean {
        // Up to ten checks, with a settle after each miss, so a screen gets roughly six seconds of
        // looper time before this returns false.
        repeat(10) {
            if (texts(app).containsAll(wanted.toList())) return true
            settle()
        }
        return false
    }

    private fun shown(app: FragmentActivity): String {
        // Fails with a ClassCastException if the host is not a NavHostFragment.
        val host = app.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        // The last fragment in the host's child manager is taken as the screen on top; last()
        // throws if the host holds none.
        return host.childFragmentManager.fragments.last().javaClass.simpleName
    }

    private fun tap(app: FragmentActivity, text: String) = press(view(app, text))

    /** Whether a finger can reach [v]: shown, enabled and with a size. */
    private fun touchable(v: View) = v.isShown && v.isEnabled && v.width > 0 && v.height > 0

    /** Presses [v] as a finger does: a touch down and up at its middle (or [x] across), through its window. */
    private fun press(v: View, x: Float = v.width / 2f) {
        // Refuses a hidden, disabled or zero-size view, which a finger could not press.
        assertTrue("$v can't be touched", touchable(v))
        // Scrolls any scrolling parent so the view is on screen before its window position is
        // read.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Both events go to the root view at window coordinates, so they pass through normal
            // hit testing, and a view lying on top would receive them instead. Down and up share
            // time 0, which makes this a tap, not a long press.
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + x, at[1] + v.height / 2f, 0))
        }
        settle()
    }

    /** Writes the screen as it is shown to target/account/NAME.png, to be looked at. */
    private fun png(app: FragmentActivity, name: String) = AppStarter.writePng(app.window.decorView, File("target/account/$name.png"))

    private fun type(app: FragmentActivity, id: Int, text: String) {
        // Fails instead of setting text on a field that a user could not reach.
        app.findViewById<EditText>(id).apply { assertTrue("$this can't be touched", touchable(this)) }.setText(text)
        settle()
    }

    /** Types into the shown field that holds [old]. */
    private fun type(app: FragmentActivity, old: String, text: String) {
        (view(app, old) as EditText).setText(text)
        settle()
    }

    /**
     * Matches the whole text exactly. If no shown view matches, the error names the screen and
     * lists every shown text.
     */
    private fun view(app: FragmentActivity, text: String): View =
        views(app.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("No \"$text\" on ${shown(app)}: ${texts(app)}")

    /**
     * Texts are trimmed, so comparisons ignore leading and trailing spaces.
     */
    private fun texts(app: FragmentActivity) =
        views(app.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString().trim() }

    /**
     * Depth first, with each parent before its children, starting with root itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first shown view of type T in that order, and throws NoSuchElementException if
     * there is none.
     */
    private inline fun <reified T : View> find(app: FragmentActivity): T =
        views(app.window.decorView).filterIsInstance<T>().first { it.isShown }
}
