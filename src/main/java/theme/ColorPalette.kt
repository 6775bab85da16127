/*
 * Fixed Compose colors; only the accent and background colors are public.
 */
package theme

import androidx.compose.ui.graphics.Color

object ColorPalette {
  private val colorLight1 = Color(0xFFBB86FC)
  private val colorLight2 = Color(0xFF6200EE)
  private val colorMid = Color(0xFF3700B3)
  private val colorDark = Color(0xFF03DAC5)
  val colorAccent = Color(0xFF026CDF)
  val colorBackground = Color(0xFFE8E8E8)
}
