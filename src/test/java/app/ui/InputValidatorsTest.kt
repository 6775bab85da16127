/*
 * Checks the sign-up field rules through the String? extension functions isEmail, isSixDigits,
 * isPhoneNumber and isFullName, each case with a plain assertTrue or assertFalse.
 */
package app.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-up form's field rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputValidatorsTest {

    @Test
    fun emailMustBeAnAddress() {
        assertTrue("fan@arena.example".isEmail())
        assertFalse("fan@".isEmail())
        // isEmail is declared on a nullable receiver, and a null value must answer false rather
        // than throw.
        assertFalse(null.isEmail())
    }

    @Test
    fun optionalFieldsAcceptBlankButCheckTheirShape() {
        assertTrue("".isSixDigits())
        assertTrue("123456".isSixDigits())
        assertFalse("12345".isSixDigits())
        assertTrue("+123456789".isPhoneNumber())
        // The same digits fail once the plus sign sits inside the number instead of in front.
        assertFalse("12345+6789".isPhoneNumber())
    }

    @Test
    fun fullNameNeedsTwoWords() {
        assertTrue("Ann Lee".isFullName())
        assertFalse("Ann".isFullName())
    }
}
