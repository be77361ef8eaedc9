package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Icon button showing the speed mark drawable; its click does nothing.
 */
private val topAppBarContent4: @Composable RowScope.() -> Unit = {
    WalkIconButtonResource(
        onClick = {},
        icon = R.drawable.ic_speed_mark,
    )
}
