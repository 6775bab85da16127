/*
 * Draws a rounded, clickable tile with a 2:3 aspect ratio whose content depends on what `url`
 * holds: a drawable resource id drawn directly, a skeleton placeholder, or a `Thumbnails` value
 * loaded through Coil. The outer composable records its own laid-out height, and `tileSizeFor`
 * turns that height into the thumbnail size when the image request is built. When a load fails, it
 * retries up to twice with a doubling delay by raising a counter that re-keys the whole content.
 * `Success` lays chips and a title over the image, and the title's measured height sets how tall
 * the dark gradient behind it is drawn.
 */
package com.torsano.ui.compose.components.tiles

import labels.buildLabel
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import coil.compose.SingletonSubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.ui.common.bounceClick
import com.torsano.ui.compose.components.tiles.LiveChip
import com.torsano.ui.compose.components.chips.UnreadChip
import com.torsano.size.SizeClass
import com.torsano.theme.UiTheme.Theme
import app.storyteller.ui.getFontFamily
import app.storyteller.ui.gravityToTitleAlignment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

@Composable
internal fun StorytellerSquareTile(
    modifier: Modifier = Modifier,
    url: Any,
    title: String,
    enabled: Boolean,
    showSubtitle: Boolean,
    showIcon: Boolean,
    selected: Boolean,
    theme: Theme,
    isDark: Boolean,
    showImage: Boolean = false,
    isPlaceholder: Boolean = false,
    onTileClicked: () -> Unit,
    isLive: Boolean,
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // These three states are keyed on `url`, so a new url resets them. `heightDp` stays 0.dp until
    // the first layout pass reports a size.
    var heightDp by remember(url) { mutableStateOf(0.dp) }
    var isImageLoaded by remember(url) { mutableStateOf(false) }
    var retries by remember(url) { mutableIntStateOf(0) }
    // This scope is tied to the tile's composition, so a pending retry delay is cancelled if the
    // tile leaves the screen.
    val scope = rememberCoroutineScope()
    val cornerRadius: Dp = theme.primitives.cornerRadius.dp

    Box(
        modifier = modifier
            .wrapContentSize()
            .aspectRatio(
                ratio = 2f / 3f,
                matchHeightConstraintsFirst = false,
            ).clip(RoundedCornerShape(cornerRadius))
            .background(Color.Transparent)
            .onGloballyPositioned { heightDp = with(density) { it.size.height.toDp() } }
            .bounceClick(true, url, onTileClicked)
            .semantics {
                // The image and the title text both clear their own semantics, so this built label
                // is the only thing accessibility services read for the tile.
                contentDescription = title.buildLabel(enabled, showSubtitle, showIcon, isLive)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Re-keyed on the retry count so a failed image load is composed again from scratch
        key(retries) {
            // Branch order decides the case. An Int url with `showImage` true and `isPlaceholder`
            // false draws the resource. `showImage` with `isPlaceholder` shows the skeleton
            // whatever `url` holds. A `Thumbnails` url loads remotely only if neither earlier
            // branch matched. Anything else, such as an Int with `showImage` false, draws nothing.
            when {
                url is Int && showImage && !isPlaceholder -> {
                    val resId = url
                    val painter: Painter = painterResource(resId)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clearAndSetSemantics { },
                        // decorative/doesn't announce
                        contentScale = ContentScale.Crop,
                    )
                    // This is placed after the image in the same Box, so the chips and title
                    // overlay sit on top of it. `cornerRadius.value.dp` rebuilds the same Dp
                    // value.
                    Success(
                        theme,
                        title,
                        cornerRadius.value.dp,
                        modifier,
                        showIcon,
                        showSubtitle,
                        enabled,
                        selected
                    )
                }

                showImage && isPlaceholder -> {
                    // The skeleton gets a fresh `Modifier`, not the caller's `modifier`, so it
                    // only fills the space the outer Box already sizes.
                    SquarePlaceholderTile(Modifier, theme, isDark)
                }

                url is Thumbnails -> {
                    val target = remember(url) {
                        // The request is built once for each url and each retry key, using
                        // `heightDp` as it stands at that moment. On the first composition
                        // `heightDp` is still 0.dp, which picks SMALL. After a retry, a measured
                        // height of 350dp would pick MEDIUM.
                        ImageRequest.Builder(context).data(url.getThumbnail(tileSizeFor(heightDp))).build()
                    }
                    // The same skeleton covers both the loading and error states, so a failed load
                    // looks like a slow load while retries run.
                    SingletonSubcomposeAsyncImage(
                        model = target,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(cornerRadius))
                            .background(Color.Transparent),
                        loading = {
                            SquarePlaceholderTile(Modifier, theme, isDark)
                        },
                        success = {
                            SubcomposeAsyncImageContent()
                            Success(
                                theme,
                                title,
                                cornerRadius,
                                modifier,
                                showIcon,
                                showSubtitle,
                                enabled,
                                selected
                            )
                        },
                        error = {
                            SquarePlaceholderTile(Modifier, theme, isDark)
                        },
                        onSuccess = {
                            isImageLoaded = true
                        },
                        onError = {
                            if (retries < 2) {
                                scope.launch {
                                    // The delay doubles with each attempt: retries 0 waits 500ms
                                    // and retries 1 waits 1000ms. Once retries reaches 2,
                                    // `onError` launches nothing more, so there are at most three
                                    // load attempts per url. Raising `retries` changes the `key`,
                                    // which throws away the remembered request and builds a new
                                    // one.
                                    delay((500L * (1 shl retries)).milliseconds)
                                    retries += 1
                                }
                            }
                        }
                    )
                }

                else -> {
                }
            }
        }
    }
}

