/*
 * Wraps WalkButton as a full-width payment button that pulses with the long pulse animation
 * whenever it is not disabled. The text, click handler and state pass straight through, and the
 * two previews render it inside ThemedSurface in the default and disabled states.
 */
package tech.torravel.walkfit.ui.payment.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import tech.torravel.fitapps_compose_foundation.pulse_animation.pulseAnimation
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.WalkPulseAnimations

/**
 * The pulse is turned off only for ButtonState.Disabled, so every other state, including the
 * default Enabled, keeps pulsing.
 */
@Composable
fun PaymentProgressButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.Enabled,
) = WalkButton(
    text = text,
    onClick = onClick,
    modifier = modifier
        .fillMaxWidth()
        .pulseAnimation(
            animationSpec = WalkPulseAnimations.Long,
            enabled = state != ButtonState.Disabled
        ),
    state = state
)

@Preview
@Composable
private fun DefaultPreview() {
    ThemedSurface {
        PaymentProgressButton(text = "Continue", onClick = {})
    }
}

/**
 * Disabled state, which also shows the button without the pulse.
 */
@Preview
@Composable
private fun LoadedPreview() {
    ThemedSurface {
        PaymentProgressButton(text = "Continue", onClick = {}, state = ButtonState.Disabled)
    }
}
