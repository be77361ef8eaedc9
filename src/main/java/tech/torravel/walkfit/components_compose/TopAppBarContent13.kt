package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Close bar with hideButton set to false.
 */
internal val topAppBarContent13: @Composable () -> Unit = {
    CloseTopAppBar(hideButton = false)
}
