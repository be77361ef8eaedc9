package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Close bar with enabled set to true.
 */
private val topAppBarContent14: @Composable () -> Unit = {
    CloseTopAppBar(enabled = true)
}
