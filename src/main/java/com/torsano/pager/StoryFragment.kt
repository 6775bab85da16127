package com.torsano.pager

/** The story page fragment: its helpers name it StoryFragment; the class is [PagerFragment]. */
typealias StoryFragment = PagerFragment
