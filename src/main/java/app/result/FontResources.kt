package app.result

import resources.R

/** Font resources of the sign-in screens' typography. */
object FontResources {
    val light = R.font.inter
    val normal = R.font.inter
    val semiBold = R.font.inter_semi_bold
}
