/*
 * Builds the app's top app bars for Compose Material screens, all of which end in the slot-based
 * WalkTopAppBar overload that wraps Material's TopAppBar. The string-taking overload turns a
 * nullable text into a one-line weighted title. The other variants choose colours, typography,
 * close or back buttons and an optional divider, then pass their slots down. WalkTitleTopAppBar
 * and SecondaryTopAppBar read their text styles from LocalExtraTypography, so an enclosing theme
 * must provide a WalkExtraTypography there or composition throws. Every bar pads its top by the
 * status bar inset.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.utils.rememberNavigationBarHeight

/**
 * A null text emits nothing in the title slot. Otherwise the weight(1f, fill = true) gives the
 * title all width left over after the icon and actions, so a long string is cut with an ellipsis
 * on one line. The 16dp horizontal padding spaces it from its neighbours.
 */
@Composable
fun WalkTopAppBar(
    text: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.h6,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = 0.dp,
    navigationIcon: @Composable () -> Unit = { },
    actions: @Composable RowScope.() -> Unit = { },
) {
    WalkTopAppBar(
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        title = {
            if (text != null) {
                Text(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(horizontal = 16.dp),
                    text = text,
                    style = style,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    )
}

@Composable
fun WalkTitleTopAppBar(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = contentColorFor(backgroundColor),
    actions: @Composable RowScope.() -> Unit = { },
) {
    // The theme typography is read before the app-specific extra typography is looked up
    MaterialTheme.typography
    // The safe cast plus elvis throws IllegalStateException both when nothing is provided and when
    // the provided typography is a different type.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // Elevation is fixed at 0 and the navigation slot is empty, so only the title text, colours
    // and actions vary.
    WalkTopAppBar(
        modifier = modifier,
        text = text,
        style = extraTypography.titleLarge,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp,
        navigationIcon = { },
        actions = actions,
    )
}

@Composable
fun SecondaryTopAppBar(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = contentColorFor(backgroundColor),
    actions: @Composable RowScope.() -> Unit = { },
    elevation: Dp = 0.dp,
) {
    // The actions are wrapped in a Row at least Dimens.IconButton.size wide. The right side
    // therefore keeps that width even when actions emits nothing. The navigation slot is empty, so
    // the centred title is centred within the space between the bar's start and that Row.
    WalkTopAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        navigationIcon = { },
        actions = {
            Row(
                modifier = Modifier.widthIn(min = Dimens.IconButton.size),
                verticalAlignment = Alignment.CenterVertically,
            ) { actions() }
        },
        title = {
            // The theme typography is read before the app-specific extra typography is looked up
            MaterialTheme.typography
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                modifier = Modifier.weight(1f, true),
                text = text,
                textAlign = TextAlign.Center,
                style = extraTypography.subtitleLarge,
                maxLines = 1,
            )
        },
    )
}

@Composable
fun ContentTopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = 0.dp,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's content becomes the whole title slot, with no navigation icon or actions.
    WalkTopAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        title = content
    )
}

/**
 * Every other bar in this file reaches Material's TopAppBar through this overload.
 */
@Composable
fun WalkTopAppBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = { },
    actions: @Composable RowScope.() -> Unit = { },
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = 0.dp,
    title: @Composable RowScope.() -> Unit = { },
) {
    // The contentPadding sets only the top, to the status bar height, so the bar grows to sit
    // below the status bar. It also has no start or end padding, which is why the text title pads
    // itself by 16dp.
    TopAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = PaddingValues(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
    ) {
        // Children go into the bar's row in this order: navigation icon, then title, then actions.
        navigationIcon()

        // Providing alpha 1f draws the title at the full content colour. The navigation icon and
        // actions keep whatever alpha the surrounding TopAppBar supplies.
        CompositionLocalProvider(LocalContentAlpha provides 1f) {
            title()
        }

        actions()
    }
}

@Composable
fun CloseTopAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    style: TextStyle = MaterialTheme.typography.h6,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = contentColorFor(backgroundColor),
    hideButton: Boolean = true,
    onClose: (() -> Unit)? = null,
) {
    // The close button appears exactly once whatever hideButton is. When it is true the button
    // goes into the actions slot at the end, and when false into the navigation slot at the start.
    // The default empty title still renders an empty Text, since only null is skipped.
    WalkTopAppBar(
        modifier = modifier,
        text = title,
        style = style,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp,
        navigationIcon = {
            if (!hideButton) {
                CloseButton(onClick = onClose)
            }
        },
        actions = {
            if (hideButton) {
                CloseButton(onClick = onClose)
            }
        }
    )
}

/**
 * The app's top bar: an optional back button (shown when [onBackClick] is given), the [title]
 * and [actions], over a 1dp divider when [showDivider] is set.
 */
@Composable
fun TopAppBar(
    title: String? = null,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    onBackClick: (() -> Unit)? = null,
    navigationIcon: @Composable () -> Unit = { },
    actions: @Composable RowScope.() -> Unit = { },
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
) {
    // The modifier is applied to the Column, so it covers the bar and the divider together.
    Column(modifier) {
        // This call uses the string overload with its default elevation of 0 and h6 style.
        WalkTopAppBar(
            text = title,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            navigationIcon = {
                if (onBackClick != null) {
                    // drawable resource id of the back icon, as in BackButton
                    WalkIconButtonResource(onBackClick, 2131231756)
                } else {
                    // A non-null onBackClick replaces the caller's navigationIcon, so this slot is
                    // shown only when no back handler is given.
                    navigationIcon()
                }
            },
            actions = actions,
        )
        // The divider is placed below the bar inside the same Column, so hiding it shrinks the
        // total height.
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/** A bar holding only its back button (and [actions]), on the surface colour. */
@Composable
fun BaseTopAppBar(
    modifier: Modifier = Modifier,
    backButton: @Composable () -> Unit = { BackButton() },
    actions: @Composable RowScope.() -> Unit = { },
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = 0.dp,
    title: @Composable RowScope.() -> Unit = { },
) {
    // All slots pass through unchanged. The backButton, BackButton() by default, fills the
    // navigation slot at the start of the row.
    WalkTopAppBar(
        modifier = modifier,
        navigationIcon = backButton,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        title = title,
    )
}
