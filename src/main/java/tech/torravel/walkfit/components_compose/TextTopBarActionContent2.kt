/*
 * Holds a composable that shows the same Save TextTopBarAction at app-bar height, but in
 * ButtonState.Enabled, with a click handler that does nothing.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.theme.Dimens

private val textTopBarActionContent2: @Composable () -> Unit = {
    val buttonState = ButtonState.Enabled
    val modifier =
        Modifier.height(Dimens.AppBar.height)
    TextTopBarAction("Save", { }, modifier, buttonState)
}
