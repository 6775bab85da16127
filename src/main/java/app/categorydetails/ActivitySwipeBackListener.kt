package app.categorydetails

import android.app.Activity

/**
 * Finishes the given activity on a right-to-left swipe.
 */
class ActivitySwipeBackListener(val activity: Activity) : SwipeBackGestureListener()
