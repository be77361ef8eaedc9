/*
 * Keeps one steps-label composable lambda in a singleton, so the same instance is reused instead
 * of being rebuilt. The lambda draws the given text as a single start-aligned line that fills its
 * bounds, in the captionLarge style of the walking extra typography.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

object ComposableSingletonsStepsChart {

    @JvmField
    val stepsLabel: @Composable (String) -> Unit = { steps ->
        // The theme typography is only read here; the label style comes from the extra typography
        MaterialTheme.typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = steps,
            modifier = Modifier.fillMaxSize(),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = typography.captionLarge
        )
    }
}
