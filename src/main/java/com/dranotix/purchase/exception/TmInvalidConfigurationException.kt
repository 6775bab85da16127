package com.dranotix.purchase.exception

/** A purchase screen was opened without the arguments it needs. */
class TmInvalidConfigurationException : IllegalArgumentException("Missing or invalid purchase configuration")
