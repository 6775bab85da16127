/*
 * Builds a Material Typography whose styles all share one font family with three weights from
 * FontResources. Only h2, h3, body1 and body2 are set, and the other styles keep Material
 * defaults. Compose picks the Font that matches each style's weight: SemiBold headings use the
 * semiBold resource and Normal body text uses the normal one.
 */
package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.result.FontResources

object ThemeTypography {
  /**
   * The Light font is in the family, but none of the four styles below asks for it.
   */
  private val fontFamily =
      FontFamily(
          Font(FontResources.light, FontWeight.Light),
          Font(FontResources.normal, FontWeight.Normal),
          Font(FontResources.semiBold, FontWeight.SemiBold),
      )

  /**
   * Sizes step down 24, 18, 16 and 14 sp, and sp units scale with the user's font-size setting.
   */
  val typography =
      Typography(
          h2 =
              TextStyle(
                  fontSize = 24.sp,
                  fontWeight = FontWeight.SemiBold,
                  fontFamily = fontFamily,
              ),
          h3 =
              TextStyle(
                  fontSize = 18.sp,
                  fontWeight = FontWeight.SemiBold,
                  fontFamily = fontFamily,
              ),
          body1 =
              TextStyle(
                  fontSize = 16.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = fontFamily,
              ),
          body2 =
              TextStyle(
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = fontFamily,
              ),
      )
}
