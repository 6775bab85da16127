/*
 * Drives an account-manager contact card. It logs each user action through analytics, flips the
 * card between its two faces with paired animators, and builds text, visibility values and intents
 * from the ContactScreen data. attach must run first, because it supplies the activity that loads
 * animators and starts intents, and the density that scales camera distance. data and both
 * callbacks must also be set before any method reads them. collapse and expand only log the action
 * and hand off to the host's callbacks.
 */
package app.viewmodel

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.model.ContactScreen
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.GSWActivity
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.SessionViewModel

class CardFlipFragment @Inject constructor(): SessionViewModel() {

    /**
     * Set only by attach, and used to inflate animators and launch intents.
     */
    lateinit var activity: GSWActivity
    lateinit var onCardsExpand: ()->Unit
    lateinit var onCardsCollapse: ()->Unit

    /**
     * Every getter and every analytics label reads this, so reading any member before it is set
     * throws.
     */
    lateinit var data: ContactScreen

    @Inject lateinit var analytics: Analytics

    /**
     * Screen density copied in attach; it stays 0 until then, which would make every camera
     * distance 0.
     */
    private var density: Float = 0.0F

    fun collapse(){
        analytics.trackAccountManager("collapse", data.accountManager.name)
        onCardsCollapse()
    }

    fun expand(){
        analytics.trackAccountManager("expand", data.accountManager.name)
        onCardsExpand()
    }

    /**
     * Flips in the reverse direction: inVisibleView is the face that leaves and visibleView the
     * face that arrives, and the leaving face is set GONE once the arriving face's animation ends.
     */
    fun flipFront(inVisibleView: View, visibleView: View){

        analytics.trackAccountManager("flip-front", data.accountManager.name)

        val scale = density

        // Camera distance is scaled by density so the rotation's perspective looks alike on all
        // screens; at density 3.0 it is 24000.
        inVisibleView.cameraDistance = 8000 * scale
        visibleView.cameraDistance = 8000 * scale

        // The arriving face must be shown before its animation starts, since an earlier flip may
        // have left it GONE.
        visibleView.visibility = View.VISIBLE

        val frontAnim = AnimatorInflater.loadAnimator(activity, R.animator.front_to_back_reverse_card) as AnimatorSet
        frontAnim.setTarget(inVisibleView)
        val backAnim = AnimatorInflater.loadAnimator(activity, R.animator.back_to_front_reverse_card) as AnimatorSet
        backAnim.setTarget(visibleView)

        frontAnim.start()
        backAnim.start()

        // Hiding waits on backAnim, so the leaving face stays on screen until the arriving face
        // has finished its rotation.
        backAnim.addListener(HideOnAnimationEndListener(inVisibleView))
    }

    /**
     * Same steps as flipFront but with the forward animator resources, so the card turns the other
     * way.
     */
    fun flipBack(inVisibleView: View, visibleView: View){

        analytics.trackAccountManager("flip-back", data.accountManager.name)

        val scale = density

        inVisibleView.cameraDistance = 8000 * scale
        visibleView.cameraDistance = 8000 * scale

        visibleView.visibility = View.VISIBLE

        val frontAnim = AnimatorInflater.loadAnimator(activity, R.animator.front_to_back_card) as AnimatorSet
        frontAnim.setTarget(inVisibleView)
        val backAnim = AnimatorInflater.loadAnimator(activity, R.animator.back_to_front_card) as AnimatorSet
        backAnim.setTarget(visibleView)

        frontAnim.start()
        backAnim.start()

        backAnim.addListener(HideOnAnimationEndListener2(inVisibleView))
    }

    /**
     * Must be called before any flip or performAction, since it fills the activity and density
     * those methods use.
     */
    fun attach(activity: GSWActivity){
        this.activity = activity
        density = activity.resources.displayMetrics.density
    }

    /**
     * Sets its view GONE when the animation ends; the start and repeat events are ignored.
     */
    class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Behaves the same as HideOnAnimationEndListener; flipBack attaches this one.
     */
    class HideOnAnimationEndListener2(private val view: View) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    fun getBulletList(): String{
        var returnString = ""
        for (bulletPoint in data.card.options) {
            returnString += "\u25CF $bulletPoint\n"
        }
        return returnString
    }

    /**
     * Returns the title of the first contact entry whose type equals type, or an empty string when
     * no entry matches.
     */
    fun getValueForType(type: String): String{
        return data.accountManager.contactInformation.firstOrNull { it.data.type == type }?.data?.title ?: ""
    }

    /**
     * VISIBLE when at least one contact entry has this type, otherwise GONE; this matches when
     * getValueForType finds a title.
     */
    fun getVisibilityForType(type: String): Int{
        return if (data.accountManager.contactInformation.any { it.data.type == type }){
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Hides the block when the account manager's name is empty.
     */
    fun getVisibility(): Int{
        return if (data.accountManager.name != ""){
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Joins the two names with one space, so an empty last name leaves a trailing space.
     */
    fun getFullName(): String {
        return "${data.profile.firstName} ${data.profile.lastName}"
    }

    /**
     * Logs the action, then looks up the contact entry whose type equals action; first throws
     * NoSuchElementException when no entry matches. Only call, text and email launch an intent,
     * and any other matching type is only logged.
     */
    fun performAction(action: String){
        analytics.trackAccountManager(action, data.accountManager.name)
        val contact = data.accountManager.contactInformation.first {
            it.data.type == action
        }
        when(action){
            "call" -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contact.data.phone}"))
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No dialer app is available on the device.
                }
                return
            }
            "text" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:${contact.data.textMessage}"))
                activity.startActivity(intent)
                return
            }
            "email" -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:") // only email apps should handle this
                // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped in a
                // one-element array.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(contact.data.email))
                intent.putExtra(Intent.EXTRA_SUBJECT, contact.data.subjectLine)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles mailto: URIs.
                }
                return
            }
        }
    }
}
