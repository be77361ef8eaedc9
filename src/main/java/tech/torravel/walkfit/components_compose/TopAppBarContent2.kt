package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Empty body; invoking this content emits no composables at all.
 */
private val topAppBarContent2: @Composable () -> Unit = {
}
