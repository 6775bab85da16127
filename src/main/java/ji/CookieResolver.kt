package ji

import android.webkit.CookieManager
import javax.inject.Inject

/** Removes the web view cookies that a host has set, so that its next page starts a new session. */
class CookieResolver @Inject constructor() {
    fun clear(host: String) {
        val cookieManager = CookieManager.getInstance()
        val url = if (host.startsWith("http")) host else "https://$host"
        cookieManager.getCookie(url)?.split(";")?.forEach { cookie ->
            val name = cookie.substringBefore("=").trim()
            if (name.isNotEmpty()) {
                cookieManager.setCookie(url, "$name=; Max-Age=0")
            }
        }
        cookieManager.flush()
    }
}
