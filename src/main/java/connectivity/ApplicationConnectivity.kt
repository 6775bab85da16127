package connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import net.ixrino.Connectable

/**
 * Answers from the system's connectivity service whether the active network is connected.
 */
class ApplicationConnectivity(private val application: Application) : InternetChecker, Connectable {

    override fun isConnected(): Boolean {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected ?: false
    }
}
