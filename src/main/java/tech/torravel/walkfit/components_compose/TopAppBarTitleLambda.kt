/*
 * Keeps every argument of one WalkTopAppBar call, so a title bar can be handed around as one
 * object and drawn later by invoking it in a composition.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class TopAppBarTitleLambda(
    val title: String,
    val modifier: Modifier,
    val titleStyle: TextStyle,
    val backgroundColor: Color,
    val contentColor: Color,
    val elevation: Dp,
    val navigationIcon: @Composable () -> Unit,
    val actions: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments go by position, so their order here must match WalkTopAppBar's parameter
        // order.
        WalkTopAppBar(title, modifier, titleStyle, backgroundColor, contentColor, elevation, navigationIcon, actions)
    }
}
