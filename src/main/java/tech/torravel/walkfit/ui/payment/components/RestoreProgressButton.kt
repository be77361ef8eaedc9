/*
 * Renders a full-width restore button on top of ProgressButton. A 20 dp circular indicator with a
 * 2 dp stroke is the progress slot, and centered text is the content slot. The click is attached
 * to the text through clickable. It reads a lambda state, so each click calls the most recent
 * onClick passed in. The text style comes from the extra typography provided through
 * LocalExtraTypography. Two previews render the button with enabled set to true and to false.
 */
package tech.torravel.walkfit.ui.payment.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.ProgressButton
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberLambdaState

/**
 * enabled is handed to ProgressButton as isLoading, so true selects whatever ProgressButton shows
 * while loading. The click belongs to the Text, not to ProgressButton itself. The label defaults
 * to the payment_button_restore string.
 */
@Composable
fun RestoreProgressButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    text: String = stringResource(id = R.string.payment_button_restore),
) {
    // The click keeps this state rather than onClick and reads its value on each click, so a
    // click runs whatever lambda the state holds at that moment.
    val safeOnClick = rememberLambdaState(onClick)

    // The content throws IllegalStateException when the provided extra typography is not a
    // WalkExtraTypography.
    ProgressButton(
        isLoading = enabled,
        modifier = modifier.fillMaxWidth(),
        progress = { CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp) },
        content = {
            val onTextClick = remember(safeOnClick) { { safeOnClick.value() } }
            MaterialTheme.typography
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = text,
                style = typography.subtitleLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onTextClick),
            )
        }
    )
}

@Preview
@Composable
private fun RestoreProgressButtonProgressPreview() {
    // Renders with enabled = true, which reaches ProgressButton as isLoading = true.
    RestoreProgressButton(
        enabled = true,
        onClick = {},
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
    )
}

@Preview
@Composable
private fun RestoreProgressButtonPreview() {
    // Renders with enabled = false, passed on to ProgressButton as isLoading = false.
    RestoreProgressButton(
        enabled = false,
        onClick = {},
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
    )
}
