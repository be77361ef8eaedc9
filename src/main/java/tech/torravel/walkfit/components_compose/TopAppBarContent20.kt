package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Base bar using the empty topAppBarContent6 as actions and topAppBarContent7 as backButton.
 */
internal val topAppBarContent20: @Composable () -> Unit = {
    BaseTopAppBar(
        actions = topAppBarContent6,
        backButton = topAppBarContent7,
    )
}
