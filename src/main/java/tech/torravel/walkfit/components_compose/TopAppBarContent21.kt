/*
 * Holds a composable that shows WalkTopAppBar with a title string only.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

internal val topAppBarContent21: @Composable () -> Unit = {
    WalkTopAppBar("Some text")
}
