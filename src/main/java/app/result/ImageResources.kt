package app.result

import resources.R

/** Drawable resources of the sign-in screens. */
object ImageResources {
    val backArrow = R.drawable.ic_back_arrow
    val background = R.drawable.auth_quick_login_background
    val infoIcon = R.drawable.auth_info_icon
    val tmIcon = R.drawable.auth_brand_icon
}
