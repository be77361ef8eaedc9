/*
 * Builds a full-width WalkButton for payment screens, wrapped in a pulse animation whose waves use
 * the theme's primary color and the large corner size. The animation runs for every button state
 * except Disabled, so both Progress and Enabled pulse. Two previews render the button in those two
 * states with the same text resource.
 */
package tech.torravel.walkfit.ui.payment.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.pulse_animation.PulseAnimationConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.createPulseAnimationConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.pulseAnimation
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens

@Composable
fun paymentProgressButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    buttonState: ButtonState,
) {
    // The color is captured once per composition and passed into the pulse configuration as the
    // wave color.
    val primaryColor = MaterialTheme.colors.primary

    // The caller's modifier comes first in the chain. Padding supplied by the caller, as in the
    // previews, is therefore applied before fillMaxWidth and the pulse modifier.
    WalkButton(
        text = text,
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .pulseAnimation(
                enabled = buttonState != ButtonState.Disabled,
                config = PulseAnimationConfiguration.createPulseAnimationConfiguration(
                    waveCorners = CornerSize(Dimens.Shapes.cornerLarge),
                    waveColor = primaryColor
                )
            ),
        state = buttonState
    )
}

@Preview
@Composable
private fun PaymentProgressButtonProgressPreview() {
    // Shows the Progress state, which still pulses because only Disabled turns the animation off.
    paymentProgressButton(
        text = stringResource(id = 2132017233),
        onClick = {},
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        buttonState = ButtonState.Progress
    )
}

@Preview
@Composable
private fun PaymentProgressButtonEnabledPreview() {
    // Shows the Enabled state with the same text, click and modifier as the Progress preview.
    paymentProgressButton(
        text = stringResource(id = 2132017233),
        onClick = {},
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        buttonState = ButtonState.Enabled
    )
}
