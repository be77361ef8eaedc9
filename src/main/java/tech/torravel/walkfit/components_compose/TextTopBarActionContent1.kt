/*
 * Holds a composable that shows a TextTopBarAction labelled Save in ButtonState.Progress, with a
 * click handler that does nothing, sized to Dimens.AppBar.height.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.theme.Dimens

private val textTopBarActionContent1: @Composable () -> Unit = {
    val buttonState = ButtonState.Progress
    val modifier =
        Modifier.height(Dimens.AppBar.height)
    TextTopBarAction("Save", { }, modifier, buttonState)
}
