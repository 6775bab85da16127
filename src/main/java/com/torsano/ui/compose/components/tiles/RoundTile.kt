/*
 * Draws one story tile: a circular profile image with a state-coloured ring, a title under it and
 * an optional live chip overlaid on the ring's bottom edge. The flags isNew, isLive, isRead and
 * isHighlighted take effect only once the local selected state is true and isMuted is false; until
 * then placeholder gradients stand in for the title and image background. A successful image load
 * sets selected, and a failed one bumps a counter whose key() rebuilds the layout and retries the
 * load. RoundPlaceholderTile, LiveChip, Title and TitlePlaceholder are the pieces the main tile
 * composes.
 */
package com.torsano.ui.compose.components.tiles

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.ui.common.bounceClick
import app.inject.getDrawableSource
import app.inject.parseUri
import kotlinx.coroutines.launch
import labels.LabelFormatter
import com.torsano.theme.UiTheme
import app.storyteller.ui.getFontFamily
import app.storyteller.ui.gravityToTitleAlignment
@Composable
fun StorytellerRoundTile(
    modifier: Modifier = Modifier,
    profileImage: Any,
    title: String,
    isNew: Boolean,
    isLive: Boolean,
    isRead: Boolean,
    isHighlighted: Boolean,
    isMuted: Boolean,
    isDark: Boolean,
    theme: UiTheme.Theme,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    showBadge: Boolean,
) {
    // Keyed on profileImage so a new image starts from zero. Every failed load increments this
    // value 3 seconds later, and the key() below uses it to rebuild the tile and retry the request.
    val unreadLiveCount = remember(profileImage) {
        mutableIntStateOf(0)
    }
    // Starts from isSelected but has no remember key, so a later change to isSelected does not
    // reset it; within this tile only the async image's onSuccess writes it, and only to true.
    var selected by remember { mutableStateOf(isSelected) }
    // All three display flags require selected and not muted, so an unloaded or muted tile shows
    // the plain read look whatever the story flags say.
    val show = selected && !isMuted && (isNew || isHighlighted)
    val showRead = selected && !isMuted && isRead
    val showLive = selected && !isMuted && (isLive || isHighlighted)

    val circularTheme = theme.tiles.circularTile
    // Checked top to bottom: live or read together with new or highlighted gives the chip's unread
    // colour, live or read alone gives the chip's read colour, new or highlighted alone gives the
    // unread ring colour, and anything else the read ring colour. Example: isLive = true, isNew =
    // false gives liveChip.readColor.
    val borderColor = Color(
        when {
            (showLive || showRead) && show -> theme.tiles.circularTile.liveChip.unreadColor
            showLive || showRead -> theme.tiles.circularTile.liveChip.readColor
            show -> circularTheme.unreadIndicatorColor
            else -> circularTheme.readIndicatorColor
        },
    )

    // Only show picks the unread width; live or read alone keeps the read width even when the
    // colour changes.
    val borderWidth = when {
        show -> circularTheme.unreadBorderWidth.dp
        else -> circularTheme.readBorderWidth.dp
    }

    val borderEdgeRatio = Dp(5.0f)
    val titleSpacing = Dp(2.0f)
    val titleColor = Color(
        if (show || showRead) {
            circularTheme.title.activeColor
        } else {
            circularTheme.title.defaultColor
        },
    )

    // The theme's line height becomes the title's lineHeight and its textSize the fontSize;
    // TitlePlaceholder also receives both and uses the larger as its bar height.
    val titleSize = theme.tiles.title.lineHeight.sp
    val titleSizeMini = theme.tiles.title.textSize.sp
    val badgeTextSize = 11.sp
    val badgeTextSizeFactor = 14.sp
    val badgeTextColor = Color(circularTheme.liveChip.textColor)
    // gravityToTitleAlignment gives the TextAlign for the real title, while the placeholder below
    // uses gravityToHorizontalAlignment on the same gravity value.
    val controlTitleGravity =
        gravityToTitleAlignment(theme.tiles.title.gravity)

    // Colour values are ARGB longs chosen by isDark; the first is the gradient body and the edge
    // value is its second stop.
    val placeholderShimmerColor =
        Color(if (isDark) 4281019437 else 4294046451)
    val placeholderShimmerColorEdge =
        Color(if (isDark) 4280624679 else 4292664799)

    val textStyle = TextStyle(
        color = titleColor,
        fontSize = titleSizeMini,
        fontWeight = FontWeight.Bold,
        fontFamily = theme.font.getFontFamily(ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BOLD),
        lineHeight = titleSize,
    )

    val badgeTextStyle = TextStyle(
        color = badgeTextColor,
        fontSize = badgeTextSize,
        fontWeight = FontWeight.Medium,
        fontFamily = theme.font.getFontFamily(ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.MEDIUM),
        lineHeight = badgeTextSizeFactor,
    )

    // Horizontal three-stop gradient (body, edge, body) used for the title placeholder bars.
    val placeholderShimmerStyle = Brush.horizontalGradient(
        listOf(
            placeholderShimmerColor,
            placeholderShimmerColorEdge,
            placeholderShimmerColor,
        ),
    )
    // Two-stop vertical gradient used behind the image and for every image placeholder state.
    val renderPlaceholder = Brush.verticalGradient(
        listOf(
            placeholderShimmerColor,
            placeholderShimmerColorEdge,
        ),
    )
    // Despite its name this is the title visibility flag: it decides whether a title slot is laid
    // out and whether 20dp is reserved below the tile.
    val useBoldTitle = theme.tiles.title.isVisible
    val coroutineScope = rememberCoroutineScope()
    val selectedAndReady = selected && !isMuted
    // The placeholder gradient sits behind the image until the tile is selected and unmuted, so a
    // transparent or still-loading image shows the gradient rather than nothing.
    val imageBackground = if (selectedAndReady) Modifier else Modifier.background(renderPlaceholder)
    // Recomputed only when one of the five keyed inputs changes.
    val contentDescription = remember(title, isNew, isRead, isLive, showBadge) {
        LabelFormatter.buildLabel(title, isNew, isRead, isLive, showBadge)
    }
    val titleHorizontalAlignment = theme.tiles.title.gravity.gravityToHorizontalAlignment()
    // Padding applied to the outer Box so the title, which sits below the circle, has room; 0dp
    // when no title is drawn.
    val space = if (useBoldTitle) Dp(20.0f) else Dp(0.0f)

    // bounceClick receives the selected state, the image model and the click callback.
    Box(
        modifier = modifier
            .padding(bottom = space)
            .bounceClick(selected, profileImage, onClick)
            .wrapContentSize(),
    ) {
        // A failed image load bumps the key after a wait, which rebuilds the layout and retries
        // the load
        key(unreadLiveCount.intValue) {
            ConstraintLayout(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Three refs: the circle, the live chip anchored to the circle's bottom, and the
                // title placed under it.
                val (imageRef, liveChipRef, titleRef) = createRefs()
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(
                            width = borderWidth,
                            color = borderColor,
                            shape = CircleShape,
                        )
                        .constrainAs(imageRef) {
                            top.linkTo(parent.top)
                            centerHorizontallyTo(parent)
                        },
                ) {
                    // This branch choice uses the isSelected parameter, not the selected state, so
                    // it reflects what the caller passes now.
                    when {
                        // A muted tile that the caller marks selected never requests an image, so
                        // selected stays at its initial value.
                        isSelected && isMuted -> {
                            RoundPlaceholderTile(gradient = renderPlaceholder)
                        }

                        // An Int model is loaded as a drawable resource; this branch has no
                        // onSuccess, so title and chip here depend on selected's initial value
                        // taken from isSelected.
                        isSelected && profileImage is Int -> {
                            Image(
                                painter = painterResource(id = profileImage),
                                contentDescription = title,
                                modifier = Modifier
                                    .padding(borderEdgeRatio)
                                    .clip(CircleShape)
                                    .aspectRatio(1f)
                                    .then(imageBackground),
                                contentScale = ContentScale.Crop,
                            )
                        }

                        else -> {
                            // A String model is turned into a Uri first, and any other model is
                            // passed through unchanged. On success, selected flips to true, which
                            // shows the real title and the live chip. On error the count bump is
                            // launched from the coroutine scope and waits 3 seconds first.
                            SubcomposeAsyncImage(
                                model = if (profileImage is String) parseUri(profileImage) else profileImage,
                                contentDescription = contentDescription,
                                modifier = Modifier
                                    .padding(borderEdgeRatio)
                                    .clip(CircleShape)
                                    .aspectRatio(1f)
                                    .then(imageBackground),
                                loading = { RoundPlaceholderTile(gradient = renderPlaceholder) },
                                success = { SubcomposeAsyncImageContent() },
                                error = { RoundPlaceholderTile(gradient = renderPlaceholder) },
                                onSuccess = { selected = true },
                                onError = { coroutineScope.launch { incrementRetryCountAfterDelay(unreadLiveCount) } },
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
                // No title slot at all when the theme hides titles; otherwise the slot holds
                // either the real title or its placeholder bars.
                if (useBoldTitle) {
                    val titleModifier = Modifier.constrainAs(titleRef) {
                        // 2dp gap between the bottom of the circle and the title or its
                        // placeholder.
                        top.linkTo(imageRef.bottom, margin = titleSpacing)
                        centerHorizontallyTo(imageRef)
                    }
                    // Same gate as the display flags: real text only after selection and when not
                    // muted.
                    if (selected && !isMuted) {
                        Title(
                            modifier = titleModifier,
                            title = title,
                            gravity = controlTitleGravity,
                            style = textStyle,
                            isLabel = isSelected,
                        )
                    } else {
                        // The sizes are TextUnits and are converted to dp inside TitlePlaceholder
                        // to size the bars.
                        TitlePlaceholder(
                            modifier = titleModifier,
                            titlePlaceholderWidth = titleSize,
                            badgePlaceholderWidth = titleSizeMini,
                            placeholderBrush = placeholderShimmerStyle,
                            gravity = titleHorizontalAlignment,
                        )
                    }
                }
                // showLive already implies selected and not muted, so the chip appears when isLive
                // or isHighlighted holds on a selected, unmuted tile.
                if (selected && !isMuted && showLive) {
                    // LiveChip's isLive receives show (new or highlighted), not the isLive
                    // parameter, so it picks between the unread and read styling.
                    LiveChip(
                        modifier = Modifier.constrainAs(liveChipRef) {
                            bottom.linkTo(imageRef.bottom)
                            centerHorizontallyTo(imageRef)
                        },
                        isLive = show,
                        style = badgeTextStyle,
                        theme = theme,
                    )
                }
            }
        }
    }
}

/**
 * Gradient-only box; it has no own size, so it takes the size of the constraints around it.
 */
@Composable
fun RoundPlaceholderTile(gradient: Brush) {
    Box(modifier = Modifier.background(gradient))
}

/**
 * Picks one of three chip renderings from the theme: an unread image, a read image, or a drawn
 * pill labelled LIVE.
 */
@Composable
fun LiveChip(
    modifier: Modifier = Modifier,
    isLive: Boolean,
    style: TextStyle,
    theme: UiTheme.Theme,
) {
    val controlColor = theme.tiles.circularTile.liveChip
    val liveColor = if (isLive) Color(controlColor.unreadColor) else Color(controlColor.readColor)
    val borderColor = Color(theme.colors.border)
    // The unread image is used only when the theme supplies one and the chip is in its unread
    // state.
    if (theme.tiles.circularTile.liveChip.image != null && isLive) {
        AsyncImage(
            model = getDrawableSource(theme.tiles.circularTile.liveChip.image),
            contentDescription = "Story is Live",
            modifier = modifier,
            contentScale = ContentScale.None,
        )
    } else if (theme.tiles.circularTile.liveChip.readImage == null || isLive) {
        // Reached when the chip is unread without an unread image, or read without a read image;
        // the pill's fill picks unreadColor or readColor accordingly. A 3dp outer ring in the
        // theme border colour, a 1dp gap, then the filled pill. Semantics are cleared so the word
        // is not read aloud, while the image branches carry their own descriptions.
        Text(
            text = "LIVE",
            modifier = modifier
                .border(
                    width = 3.dp,
                    color = borderColor,
                    shape = CircleShape,
                )
                .padding(1.dp)
                .background(
                    color = liveColor,
                    shape = CircleShape,
                )
                .padding(horizontal = 9.dp, vertical = 3.5.dp)
                .clearAndSetSemantics {},
            textAlign = TextAlign.Center,
            style = style,
        )
    } else {
        // Only case left: the chip is in its read state and the theme supplies a read image.
        AsyncImage(
            model = getDrawableSource(theme.tiles.circularTile.liveChip.readImage),
            contentDescription = "Story is Live and Read",
            modifier = modifier,
            contentScale = ContentScale.None,
        )
    }
}


/**
 * Full-width text capped at two lines with an ellipsis; horizontal placement comes from textAlign,
 * since the column aligns children to Start. Semantics are cleared so the title is not read in
 * addition to the image's description.
 */
@Composable
fun Title(
    modifier: Modifier = Modifier,
    title: String,
    gravity: TextAlign,
    style: TextStyle,
    isLabel: Boolean,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .clearAndSetSemantics {},
            overflow = TextOverflow.Ellipsis,
            style = if (isLabel) {
                // When isLabel is true, the Material label style and onSurface colour replace the
                // theme's style and its title colour.
                MaterialTheme.typography.labelMedium
            } else style,
            color = if (isLabel) {
                MaterialTheme.colorScheme.onSurface
            } else {
                style.color
            },
            textAlign = gravity,
            maxLines = 2,
        )
    }
}

/**
 * Two rounded shimmer bars, at 80% and 50% of the available width, standing in for a two-line
 * title. Each bar's height is the larger of the two sizes in dp, and top padding is taken from
 * inside that height. Example at font scale 1: 16.sp and 14.sp give 16dp, so the first bar paints
 * 16 - 5 = 11dp and the second 16 - 3 = 13dp.
 */
@Composable
fun TitlePlaceholder(
    modifier: Modifier = Modifier,
    titlePlaceholderWidth: TextUnit,
    badgePlaceholderWidth: TextUnit,
    placeholderBrush: Brush,
    gravity: Alignment.Horizontal,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = gravity,
        verticalArrangement = Arrangement.Top,
    ) {
        val density = LocalDensity.current
        val titleLineModifier = Modifier.fillMaxWidth(0.8f)
        Box(
            modifier = titleLineModifier
                .then(
                    titleLineModifier.height(
                        with(density) {
                            // Both sizes are sp, so toDp depends on the current font scale as well
                            // as density.
                            maxOf(
                                titlePlaceholderWidth.toDp(),
                                badgePlaceholderWidth.toDp(),
                            )
                        },
                    ),
                )
                .padding(top = 5.dp)
                .background(placeholderBrush, CircleShape)
                .clip(CircleShape),
        )
        val secondLineModifier = Modifier.fillMaxWidth(0.5f)
        Box(
            modifier = secondLineModifier
                .then(
                    secondLineModifier.height(
                        with(density) {
                            maxOf(
                                titlePlaceholderWidth.toDp(),
                                badgePlaceholderWidth.toDp(),
                            )
                        },
                    ),
                )
                .padding(top = 3.dp)
                .background(placeholderBrush, CircleShape),
        )
    }
}

/**
 * Clears Gravity.TOP's bits, then matches the relative START and END constants; anything else
 * centres. Example: TOP or START yields START and gives Alignment.Start, but BOTTOM or START keeps
 * one extra bit, matches neither and centres, as does the absolute Gravity.LEFT.
 */
fun Int.gravityToHorizontalAlignment(): Alignment.Horizontal {
    return when (this and Gravity.TOP.inv()) {
        Gravity.START -> Alignment.Start
        Gravity.END -> Alignment.End
        else -> Alignment.CenterHorizontally
    }
}
