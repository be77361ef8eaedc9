/*
 * Renders the message line of the no-workouts empty state as a stored composable lambda. It reads
 * the app's typography extension from the composition and draws a full-width localized message in
 * that extension's message style.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * A failed safe cast falls through to the elvis branch, so a theme without this typography type
 * throws during composition instead of rendering unstyled text.
 */
@Suppress("ktlint:standard:property-naming")
internal val NoWorkoutsMessageLambda: @Composable () -> Unit = {
    // The theme must provide the app's own extra typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(id = R.string.statistic_no_workouts_message),
        modifier = Modifier
            .padding(top = 2.dp, end = 16.dp)
            .fillMaxWidth(),
        style = typography.messageStyle,
    )
}
