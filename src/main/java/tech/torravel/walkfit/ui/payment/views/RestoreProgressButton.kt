/*
 * Builds a full-width restore button on ProgressButton from the shared compose library. It passes
 * the enabled flag, a 24dp white CircularProgressIndicator as the progress content, and a centred,
 * clickable Text as the main content. The click handler goes through rememberAction and is called
 * from the text's clickable modifier. The text style comes from WalkExtraTypography, which the
 * surrounding theme must supply through LocalExtraTypography.
 */
package tech.torravel.walkfit.ui.payment.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.ProgressButton
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberAction

@Composable
fun RestoreProgressButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.paywall_restore)
) {
    // Clicks call action.value() when the tap happens rather than calling onClick directly.
    val action = rememberAction(onClick)
    ProgressButton(
        enabled,
        modifier.fillMaxWidth(),
        {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        }
    ) {
        // Only the text carries the clickable modifier, and fillMaxWidth lets a tap anywhere
        // across the row's width reach it.
        val textModifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(action) { { action.value() } })
        MaterialTheme.typography
        // The theme must provide the app's own extra typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            textAlign = TextAlign.Center,
            style = typography.blink,
            text = text,
            modifier = textModifier
        )
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    ThemedSurface {
        RestoreProgressButton(enabled = false, onClick = {})
    }
}

/**
 * Here enabled is true, the reverse of DefaultPreview, so the two states can be compared.
 */
@Preview
@Composable
private fun LoadedPreview() {
    ThemedSurface {
        RestoreProgressButton(enabled = true, onClick = {})
    }
}
