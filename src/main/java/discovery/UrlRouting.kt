/*
 * Keeps process-wide routing state in a companion object: host, base URL, enabled flag and a
 * UriMatcher, all set through the setters. registerUrls adds each supported path under the current
 * host, so setHost must run first. isSpecialUri then checks URIs against those paths plus two
 * built-in cases. The format helpers build semicolon-separated key=value strings.
 */
package discovery

import android.content.UriMatcher
import android.net.Uri
import app.discovery2.Location as Coordinates
import app.discovery.model.MemberInfo
import discovery.data.SupportedUrl

class UrlRouting {

    companion object {

        private const val matchCode = 1
        private const val platform = "ANDROID"
        private var host = ""
        private var baseUrl = ""
        private var enabled = false
        /**
         * NO_MATCH is -1, which never equals matchCode; setUriMatcher replaces the matcher and
         * drops paths registered so far.
         */
        private var uriMatcher = UriMatcher(-1)
        private var extraUrlKey: String = "TM_EXTRA_URL"

        fun isEnabled(): Boolean {
            return enabled
        }

        fun getUriMatcher(): UriMatcher {
            return uriMatcher
        }

        fun getHost(): String {
            return host
        }

        fun getBaseUrl(): String {
            return baseUrl
        }

        fun setUriMatcher(uriMatcher: UriMatcher) {
            this.uriMatcher = uriMatcher
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        fun setHost(host: String) {
            this.host = host
        }

        fun setBaseUrl(baseUrl: String) {
            this.baseUrl = baseUrl
        }

        fun registerUrls(supportedUrls: Array<SupportedUrl>) {
            if (supportedUrls.isEmpty()) {
                return
            }

            val count = supportedUrls.size
            for (i in 0 until count) {
                val paths = supportedUrls[i].paths
                for (path in paths) {
                    // Every path shares one code, so a match says only that some registered path
                    // matched.
                    getUriMatcher().addURI(getHost(), path, matchCode)
                }
            }
        }

        fun isSpecialUri(uri: Uri): Boolean {
            var special = getUriMatcher().match(uri) == matchCode

            val lastPathSegment = uri.lastPathSegment
            if (lastPathSegment != null && lastPathSegment.contains("distil_identify_cookie")) {
                special = true
            }
            if (uri.path == "/" && uri.host == getHost()) {
                special = true
            }

            return special
        }

        /**
         * The plus calls on the ';' literal run before +, giving e.g. latitude=1.0;longitude=2.0;
         * for 1.0 and 2.0.
         */
        fun formatCoordinates(coordinates: Coordinates): String {
            return "latitude=" + coordinates.latitude + ";"
                    .plus("longitude=" + coordinates.longitude).plus(";")
        }

        /**
         * Any null field appears as the text null, because plus converts it with toString.
         */
        fun formatMemberInfo(memberInfo: MemberInfo): String {
            return "email=".plus(memberInfo.email)
                .plus(";firstName=").plus(memberInfo.firstName)
                .plus(";lastName=").plus(memberInfo.lastName)
                .plus(";memberID=").plus(memberInfo.memberId)
                .plus(";hmacID=").plus(memberInfo.hmacId).plus(";countryCode=")
                .plus(memberInfo.countryCode).plus(";")
        }

        fun isBaseUrl(url: String): Boolean {
            if (url == getBaseUrl()) {
                return true
            }
            return false
        }
    }
}
