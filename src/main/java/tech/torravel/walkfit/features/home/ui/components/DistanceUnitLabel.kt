/*
 * Gives the distance unit label as a composable lambda that ignores its value. The resource comes
 * from the goal distance's unitResId for the progress item's unit system, so the label changes
 * only with the goal or the unit system.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.core_android.extensions.property.unitResId
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@Suppress("NAME_SHADOWING")
internal fun DistanceUnitLabel(
    progress: HomeScreenItem.DailyGoalProgress,
): @Composable (value: Int) -> String = { _ ->
    stringResource(progress.goal.distance.unitResId(progress.unitSystem, true))
}
