/*
 * Shows the calculated-plan string as one centered line that AutoSizeTextString fits to the padded
 * full width. It uses the bodyMedium style of the theme's extra typography.
 */
package tech.torravel.walkfit.ui.onboarding.creating.d

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.common.R as RCommon
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

val ObCreatingDScreenContentLambda: @Composable () -> Unit = @Composable {
    val text = stringResource(RCommon.string.ob_creating_screen__calculated_plan)
    MaterialTheme.typography
    // The extra typography must be provided by the app theme as WalkExtraTypography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // fillMaxWidth with maxLines = 1 gives AutoSizeTextString a fixed row to fit the text into. If
    // the current LocalExtraTypography is missing or is not a WalkExtraTypography, the cast fails
    // first and an IllegalStateException is thrown, so this call is never reached.
    AutoSizeTextString(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = extraTypography.bodyMedium,
    )
}
