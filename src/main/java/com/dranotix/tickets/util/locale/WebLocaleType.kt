package com.dranotix.tickets.util.locale

/** The site locales; NONE is an unrecognised locale string (see getWebLocale). */
enum class WebLocaleType {
    US,
    UK,
    IE,
    AU,
    NZ,
    MX,
    FR,
    NONE
}
