/*
 * Draws a like control as one clickable column: the like icon on top and, when the count is zero
 * or more, the count below it in bold white 14 sp text. A click goes through debounceClickable to
 * the action's onClick. The icon carries a string resource as its content description and a
 * drawBehind layer, and the count text gets its accessibility properties from LikeCountSemantics,
 * built from the context and the action.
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.inject.Image
import app.inject.formatCompactCount
import com.torsano.R
import com.torsano.ui.common.debounceClickable

@Composable
internal fun StorytellerLikeAction(action: LikeAction) {
    // The modifier sits on the whole column, so the icon and the count form a single click target
    // as wide as the parent allows.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .debounceClickable(onClick = action.onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            drawable = action.icon,
            modifier = Modifier.drawBehind(IconDrawBehind),
            contentDescription = stringResource(id = R.string.storyteller_like),
        )
        // Display like count if available
        if (action.likeCount >= 0) {
            // The context is read during composition so it can be handed to LikeCountSemantics
            // with the action.
            val context = LocalContext.current
            // The number is passed through formatCompactCount rather than shown as a raw integer.
            Text(
                text = action.likeCount.formatCompactCount(),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .semantics(properties = LikeCountSemantics(context, action)),
            )
        }
    }
}
