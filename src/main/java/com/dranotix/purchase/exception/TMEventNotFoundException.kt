package com.dranotix.purchase.exception

/** The purchase configuration names no event. */
class TMEventNotFoundException : Exception("No event id given")
