package connectivity

/**
 * Answers whether the device is online; AppModule provides it as ContextConnectivity.
 */
interface ConnectivityProvider : InternetChecker
