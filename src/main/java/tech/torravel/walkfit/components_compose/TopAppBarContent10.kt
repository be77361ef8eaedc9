/*
 * Holds a composable lambda that draws just a BackButton, nothing else.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

internal val topAppBarContent10: @Composable () -> Unit = {
    BackButton()
}
