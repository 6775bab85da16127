package com.torsano.ui.pager

/** The story pager that StoryPagerLauncher opens on a tablet held in landscape. */
class StoryPagerActivityTabletLandscape : StoryPagerActivityTablet()
