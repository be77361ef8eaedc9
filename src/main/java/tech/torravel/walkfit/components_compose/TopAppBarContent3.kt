package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Title string plus navigationIcon from topAppBarContent8, which shows WalkTitleTopAppBar.
 */
internal val topAppBarContent3: @Composable () -> Unit = {
    WalkTopAppBar("Some text", navigationIcon = topAppBarContent8)
}
