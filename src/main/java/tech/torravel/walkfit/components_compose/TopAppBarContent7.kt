package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Internal because topAppBarContent20 passes it as backButton; its body is empty.
 */
internal val topAppBarContent7: @Composable () -> Unit = {
}
