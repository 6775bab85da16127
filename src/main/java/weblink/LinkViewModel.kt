package weblink

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torsano.exit.ExitAction

/**
 * The page the in-app browser shows: its title and address.
 */
data class LinkState(val title: String?, val url: String?)

/**
 * State of the in-app browser: the page shown, and the exit requests that close the screen.
 */
class LinkViewModel(application: Application) : AndroidViewModel(application) {

    val state = MutableLiveData<LinkState>()

    val events = MutableLiveData<ExitAction>()

    /** Offers the address to the apps that can send text. */
    fun share(context: Context, url: String?) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null))
    }

    /** Opens the address in the device's browser. */
    fun openUrl(url: String) {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<Application>().startActivity(view)
    }
}
