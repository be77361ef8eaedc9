/*
 * Supplies a composable lambda that draws the workouts screen title. It resolves the title string,
 * reads the screen-title style from the extended typography, and lays out a full-width Text placed
 * below the status bar with 16dp horizontal and 8dp vertical padding.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Throws IllegalStateException when LocalExtraTypography does not hold a WalkExtraTypography, so
 * this lambda must run inside a theme that provides one.
 */
internal val navWorkoutsTitle: @Composable () -> Unit = {
    val title = stringResource(id = R.string.nav_workouts)
    // Material typography is read before the extra typography lookup
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val style = typography.screenTitle
    Text(
        text = title,
        modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(1f),
        style = style
    )
}
