/*
 * Holds four fixed Header renderings with no title, a 194 dp height and the app-bar size. They
 * differ only in progress, which is either full (1f) or empty (0f), and in how the modifier sizes
 * the header.
 */
package tech.torravel.walkfit.features.workout.program.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.Dimens

/**
 * Full progress, with the modifier sized to the app-bar dimension only.
 */
private val headerLambda1: @Composable () -> Unit = {
    Header(
        title = null,
        progress = 1f,
        size = Dimens.AppBar.size,
        height = 194.dp,
        modifier = Modifier.size(Dimens.AppBar.size),
    )
}
/**
 * Empty progress, with the modifier stretched to full width and then sized to 194 dp, matching the
 * height argument.
 */
private val headerLambda2: @Composable () -> Unit = {
    Header(
        title = null,
        progress = 0f,
        size = Dimens.AppBar.size,
        height = 194.dp,
        modifier = Modifier
            .fillMaxWidth(1f)
            .size(194.dp)
    )
}
/**
 * Full progress, like the first, but with a full-width step added ahead of the app-bar size.
 */
private val headerLambda3: @Composable () -> Unit = {
    Header(
        title = null,
        progress = 1f,
        size = Dimens.AppBar.size,
        height = 194.dp,
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .size(Dimens.AppBar.size)
    )
}
/**
 * Empty progress and the same modifier chain as the second, with the width fraction passed by
 * name.
 */
private val headerLambda4: @Composable () -> Unit = {
    Header(
        title = null,
        progress = 0f,
        size = Dimens.AppBar.size,
        height = 194.dp,
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .size(194.dp)
    )
}
