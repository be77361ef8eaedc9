/*
 * Holds the arguments of one top app bar call, so the bar can be drawn again later by invoking the
 * object with no arguments.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Restart lambda that calls BaseTopAppBar again with the arguments captured from the original
 * call.
 */
class TopAppBarLambda(
    val modifier: Modifier,
    val title: @Composable RowScope.() -> Unit,
    val navigationIcon: @Composable () -> Unit,
    val backgroundColor: Color,
    val contentColor: Color,
    val elevation: Dp,
    val actions: @Composable RowScope.() -> Unit,
) {
    /**
     * Because of the invoke operator, calling the object like a function from a composable redraws
     * the bar with the captured values.
     */
    @Composable
    operator fun invoke() {
        // navigationIcon goes to the backButton parameter; every other field goes to the parameter
        // with its own name.
        BaseTopAppBar(
            modifier = modifier,
            title = title,
            backButton = navigationIcon,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
            actions = actions,
        )
    }
}
