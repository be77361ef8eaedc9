package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Internal because topAppBarContent3 passes it as title3 to WalkTopAppBar.
 */
internal val topAppBarContent8: @Composable () -> Unit = {
    WalkTitleTopAppBar("Some text")
}
