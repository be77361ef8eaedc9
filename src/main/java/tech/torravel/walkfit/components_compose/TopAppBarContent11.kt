/*
 * Holds a composable that shows SecondaryTopAppBar with only text set.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

internal val topAppBarContent11: @Composable () -> Unit = {
    SecondaryTopAppBar(
        text = "Some text",
    )
}
