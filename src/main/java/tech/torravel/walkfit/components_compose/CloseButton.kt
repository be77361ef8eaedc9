/*
 * Shows a close icon button. With a click handler it calls that handler, otherwise it sends a back
 * press to the current dispatcher. The default tint is WalkExtraColors' iconThird, and it fails
 * with IllegalStateException when other extra colours are provided. Clicks go through
 * debounceAction.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tech.torravel.fitapps_compose_core.extensions.currentOnBackPressedDispatcher
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    iconId: Int = R.drawable.ic_close,
    color: Color = (LocalExtraColors.current as? WalkExtraColors)?.iconThird
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        ),
    onClick: (() -> Unit)? = null
) {
    // Reading onClick through rememberUpdatedState makes the click lambda call the latest handler,
    // even if that lambda was created in an earlier composition.
    val currentOnClick by rememberUpdatedState(newValue = onClick)
    val dispatcher = currentOnBackPressedDispatcher()
    WalkIconButtonResource(
        iconRes = iconId,
        modifier = modifier,
        tint = color,
        onClick = debounceAction {
            // Without a click handler the button closes the screen via back press
            if (currentOnClick != null) {
                currentOnClick?.invoke()
            } else {
                // Because of the safe call, a click does nothing when no dispatcher is available.
                dispatcher?.onBackPressed()
            }
        }
    )
}
