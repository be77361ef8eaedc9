package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Internal because topAppBarContent3 passes it as navigationIcon to WalkTopAppBar.
 */
internal val topAppBarContent8: @Composable () -> Unit = {
    WalkTitleTopAppBar("Some text")
}
