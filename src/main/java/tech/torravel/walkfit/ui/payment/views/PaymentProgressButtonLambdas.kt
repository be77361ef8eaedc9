/*
 * Holds ready-made composable lambdas that draw the payment continue button in its progress and
 * enabled states. Both share the same text, 8 dp padding, full width and an empty click handler,
 * so the only difference between them is the ButtonState passed in.
 */
package tech.torravel.walkfit.ui.payment.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.ButtonState

val progressButtonInProgressLambda: @Composable () -> Unit = {
    PaymentProgressButton(
        text = stringResource(id = R.string.action_continue),
        onClick = { },
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        state = ButtonState.Progress,
    )
}

val progressButtonEnabledLambda: @Composable () -> Unit = {
    PaymentProgressButton(
        text = stringResource(id = R.string.action_continue),
        onClick = { },
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        state = ButtonState.Enabled,
    )
}
