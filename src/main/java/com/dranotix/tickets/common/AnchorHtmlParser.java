/*
 * Pulls pieces out of a single-quoted HTML anchor by plain index searches rather than real
 * parsing: the text between the first "'>" and "</a>", the href value, or the whole anchor
 * replaced by given text.
 */
package com.dranotix.tickets.common;

import androidx.annotation.Nullable;

class AnchorHtmlParser {

    String extractLinkText(@Nullable String html) {
        if (html == null || html.isEmpty()) {
            return "";
        }
        // If "'>" is absent, indexOf gives -1 and beginIndex becomes 1, which the check below
        // rejects; any text that is found comes back with a trailing underscore.
        int beginIndex = html.indexOf("\'>") + 2;
        int endIndex = html.indexOf("</a>");

        if (beginIndex <= 3 || endIndex == -1 || endIndex <= beginIndex) {
            return "";
        }

        final String link = html.substring(beginIndex, endIndex);

        return link.concat("_");
    }

    String extractHref(@Nullable String html) {
        if (html == null || html.isEmpty()) {
            return "";
        }
        int beginIndex = html.indexOf("href=\'") + 6;
        int endIndex = html.indexOf("\'>");

        if (beginIndex <= 5 || endIndex == -1 || endIndex <= beginIndex) {
            return "";
        }

        return html.substring(beginIndex, endIndex);
    }

    String replaceAnchor(String html, String unclickableText) {
        if (html == null || html.isEmpty() || unclickableText == null || unclickableText.isEmpty()) {
            return html;
        }

        int beginIndex = html.indexOf("<a href");
        // A missing "</a>" makes endIndex 3, which the check below rejects.
        int endIndex = html.indexOf("</a>") + 4;

        if (beginIndex == -1 || endIndex <= 5 || endIndex <= beginIndex) {
            return html;
        }

        return html.substring(0, beginIndex) + unclickableText + html.substring(endIndex);

    }
}
