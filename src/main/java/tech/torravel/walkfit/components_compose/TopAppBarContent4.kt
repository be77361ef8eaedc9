/*
 * Holds a RowScope composable showing WalkIconButtonResource with the ic_speed_mark drawable and a
 * click handler that does nothing.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val topAppBarContent4: @Composable RowScope.() -> Unit = {
    WalkIconButtonResource(
        onClick = {},
        iconRes = R.drawable.ic_speed_mark,
    )
}
