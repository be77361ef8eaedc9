/*
 * Holds an empty composable lambda with no receiver, so it draws nothing.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

internal val topAppBarContent2: @Composable () -> Unit = {
}
