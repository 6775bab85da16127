package connectivity

import android.app.Application
import android.content.Context

/**
 * ConnectivityProvider for a Context: it asks the system's connectivity service through the
 * context's Application, as ApplicationConnectivity does.
 */
class ContextConnectivity(context: Context) : ConnectivityProvider,
    InternetChecker by ApplicationConnectivity(context.applicationContext as Application)
