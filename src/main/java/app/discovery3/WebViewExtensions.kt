package app.discovery3

import android.view.View
import android.webkit.ConsoleMessage

/** True when the page logged an error to the console. */
fun consoleMessageLevel(consoleMessage: ConsoleMessage?): Boolean =
    consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
