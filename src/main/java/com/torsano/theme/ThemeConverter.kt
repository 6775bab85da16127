/*
 * Resolves a ThemeBuilder's optional settings into a complete UiTheme.Theme, filling each unset
 * value with either a fixed default or a value derived from something resolved earlier. Values are
 * built top-down: the main colors, the white and black text sets, and the primitives come first,
 * and later sections (lists, tiles, buttons, instructions, engagement units) fall back to them, so
 * moving a declaration above what it reads will not compile. isDark chooses between the white and
 * black shades, and between dark and light icon drawables, for many mode-dependent defaults. name
 * and isDark are passed into the result unchanged.
 */
package com.torsano.theme

import android.annotation.SuppressLint
import android.view.Gravity
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable
import com.torsano.theme.UiTheme.Theme.LiveChipTheme
import com.torsano.theme.UiTheme.Theme.StoryTilesTheme.CircularTileTheme
import com.torsano.theme.UiTheme.Theme.StoryTilesTheme.RectangularTileTheme
import com.torsano.R

/**
 * Lint's WrongConstant check is turned off for the whole function body, which includes the Gravity
 * constants combined with or and passed as alignment values.
 */
@SuppressLint("WrongConstant")
fun ThemeBuilder.buildTheme(isDark: Boolean, name: String): UiTheme.Theme {

    // main colors
    val primaryMainColor = colors.primary ?: parseColor("#1C62EB")
    // The success and alert colors are reused as defaults by the trivia quiz correct and incorrect
    // colors and by both live chips' unread backgrounds.
    val successMainColor = colors.success ?: parseColor("#3BB327")
    val alertMainColor = colors.alert ?: parseColor("#E21219")

    // whites sets
    val whitePrimary = colors.white.primary ?: parseColor("#ffffff")
    // The secondary and tertiary whites are derived from the resolved primary with scaleAlpha
    // factors .85 and .7, so overriding only colors.white.primary also shifts both lighter shades
    // unless they are set too.
    val whiteSecondary = colors.white.secondary ?: whitePrimary.scaleAlpha(.85)
    val whiteTertiary = colors.white.tertiary ?: whitePrimary.scaleAlpha(.7)

    // The arguments go in primary, secondary, tertiary order, and later code reads them back
    // through .primary, .secondary and .tertiary.
    val whitesSet = UiTheme.Theme.ColorsTheme.TextColorsSetTheme(
        whitePrimary,
        whiteSecondary,
        whiteTertiary,
    )

    // blacks sets
    val blackPrimary = colors.black.primary ?: parseColor("#1A1A1A")
    // The black shades mirror the white ones: when only colors.black.primary is set, the secondary
    // and tertiary shades are derived from it with factors .85 and .7.
    val blackSecondary = colors.black.secondary ?: blackPrimary.scaleAlpha(.85)
    val blackTertiary = colors.black.tertiary ?: blackPrimary.scaleAlpha(.7)

    val blacksSet = UiTheme.Theme.ColorsTheme.TextColorsSetTheme(
        blackPrimary,
        blackSecondary,
        blackTertiary,
    )

    // all colors
    val colorsTheme = UiTheme.Theme.ColorsTheme(
        primaryMainColor,
        successMainColor,
        alertMainColor,
        whitesSet,
        blacksSet,
    )

    // font
    val themeFont = font

    // primitives
    val cornerRadius = primitives.cornerRadius ?: 4
    // The resolved corner radius (4 when unset) is also the fallback for the buttons' corner
    // radius further down.
    val primitivesTheme = UiTheme.Theme.PrimitivesTheme(
        cornerRadius,
    )

    // Search
    val searchBackIcon = search.backIcon ?: StorytellerDrawable.fromResource(R.drawable.st_ic_search_back)
    // Each search text style falls back to the theme font when its own font is null, with size 11,
    // line height 13 and the default text case.
    val searchHeading = UiTheme.Theme.SearchTheme.SearchTextTheme(
        search.heading.font ?: themeFont,
        search.heading.textSize ?: 11,
        search.heading.lineHeight ?: 13,
        search.heading.textCase ?: TextCaseTheme.DEFAULT,
    )
    val searchTitle = UiTheme.Theme.SearchTheme.SearchTextTheme(
        search.title.font ?: themeFont,
        search.title.textSize ?: 11,
        search.title.lineHeight ?: 13,
        search.title.textCase ?: TextCaseTheme.DEFAULT,
    )
    val searchTheme = UiTheme.Theme.SearchTheme(
        searchHeading,
        searchBackIcon,
        searchTitle,
    )

    // lists Row
    val rowTileSpacing = lists.row.tileSpacing ?: 8
    // Both row insets default to 12 on each side, and tile spacing defaults to 8.
    val rowHorizontalInsetStart = lists.row.startInset ?: 12
    val rowHorizontalInsetEnd = lists.row.endInset ?: 12
    val listRowTheme = UiTheme.Theme.ListsTheme.RowTheme(rowTileSpacing, rowHorizontalInsetStart, rowHorizontalInsetEnd)

    // lists Grid
    val gridTileSpacing = lists.grid.tileSpacing ?: 8
    val gridColumns = lists.grid.columns ?: 2
    // The third and fourth GridTheme arguments are read from the grid's topInset and bottomInset,
    // and each is 0 when unset.
    val gridHorizontalInsetStart = lists.grid.topInset ?: 0
    val gridHorizontalInsetEnd = lists.grid.bottomInset ?: 0
    val listGridTheme = UiTheme.Theme.ListsTheme.GridTheme(gridTileSpacing, gridColumns, gridHorizontalInsetStart, gridHorizontalInsetEnd)

    // lists common
    val backgroundColor = lists.backgroundColor ?: if (isDark) colorsTheme.black.primary else colorsTheme.white.primary

    // lists.title.font has no fallback to the theme font, unlike the search text styles, so it is
    // passed through as given. Size and line height default to 22 and 28.
    val listsTitleTheme = UiTheme.Theme.ListsTheme.TitleTheme(
        lists.title.font,
        lists.title.textSize ?: 22,
        lists.title.lineHeight ?: 28,
        lists.title.textCase ?: TextCaseTheme.DEFAULT,
    )

    // The background resolved above uses lists.backgroundColor if set; otherwise it is black
    // primary in dark mode and white primary in light mode.
    val listsTheme = UiTheme.Theme.ListsTheme(
        listRowTheme, listGridTheme, listsTitleTheme, backgroundColor
    )

    // story tiles
    val storyChipTheme = UiTheme.Theme.StoryTilesTheme.ChipTheme(
        tiles.chip.textSize ?: 11
    )

    // Gravity.TOP is always OR-ed into the alignment, so a custom value such as Gravity.START
    // becomes START or TOP, and the default becomes CENTER_HORIZONTAL or TOP. The title is shown
    // unless tiles.title.show is false.
    val storyTitleTheme = UiTheme.Theme.StoryTilesTheme.TitleTheme(
        tiles.title.textSize ?: 11,
        tiles.title.lineHeight ?: 13,
        (tiles.title.alignment ?: Gravity.CENTER_HORIZONTAL) or Gravity.TOP,
        tiles.title.show ?: true
    )

    // The unread title color defaults to the primary white in dark mode or the primary black in
    // light mode, and the read title uses the tertiary shade. The default border widths are 2 for
    // read and 1 for unread. The live chip images are passed with no default.
    val circularTileTheme = UiTheme.Theme.StoryTilesTheme.CircularTileTheme(
        CircularTileTheme.TitleTheme(
            tiles.circularTile.title.unreadTextColor ?: if (isDark) whitePrimary else blackPrimary,
            tiles.circularTile.title.readTextColor ?: if (isDark) whiteTertiary else blackTertiary,
        ),
        tiles.circularTile.unreadIndicatorColor ?: colorsTheme.primary,
        tiles.circularTile.readIndicatorColor ?: parseColor("#C1C1C1"),
        tiles.circularTile.readBorderWidth ?: 2,
        tiles.circularTile.unreadBorderWidth ?: 1,
        LiveChipTheme(
            tiles.circularTile.liveChip.unreadBackgroundColor ?: colorsTheme.alert,
            tiles.circularTile.liveChip.readBackgroundColor ?: colorsTheme.black.tertiary,
            tiles.circularTile.liveChip.textColor ?: colorsTheme.white.primary,
            tiles.circularTile.liveChip.readImage,
            tiles.circularTile.liveChip.unreadImage,
        ),
    )

    // The unread indicator's text size falls back to storyChipTheme.textSize, which is
    // tiles.chip.textSize or 11, so the chip theme must be resolved first. Chip alignment defaults
    // to Gravity.END and padding to 8.
    val rectangularTileTheme = UiTheme.Theme.StoryTilesTheme.RectangularTileTheme(
        RectangularTileTheme.TitleTheme(
            tiles.rectangularTile.title.textColor ?: colorsTheme.white.primary
        ),
        RectangularTileTheme.ChipTheme(
            tiles.rectangularTile.chip.alignment ?: Gravity.END
        ),
        LiveChipTheme(
            tiles.rectangularTile.liveChip.unreadBackgroundColor ?: colorsTheme.alert,
            tiles.rectangularTile.liveChip.readBackgroundColor ?: colorsTheme.black.tertiary,
            tiles.rectangularTile.liveChip.textColor ?: colorsTheme.white.primary,
            tiles.rectangularTile.liveChip.readImage,
            tiles.rectangularTile.liveChip.unreadImage,
        ),
        RectangularTileTheme.UnreadIndicatorTheme(
            tiles.rectangularTile.unreadIndicator.image,
            tiles.rectangularTile.unreadIndicator.backgroundColor ?: colorsTheme.primary,
            tiles.rectangularTile.unreadIndicator.textColor ?: colorsTheme.white.primary,
            tiles.rectangularTile.unreadIndicator.textSize ?: storyChipTheme.textSize,
        ),
        tiles.rectangularTile.padding ?: 8
    )

    // The constructor arguments are positional: title, chip, circular tile, rectangular tile.
    val storyTilesTheme = UiTheme.Theme.StoryTilesTheme(
        storyTitleTheme, storyChipTheme, circularTileTheme, rectangularTileTheme
    )
    // The story icon is hidden by default, while the timestamp, share button and like button are
    // shown unless set to false.
    val showStoryIcon = player.showStoryIcon ?: false
    val showTimestamp = player.showTimestamp ?: true
    val showShareButton = player.showShareButton ?: true
    val showLikeButton = player.showLikeButton ?: true

    // player
    val shareIcon = player.icons.share ?: StorytellerDrawable.fromResource(R.drawable.st_ic_share)

    // Each like state falls back to its own bundled drawable independently, so a custom initial
    // icon can be paired with the default liked icon.
    val likeIcons = UiTheme.Theme.PlayerTheme.LikeTheme(
        initial = player.icons.like.initial ?: StorytellerDrawable.fromResource(R.drawable.st_ic_like_initial),
        liked = player.icons.like.liked ?: StorytellerDrawable.fromResource(R.drawable.st_ic_like_liked),
    )

    val refreshIcon = player.icons.refresh ?: StorytellerDrawable.fromResource(R.drawable.st_ic_refresh)
    val closeIcon = player.icons.close ?: StorytellerDrawable.fromResource(R.drawable.st_ic_close)

    // The positional order is share, refresh, close, then like icons, which differs from the order
    // in which they are declared above.
    val playerIcons = UiTheme.Theme.PlayerTheme.IconsTheme(shareIcon, refreshIcon, closeIcon, likeIcons)

    // player.liveChipImage is passed with no default.
    val playerTheme = UiTheme.Theme.PlayerTheme(
        showStoryIcon,
        showTimestamp,
        showShareButton,
        showLikeButton,
        player.liveChipImage,
        playerIcons,
    )

    // buttons theme
    val backgroundColorButtons = buttons.backgroundColor ?: colorsTheme.white.primary
    // The button defaults ignore isDark: the background is always white primary and the text is
    // black primary unless set.
    val textColorButtons = buttons.textColor ?: colorsTheme.black.primary
    // When buttons.cornerRadius is null the buttons use the primitives radius, e.g. 4 if
    // primitives.cornerRadius is also unset.
    val cornerRadiusButtons = buttons.cornerRadius ?: primitivesTheme.cornerRadius

    val buttonsTheme = UiTheme.Theme.ButtonsTheme(
        backgroundColorButtons,
        textColorButtons,
        buttons.textCase ?: TextCaseTheme.DEFAULT,
        cornerRadiusButtons
    )

    // instructions

    // instructions icons
    val forwardIcon = instructions.icons.forward ?: if (isDark) {
        // A dark or light bundled variant is chosen only when no custom forward icon is set. The
        // pause, back and move icons below follow the same rule.
        StorytellerDrawable.fromResource(R.drawable.st_ic_forward_dark)
    } else {
        StorytellerDrawable.fromResource(R.drawable.st_ic_forward_light)
    }

    val pauseIcon = instructions.icons.pause ?: if (isDark) {
        StorytellerDrawable.fromResource(R.drawable.st_ic_pause_dark)
    } else {
        StorytellerDrawable.fromResource(R.drawable.st_ic_pause_light)
    }
    val backIcon = instructions.icons.back ?: if (isDark) {
        StorytellerDrawable.fromResource(R.drawable.st_ic_back_dark)
    } else {
        StorytellerDrawable.fromResource(R.drawable.st_ic_back_light)
    }
    // The !! applies only to the parenthesized bundled fallback, so a NullPointerException is
    // thrown if fromResource yields null there, while a custom move icon is taken without that
    // check.
    val moveIcon = instructions.icons.move ?: (if (isDark) {
        StorytellerDrawable.fromResource(R.drawable.st_ic_move_dark)
    } else {
        StorytellerDrawable.fromResource(R.drawable.st_ic_move_light)
    })!!

    val instructionsIcons = UiTheme.Theme.InstructionsTheme.IconsTheme(forwardIcon, pauseIcon, backIcon, moveIcon)

    // instructions button
    val instructionsButtonBackground = instructions.button.backgroundColor ?: if (isDark) colorsTheme.white.primary else colorsTheme.black.primary
    // The instructions button inverts the palette by mode: dark mode gets a white background with
    // black text, and light mode gets the reverse.
    val instructionsButtonTextColor = instructions.button.textColor ?: if (isDark) colorsTheme.black.primary else colorsTheme.white.primary

    // In the InstructionsTheme that follows, the heading uses the primary shade and the subheading
    // the secondary shade of white (dark mode) or black (light mode), and instructions show by
    // default.
    val instructionsButtonTheme = UiTheme.Theme.InstructionsTheme.Button(instructionsButtonBackground, instructionsButtonTextColor)

    // all instructions
    val instructionsTheme = UiTheme.Theme.InstructionsTheme(
        show = instructions.show ?:  true,
        headingColor = instructions.headingColor ?: if (isDark) whitesSet.primary else blacksSet.primary,
        subheadingColor = instructions.subheadingColor ?: if (isDark) whitesSet.secondary else blacksSet.secondary,
        backgroundColor = instructions.backgroundColor ?: if (isDark) colorsTheme.black.primary else colorsTheme.white.primary,
        icons = instructionsIcons,
        instructionsButtonTheme
    )

    // engagement units
    val pollTheme = UiTheme.Theme.EngagementUnitsTheme.PollTheme(
        answerTextColor = engagementUnits.poll.answerTextColor ?: colorsTheme.black.primary,
        percentBarColor = engagementUnits.poll.percentBarColor ?: parseColor("#CDD0DC"),
        selectedAnswerBorderColor = engagementUnits.poll.selectedAnswerBorderColor ?: colorsTheme.white.tertiary,
        answeredMessageTextColor = engagementUnits.poll.answeredMessageTextColor ?: colorsTheme.white.primary,
        selectedAnswerBorderImage = engagementUnits.poll.selectedAnswerBorderImage,
        showVoteCount = engagementUnits.poll.showVoteCount ?: true,
    )

    // Correct and incorrect answers default to the success and alert colors resolved at the top.
    val triviaTheme = UiTheme.Theme.EngagementUnitsTheme.TriviaQuizTheme(
        engagementUnits.triviaQuiz.correctColor ?: colorsTheme.success,
        engagementUnits.triviaQuiz.incorrectColor ?: colorsTheme.alert,
    )

    // Poll settings default the answer text to black primary, the selected border and answered
    // message to white shades, and show the vote count unless disabled.
    val engagementUnitsTheme = UiTheme.Theme.EngagementUnitsTheme(pollTheme, triviaTheme)

    // Everything is passed positionally, so this order must match the UiTheme.Theme constructor.
    // isDark and name are stored as given, and searchTheme is the last argument.
    return UiTheme.Theme(
        colorsTheme,
        themeFont,
        primitivesTheme,
        listsTheme,
        storyTilesTheme,
        playerTheme,
        buttonsTheme,
        instructionsTheme,
        engagementUnitsTheme,
        isDark,
        name,
        searchTheme
    )
}
