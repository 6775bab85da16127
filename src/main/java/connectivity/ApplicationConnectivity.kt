package connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers from the system's connectivity service whether the active network is connected.
 */
class ApplicationConnectivity(private val application: Application) : InternetChecker {

    override fun isConnected(): Boolean {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected ?: false
    }
}
