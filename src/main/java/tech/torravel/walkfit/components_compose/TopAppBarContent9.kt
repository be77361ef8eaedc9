/*
 * Holds an empty RowScope composable; topAppBarContent5 passes it to WalkTopAppBar as actions.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val topAppBarContent9: @Composable RowScope.() -> Unit = {
}
