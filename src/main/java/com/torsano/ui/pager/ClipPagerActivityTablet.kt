package com.torsano.ui.pager

/** The clip pager that ClipPagerLauncher opens on tablets. */
class ClipPagerActivityTablet : ClipPagerActivity()
