package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Close bar with hideButton set to true.
 */
internal val topAppBarContent14: @Composable () -> Unit = {
    CloseTopAppBar(hideButton = true)
}
