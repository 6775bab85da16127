package com.torsano.ui.link

/**
 * The link screen as tablets open it; the manifest gives it its own window settings.
 */
class LinkActivityTablet : LinkActivity()
