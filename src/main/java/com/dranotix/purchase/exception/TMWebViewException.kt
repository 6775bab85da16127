package com.dranotix.purchase.exception

/** A purchase page failed to load or reported an error; errorCode is the WebView's, or 0 from the page. */
class TMWebViewException(val errorCode: Int, message: String) : Exception(message)