@Composable
private fun SquarePlaceholderTile(
    modifier: Modifier = Modifier,
    theme: Theme,
    isDark: Boolean,
) {
    // Despite its name, this flag is the theme's title `show` setting, and it alone decides
    // whether the two skeleton title bars are drawn.
    val hasPlaceholders: Boolean = theme.tiles.title.show
    val cornerRadius: Dp = theme.primitives.cornerRadius.dp
    val shape = RoundedCornerShape(cornerRadius)

    // aspect ratio, clipped gradient background and inner padding
    val base = modifier
        .aspectRatio(
            ratio = 0.666666f,
            matchHeightConstraintsFirst = false,
        ).clip(shape)
        .background(
            brush = Brush.verticalGradient(
                listOf(
                    if (isDark) Color(0xFF2B2C2D) else Color(0xFFF1F2F3),
                    if (isDark) Color(0xFF252627) else Color(0xFFDCDDDF),
                ),
            ),
        ).padding(horizontal = 10.dp, vertical = 9.dp)

    Box(
        modifier = base,
        contentAlignment = Alignment.TopStart,
    ) {
        // Clearing the 0x30 bits means an alignment that also carries those bits still equals
        // `Gravity.START` or `Gravity.END`. For example, START combined with 0x30 still yields
        // START. Any other value centres the bars.
        val titleGravity = theme.tiles.title.alignment and 0x30.inv()
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = when (titleGravity) {
                Gravity.START -> Alignment.Start
                Gravity.END -> Alignment.End
                else -> Alignment.CenterHorizontally
            },
        ) {
            if (hasPlaceholders) {
                // The two bars, one full width and one at 53% width and both 10dp tall, imitate a
                // two-line title. `spacedBy(3.dp)` separates them, and the Column keeps them at
                // the bottom of the padded box.
                TitlePlaceholder(Modifier.fillMaxWidth().height(10.dp), theme, isDark)
                TitlePlaceholder(Modifier.fillMaxWidth(0.53f).height(10.dp), theme, isDark)
            }
        }
    }
}

/**
 * Draws the overlay on a loaded image: chips at the top edge, and the title with its gradient at
 * the bottom. It draws no image itself; the caller places it over one.
 */
