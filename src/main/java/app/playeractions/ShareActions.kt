/*
 * Renders a tappable share button as a column with the icon on top and, when the count is not
 * negative, a bold white share count underneath. A tap anywhere in the full-width column goes
 * through debounceClickable to action.onClick. The count's accessibility text differs from its
 * visible text.
 */
package app.playeractions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.R
import app.inject.Image
import app.inject.formatCompactCount

import com.torsano.ui.common.debounceClickable

@Composable
fun StorytellerShareAction(action: ShareAction) {
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .debounceClickable(action.onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            drawable = action.icon,
            modifier =
                Modifier.drawBehind {
                    // With no radius or center given, the circle fills the image bounds, centred,
                    // at a quarter opacity, so the icon sits on a dim disc.
                    drawCircle(Color.Black.copy(alpha = 0.25f))
                },
            contentDescription = stringResource(id = R.string.share),
        )
        // Display the count if it is a valid number
        if (action.shareCount >= 0) {
            // Read here because the semantics block below is not composable and cannot read
            // composition locals itself.
            val context = LocalContext.current
            Text(
                text = action.shareCount.formatCompactCount(),
                modifier =
                    Modifier.semantics {
                        // Below 1000, the exact number is read out with the label, for example 999
                        // and the label; from 1000 up, only the compact form is used.
                        this.contentDescription =
                            if (action.shareCount < 1000) {
                                "${action.shareCount} ${context.getString(R.string.share_counts_text)}"
                            } else {
                                action.shareCount.formatCompactCount()
                            }
                    },
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
