/*
 * Holds an empty composable lambda with a RowScope receiver; it draws nothing.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val topAppBarContent12: @Composable RowScope.() -> Unit = {
}
