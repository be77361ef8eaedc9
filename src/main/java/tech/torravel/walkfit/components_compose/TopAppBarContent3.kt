package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Title string plus title3 from topAppBarContent8, which shows WalkTitleTopAppBar.
 */
private val topAppBarContent3: @Composable () -> Unit = {
    WalkTopAppBar("Some text", title3 = topAppBarContent8)
}
