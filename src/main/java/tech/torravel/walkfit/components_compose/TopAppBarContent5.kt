/*
 * Holds a composable showing WalkTopAppBar with a title and the empty topAppBarContent9 as
 * actions.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

internal val topAppBarContent5: @Composable () -> Unit = {
    WalkTopAppBar("Some text", actions = topAppBarContent9)
}
