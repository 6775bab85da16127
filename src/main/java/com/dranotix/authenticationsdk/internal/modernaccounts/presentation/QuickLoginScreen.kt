/*
 * Draws a full-screen quick-login page and builds the styled body text it shows. QuickLoginScreen
 * stacks a dimmed background image under a column: title and subtitle, an optional info card, then
 * a branding and version footer with a full-width button. The card body comes from
 * bodyWithSpannableText, which tags the learn-more span. ClickableText looks that tag up by the
 * tap offset, so the tag string must match in both places. Taps on that span pass the tag's target
 * string to onLearnMoreClick, and button taps go to onClick.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme
import app.result.ImageResources
import app.result.StringResources

/**
 * Preview only; every argument is passed by position, so showBodyMessage has to be given
 * explicitly even though it has a default.
 */
@Preview
@Composable
private fun PreviewQuickLoginScreen() {
    AuthenticationTheme {
        QuickLoginScreen(
            "Jerry", showBodyMessage = true, "", {}, {}
        )
    }
}

/**
 * Callers that pass arguments by position must supply showBodyMessage, because it sits before
 * parameters that have no default. An empty landingPageNameAndVersion hides that footer line.
 */
@Composable
fun QuickLoginScreen(
    clientName: String,
    showBodyMessage: Boolean = true,
    landingPageNameAndVersion: String,
    onLearnMoreClick: (String) -> Unit,
    onClick: () -> Unit
) {
    Surface(color = MaterialTheme.colors.primaryVariant) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The image is cropped to fill the box at quarter opacity, so it tints the
            // primaryVariant surface instead of covering it.
            Image(
                painter = painterResource(id = ImageResources.background),
                contentDescription = "Background image",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                alpha = 0.25f
            )
            // This box is drawn after the image, so the semi-transparent black layer darkens it
            // and keeps the white text readable.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000))
            )
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.fillMaxHeight()
            ) {
                Spacer(modifier = Modifier.height(48.dp))
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.padding(
                        horizontal = 24.dp
                    )
                ) {
                    Text(
                        text = stringResource(id = StringResources.title),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5.copy(
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = StringResources.subtitle, "Example Team"),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(
                            color = Color.White,
                            fontSize = 17.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                // When this is false, the fixed 32dp spacer above still stays, and the weighted
                // spacer below takes up the freed height.
                if (showBodyMessage) {
                    val primaryColor = MaterialTheme.colors.primary
                    // Very dark primary colors get a lighter grey border so the card stays visible
                    val stroke = when (primaryColor) {
                        Color(0xFF000000),
                        Color(0xFF1F262D) -> Color(0xFF404040)
                        else -> MaterialTheme.colors.primary
                    }

                    // The background moves 85% of the way from primary toward Color(0), giving a
                    // card much darker than the primary colour itself.
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(4.dp),
                        backgroundColor = lerp(MaterialTheme.colors.primary, Color(0), 0.85f),
                        border = BorderStroke(
                            1.dp, stroke
                        )
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(16.dp)
                        ) {
                            Row {
                                Image(
                                    painter = painterResource(id = ImageResources.infoIcon),
                                    contentDescription = "Info icon"
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = stringResource(id = StringResources.cardTitle),
                                    modifier = Modifier,
                                    style = MaterialTheme.typography.h3.copy(
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                            }
                            Spacer(
                                modifier = Modifier
                                    .height(8.dp)
                            )
                            // The same AnnotatedString instance must feed both the text and the
                            // click lookup, so the tapped offsets line up with its annotation
                            // ranges.
                            val annotatedString = bodyWithSpannableText(clientName)
                            ClickableText(
                                text = annotatedString,
                                style = MaterialTheme.typography.body2.copy(
                                    color = Color.White,
                                    fontSize = 14.sp
                                ), onClick = { offset ->
                                    annotatedString.getStringAnnotations("Learn More", offset, offset)
                                        .firstOrNull()?.let { onLearnMoreClick(it.item) }
                                }
                            )
                        }
                    }

                }
                // In this Column scope, weight(1f) takes all leftover height, which pins the
                // footer block to the bottom whether or not the card is shown.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Bottom
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(id = StringResources.brandingLabel),
                            color = Color.White,
                            fontSize = 16.sp
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(
                            painter = painterResource(id = ImageResources.tmIcon),
                            contentDescription = "TM icon",
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(
                            id = StringResources.sdkVersion,
                            "3.2.2"
                        ),
                        modifier = Modifier.alpha(0.65f),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                    // The line is skipped when the string is empty, so no blank row is laid out.
                    if (landingPageNameAndVersion.isNotEmpty()) {
                        Text(
                            text = landingPageNameAndVersion,
                            modifier = Modifier.alpha(0.65f),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // fillMaxWidth sets the width first, so the 56dp minimum width only matters if
                    // the incoming constraints allow a narrower button.
                    Button(
                        onClick = {
                            onClick.invoke()
                        },
                        modifier = Modifier
                            .padding(
                                horizontal = 24.dp
                            )
                            .fillMaxWidth()
                            .defaultMinSize(minWidth = 56.dp)
                    ) {
                        Text(
                            text = stringResource(id = StringResources.buttonLabel, clientName),
                            modifier = Modifier.padding(
                                vertical = 8.dp
                            ),
                            color = Color.White,
                            fontSize = 15.sp
                        )
                    }
                }
                // Keeps a fixed 36dp gap between the button and the bottom edge under the weighted
                // spacer.
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}

/**
 * This is composable only because it calls stringResource, so it has to run inside composition. It
 * rebuilds the text on each call and does not cache it. clientName is given to the intro, both
 * bold name parts and nothing else.
 */
@Composable
fun bodyWithSpannableText(clientName: String) = buildAnnotatedString {
    append(stringResource(id = StringResources.bodyIntro, clientName))
    // Opens an annotation tagged with the same literal that the click handler in QuickLoginScreen
    // searches for. Its item is the resource string that onLearnMoreClick receives.
    pushStringAnnotation("Learn More", stringResource(id = StringResources.learnMoreTarget))
    // The underline and bold style covers only the learn-more text appended here.
    withStyle(
        SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
    ) {
        append(stringResource(id = StringResources.learnMore))
    }
    // Closes the annotation right after the learn-more text, so its range ends there. If it stayed
    // open, the builder would stretch it to the end of the text, and taps on the rest of the body
    // would also fire onLearnMoreClick.
    pop()
    // The bold name part comes directly after the learn-more link, with no plain text between
    // them.
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(stringResource(id = StringResources.bodyClientName, clientName))
    }
    // Plain text between the two bold name parts, inheriting only the ClickableText style.
    append(stringResource(id = StringResources.bodyMiddle))
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(stringResource(id = StringResources.bodyClientNameSecond, clientName))
    }
    // The closing text is appended unstyled and outside any annotation, so tapping it does
    // nothing.
    append(stringResource(id = StringResources.bodyEnd))
}
