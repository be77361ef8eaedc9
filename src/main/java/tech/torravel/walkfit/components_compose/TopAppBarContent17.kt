/*
 * Holds an empty RowScope composable lambda; calling it emits no UI.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val topAppBarContent17: @Composable RowScope.() -> Unit = {
}
