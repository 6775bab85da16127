/*
 * After the default mapping, adds the view held by returnViewSync as the storyteller_shared
 * element. This happens only when the view exists, has a parent and a map is given.
 */
package app.transition

import android.app.SharedElementCallback
import android.view.View

internal class SharedElementMapCallback(private val returnViewSync: ReturnViewSync) : SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
        super.onMapSharedElements(names, sharedElements)
        val view = returnViewSync.viewRef.get()

        if (view != null && view.parent != null && sharedElements != null) {
            sharedElements.put("storyteller_shared", view)
        }
    }
}
