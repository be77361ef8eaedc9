/*
 * Holds one composable lambda that takes a HomeScreenItem.WorkoutProgram.Data and draws its title
 * as text in the card title style.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

/**
 * Receives its data as the parameter it. The typography cast throws IllegalStateException when
 * LocalExtraTypography.current is not a WalkExtraTypography, so callers must wrap this lambda in a
 * theme that supplies that type.
 */
internal val workoutProgramItemLambda1: @Composable (HomeScreenItem.WorkoutProgram.Data) -> Unit = {
    val title = it.title
    MaterialTheme.typography
    // The extra typography provided by the theme must be the app's own implementation
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = title,
        style = typography.cardTitle,
    )
}
