package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Close bar with enabled set to false.
 */
private val topAppBarContent13: @Composable () -> Unit = {
    CloseTopAppBar(enabled = false)
}
