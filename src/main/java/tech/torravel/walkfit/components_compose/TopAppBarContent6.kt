/*
 * Holds an empty RowScope composable; topAppBarContent20 passes it to BaseTopAppBar as actions.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val topAppBarContent6: @Composable RowScope.() -> Unit = {
}
