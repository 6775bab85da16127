package app.playeractions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Paints a 25%-opacity black disc behind an action icon, centred in and sized to its bounds.
 */
internal object IconDrawBehind : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(Color.Black.copy(alpha = 0.25f))
    }
}
