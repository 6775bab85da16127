package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.torsano.R

/**
 * The glasses layout of a clip page (R.layout.st_fragment_clip_item_glasses), which wraps the clip
 * page so that [CategoryMoreLessBinding] binds its views.
 */
class CategoryMoreLessBindingRoot private constructor(private val rootView: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CategoryMoreLessBindingRoot {
            val root = inflater.inflate(R.layout.st_fragment_clip_item_glasses, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return CategoryMoreLessBindingRoot(root)
        }
    }
}