@Composable
private fun Success(
    theme: Theme,
    title: String,
    cornerRadius: Dp,
    modifier: Modifier,
    showIcon: Boolean,
    showSubtitle: Boolean,
    enabled: Boolean,
    selected: Boolean,
) {
    val hasPlaceholders: Boolean = theme.tiles.title.show
    val density = LocalDensity.current
    val padding: Dp = theme.tiles.content.padding.dp

    // The gradient's height starts at 0.dp, so no gradient shows until the title has been
    // measured. Each measurement then recomposes `Success` with the new height.
    val gradientHeightDp = remember { mutableStateOf(0.dp) }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Gradient at the bottom
        TitleGradient(
            this@Box,
            title,
            hasPlaceholders,
            gradientSize = cornerRadius,
            boxHeight = gradientHeightDp.value,
        )

        // This inner Box repeats the 2:3 ratio and applies the theme padding, so chips and title
        // are inset from the tile edges while the gradient behind them is not.
        Box(
            modifier = Modifier
                .aspectRatio(
                    ratio = 0.666666f,
                    matchHeightConstraintsFirst = false,
                ).padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The chip alignment uses the same 0x30 masking as the placeholder title. START maps
            // to the top-left, END to the top-right, and anything else to the top centre.
            val chipGravity = theme.tiles.content.chipAlignment.gravity and 0x30.inv()
            val chipAlignment = when (chipGravity) {
                Gravity.START -> Alignment.TopStart
                Gravity.END -> Alignment.TopEnd
                else -> Alignment.TopCenter
            }

            // Chips
            if (!showIcon && !showSubtitle && enabled) {
                // The unread chip shows only for an enabled tile with neither `showIcon` nor
                // `showSubtitle` set.
                UnreadChip(
                    modifier = Modifier.align(chipAlignment),
                    theme,
                )
            }
            if (showIcon || selected) {
                // `isActive` is true if the tile is enabled or selected, and `isPlaying` comes
                // from `showSubtitle`. The chip shares `chipAlignment` with the unread chip.
                LiveChip(
                    modifier = Modifier.align(chipAlignment),
                    theme = theme,
                    isActive = enabled || selected,
                    isPlaying = showSubtitle,
                )
            }
            // Title text overlay
            if (title.isNotEmpty() && hasPlaceholders) {
                // The title is drawn only under the same condition `TitleGradient` checks, so the
                // text and its gradient appear together. It is bold, in the theme's colour and
                // font, limited to three lines with an ellipsis.
                Text(
                    text = title,
                    style = TextStyle(
                        color = Color(theme.tiles.content.titleColor.value),
                        fontSize = theme.tiles.title.textSize.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = theme.font.getFontFamily(
                            ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BOLD
                        ),
                        textAlign = theme.tiles.title.alignment.gravityToTitleAlignment(),
                        lineHeight = theme.tiles.title.lineHeight.sp,
                    ),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .onGloballyPositioned {
                            // The gradient height is the text height plus one padding, so it
                            // reaches from the tile's bottom edge to the top of the text. For
                            // example, 40dp of text with 12dp padding gives a 52dp gradient.
                            gradientHeightDp.value = with(density) { it.size.height.toDp() } + padding
                        }
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .clearAndSetSemantics {}
                )
            }
        }
    }
}

/**
 * Takes the parent `BoxScope` so it can call `align` and pin itself to the bottom of the outer Box
 * in `Success`.
 */
@Composable
private fun TitleGradient(
    scope: BoxScope,
    title: String,
    hasPlaceholders: Boolean,
    gradientSize: Dp,
    boxHeight: Dp,
) {
    if (title.isNotEmpty() && hasPlaceholders) {
        scope.run {
            // Only the bottom corners are rounded, matching the tile's clipped corners. The
            // gradient fades from transparent at the top to 72% black at the bottom.
            Box(
                modifier = Modifier
                    .height(boxHeight)
                    .fillMaxWidth()
                    .align(Alignment.BottomEnd)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.72f)
                            )
                        ),
                        shape = RoundedCornerShape(bottomEnd = gradientSize, bottomStart = gradientSize),
                    )
            )
        }
    }
}

@Composable
private fun TitlePlaceholder(
    modifier: Modifier,
    theme: Theme,
    isDark: Boolean,
) {
    // Draws a rounded bar that is translucent white in dark mode and solid white in light mode.
    // The `layout` block measures the child with the incoming constraints and places it at the
    // origin at the same size, so it leaves the bar's size and position unchanged.
    Box(
        modifier = modifier
            .background(
                color = if (isDark) Color(0x1AFFFFFF) else Color.White,
                shape = RoundedCornerShape(5.dp),
            ).layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            },
    )
}

// Picks the thumbnail size for the measured tile height
fun tileSizeFor(height: Dp): SizeClass = when {
    // The thresholds are exclusive upper bounds: 299dp picks SMALL, 300dp picks MEDIUM, and 400dp
    // or more picks LARGE.
    height < 300.dp -> SizeClass.SMALL
    height < 400.dp -> SizeClass.MEDIUM
    else -> SizeClass.LARGE
}
