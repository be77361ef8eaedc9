/*
 * Holds an empty RowScope composable lambda whose body draws nothing at all.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val topAppBarContent16: @Composable RowScope.() -> Unit = {
}
